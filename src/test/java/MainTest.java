/*
 * Checks Main's file-name tidying: main prints changeName's result for each argument on its own
 * line, and changeName title-cases words, sets " - " between dash- or equals-joined parts, keeps a
 * suffix such as "2nd" in lower case and drops web addresses and doubled or empty brackets.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

class MainTest {

	@Test
	void mainPrintsEachNormalisedName() {
		PrintStream out = System.out;
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		System.setOut(new PrintStream(bytes, true));
		try {
			Main.main("Artist-Song_name.mp3", "some__name!!(tracks.ru)");
		} finally {
			System.setOut(out);
		}
		// Carriage returns are removed so the check holds whatever line separator println writes.
		assertEquals("Artist - Song Name.mp3\nSome Name\n", bytes.toString().replace("\r", ""));
	}

	@Test
	void changeNameKeepsWordsAndTidiesSeparators() {
		assertEquals("A - B - C", Main.changeName("a--b==c"));
		assertEquals("Track - 2nd Mix", Main.changeName("track -2ND mix"));
		assertEquals("Song Name", Main.changeName("song name www.site.com"));
		assertEquals("Hello (World) 2nd", Main.changeName("hello ((world)) 2ND ()"));
		assertEquals("Song (", Main.changeName("song ("));
	}
}
