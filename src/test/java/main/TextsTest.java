/*
 * Scans the main sources of four packages for literal ids passed to getHashedString and adds the
 * poker hand names. It then asserts that each id gives a non-empty string in each of the seven
 * language tables. Texts takes its table from the static STRING_BIN, so one instance serves every
 * language by reassigning it.
 */
package main;

import static org.junit.Assert.*;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

/** Every string id a screen asks for is in every language's table, read as Texts reads it. */
public class TextsTest {
	static final String[] LANGUAGES = { "en", "es", "de", "it", "fr", "pt", "tu" };

	static List<String> askedIds() throws Exception {
		List<String> ids = new ArrayList<String>();
		// Only an id written as a quoted literal is captured; an id built at run time is not seen.
		Pattern p = Pattern.compile("getHashedString\\(\"([A-Za-z_0-9]+)\"\\)");
		for (String dir : new String[] { "main", "bj", "pok", "sol" }) {
			for (File f : new File("src/main/java/" + dir).listFiles()) {
				byte[] b = new byte[(int) f.length()];
				FileInputStream in = new FileInputStream(f);
				in.read(b);
				in.close();
				Matcher m = p.matcher(new String(b, "UTF-8"));
				while (m.find()) {
					ids.add(m.group(1));
				}
			}
		}
		for (String hand : pok.Game.HAND_NAMES) {
			ids.add(hand);
		}
		return ids;
	}

	@Test
	public void everyLanguageHasEveryIdAScreenAsksFor() throws Exception {
		List<String> ids = askedIds();
		// A floor on the count keeps a broken pattern or an empty scan from passing with nothing
		// checked.
		assertTrue(ids.size() > 50);
		Texts texts = new Texts();
		for (String lang : LANGUAGES) {
			Texts.STRING_BIN = "/lang/" + lang + "/text.csr";
			for (String id : ids) {
				String value = texts.getString(id);
				assertNotNull(lang + " lacks " + id, value);
				assertTrue(lang + " has an empty " + id, value.length() > 0);
			}
		}
		Texts.STRING_BIN = "/lang/de/text.csr";
		assertEquals("Weiter", texts.getString("CONTINUE"));
	}

	@Test
	public void anIdMissingFromTheTableIsNull() {
		Texts.STRING_BIN = "/lang/en/text.csr";
		assertNull(new Texts().getHashedString("NO_SUCH_ID"));
	}
}
