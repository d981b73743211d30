package main;

import java.util.Random;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/**
 * Image, sprite and random number helpers.
 */
public class Common {
	private static final Random random = new Random();

	/**
	 * Loads an image from the jar; null when it cannot be read.
	 */
	public static Image createImage(String name) {
		try {
			return Image.createImage(name);
		} catch (Exception e) {
			System.out.println("Can't load image " + name + ": " + e);
			return null;
		}
	}

	/**
	 * A sprite whose frames split the image evenly into columns by rows.
	 */
	public static Sprite createSprite(String name, int columns, int rows) {
		Image img = createImage(name);
		return new Sprite(img, img.getWidth() / columns, img.getHeight() / rows);
	}

	/**
	 * A random number from 0 to n - 1.
	 */
	public static int getRandomUInt(int n) {
		return random.nextInt(n);
	}
}
