/*
 * Loads localized text. loadTextResource reads a whole resource into stringBuffer and re-decodes
 * it with fromUTF8. getString searches the binary file named by STRING_BIN for an id.
 * getHashedString caches found values in a static table that all instances share. The cache is
 * keyed by id only, so values outlive a change of STRING_BIN until resetHash runs.
 */
package main;

import java.io.DataInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Hashtable;

/**
 * 
 * Class for manipulating with application's external texts, different type of
 * texts can be loaded.
 */
public class Texts {

	public StringBuffer stringBuffer = new StringBuffer();
	public static String STRING_BIN = "";

	/**
	 * Decodes 1-, 2- and 3-byte sequences. For example, C3 B1 gives (0x03<<6)|0x31 = 0xF1, 'ñ'.
	 * Each char uses at least one byte, so len chars are enough.
	 */
	public String fromUTF8(byte[] s) {

		int len = s.length;

		char ch[] = new char[len];
		int i = 0;
		int j = 0;

		while (i < len) {

			int b = s[i] & 0xFF;

			if (b >= 0x80) {

				if (b < 0xE0) {

					b = ((b & 0x1F) << 6);
					i++;
					b |= s[i] & 0x3F;

				} else {

					b = ((b & 0x0F) << 12);

					i++;
					b |= ((s[i] & 0x3F) << 6);

					i++;
					b |= (s[i] & 0x3F);

					// Drops a byte-order mark (EF BB BF) instead of storing it.
					if (b == 0xFEFF) { // oh, this is the "zero width no-break space" character...

						i++;
						continue;

					}

				}

			}

			ch[j++] = (char) b;
			i++;

		}

		return new String(ch, 0, j);

	}

	public final boolean loadTextResource(String s) {
		InputStream is = null;
		InputStreamReader isr = null;
		boolean retValue = false;

		stringBuffer.setLength(0); //resets the contents of a string buffer
		int c;

		try {
			is = this.getClass().getResourceAsStream(s);
			isr = new InputStreamReader(is);

			c = isr.read();
			while (c != -1) {
				stringBuffer.append((char) c);
				c = isr.read();
			}

			isr.close();
			is = null;
			isr = null;
			retValue = true;
			System.gc();
		} catch (Throwable e) {
			retValue = false;
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (Throwable t) {
				}
			}
		}

		// Runs even when reading failed, so the buffer then holds the decoded empty text.
		String tmpString = fromUTF8(stringBuffer.toString().getBytes());
		stringBuffer.setLength(0);
		stringBuffer.append(tmpString);
		tmpString = null;
		System.gc();
		return retValue;
	}

	static final Hashtable hashedStrings = new Hashtable();

	public static void resetHash() {
		hashedStrings.clear();
	}
	
	public final String getString(String id) {
		InputStream is = null;
		DataInputStream dis = null;

		try {
			is = this.getClass().getResourceAsStream(STRING_BIN);
			dis = new DataInputStream(is);		

			// File layout: an int count, then that many pairs of UTF strings, id then value,
			// searched in order.
			int length = dis.readInt();

			for (int i = 0; i < length; i++) {
				String id_temp = dis.readUTF();
				String data_temp = dis.readUTF();

				if (id_temp.equals(id))
					return data_temp.trim(); // trim whitespace at the end of the string
			}

			// Returns null when the id is absent.
			return null;
		} catch (Throwable e) {
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (Throwable t) {
				}
			}
		}

		return null;
	}
	
	public final String getHashedString(String id) {

		if (hashedStrings.containsKey(id)) {

			return (String) hashedStrings.get(id);

		} else {

			String value = getString(id);
			// Null results are not cached, so a missing id rescans the file on each call.
			if (value != null)
				hashedStrings.put(id, value);
			return value;

		}

	}
}
