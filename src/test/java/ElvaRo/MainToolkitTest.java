/*
 * Exercises MainToolkit on real files under a JUnit temporary folder: writing and reading,
 * scanning and search, counting, string helpers, hashes, elapsed time, copying and deletion, image
 * fitting and system queries. The helpers file and tree build each test's fixtures, and fit turns
 * an image size into the size resizeImage produces. Renaming runs in a child JVM that calls this
 * class's main, because rename ends the JVM it runs in.
 */
package ElvaRo;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Toolkit;
import java.awt.datatransfer.StringSelection;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.swing.ImageIcon;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MainToolkitTest {
	MainToolkit tool = new MainToolkit();
	@TempDir
	Path dir;

	/** Renames the files of the folder args[1]: rename ends the JVM, so the test runs it here. */
	public static void main(String[] args) {
		// args[0] picks the mode and args[1] names the folder; if that is not a folder, listFiles
		// gives null and List.of throws NullPointerException.
		ArrayList<File> files = new ArrayList<>(List.of(new File(args[1]).listFiles()));
		// Any mode other than "random", such as "order", goes to rename.
		if (args[0].equals("random")) new MainToolkit().renameRandom(files);
		else new MainToolkit().rename(files);
	}

	/**
	 * Creates missing parent folders, then writes text, replacing any earlier content.
	 */
	File file(String name, String text) throws Exception {
		Path p = dir.resolve(name);
		Files.createDirectories(p.getParent());
		return Files.writeString(p, text).toFile();
	}

	/** a.txt, A/B/b.txt, A/B/c.log, A/d.txt, C/e.txt and C/f.txt: 6 files in folders A, A/B and C. */
	String tree() throws Exception {
		// Only the two files under C hold "needle", which the searchInFiles checks rely on.
		for (String name : new String[] {"a.txt", "A/B/b.txt", "A/B/c.log", "A/d.txt", "C/e.txt", "C/f.txt"})
			file(name, name.startsWith("C") ? "needle" : "hay");
		// The trailing "/" lets callers append names directly, as root + "a.txt".
		return dir + "/";
	}

	int[] fit(int w, int h, int wid, int hei) {
		ImageIcon out = tool.resizeImage(new ImageIcon(new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB)), wid, hei);
		BufferedImage img = tool.toBufferedImage(out.getImage());
		return new int[] {img.getWidth(), img.getHeight()};
	}

	@Test
	void writeAndReadFiles() throws Exception {
		String d = dir + "/w/";
		tool.fastWrite("one", d, "f.txt");
		tool.fastWrite("two", d, "f.txt", false);
		File f = new File(d + "f.txt");
		// Both writes are kept, so the second fastWrite added to the file: fastRead returns the
		// lines joined by "\r\n", read joins them by "\n".
		assertEquals("one\r\ntwo", tool.fastRead(f));
		assertEquals("one\ntwo", tool.read(f));
		assertArrayEquals(new String[] {"one", "two"}, tool.readLines(d + "f.txt"));
		assertEquals(2, tool.countLines(f));
		assertTrue(tool.readFileContains("two", d + "f.txt"));
		// A partial line such as "tw" does not count; only the whole line "two" does.
		assertFalse(tool.readFileContains("tw", d + "f.txt"));
		tool.deleteFirstnLines(f, d, "g.txt", 1);
		assertEquals("two", tool.readFile(d + "g.txt"));
		tool.write("x", d, "h.txt");
		tool.write("y", d, "h.txt", true);
		assertArrayEquals(new String[] {"x", "y"}, tool.readLines(new File(d + "h.txt")));
		tool.write("b\na\nb", d + "u.txt");
		// The later duplicate "b" is dropped and first-seen order kept.
		assertEquals(List.of("b", "a"), tool.readLinesUniq(d + "u.txt"));
		assertThrows(Exception.class, () -> tool.readLinesEx(d + "none"));
	}

	@Test
	void scanAndSearch() throws Exception {
		String root = tree();
		assertEquals(3, tool.scanDir(root).length);
		// Nine entries: the six files plus the folders A, A/B and C.
		assertEquals(9, tool.scanDirReq(root).size());
		file("src/s.txt", "");
		// A folder named src and its file are left out, so the count stays 9, while
		// scanDirReqDanger takes both in and gives 11.
		assertEquals(9, tool.scanDirReq(root).size());
		assertEquals(11, tool.scanDirReqDanger(root).size());
		assertEquals(List.of(new File(root, "a.txt")), tool.scanDirWith(root, ".txt", true));
		assertEquals(dir + "/A/B/", tool.searchFolderSTR(root, "B"));
		assertEquals(new File(dir + "/A/B/c.log"), tool.searchFile(root, "c.log"));
		// Six: the five .txt files of tree plus src/s.txt, so this search does look inside src;
		// c.log is left out.
		assertEquals(6, tool.searchSeqFiles(root, ".txt").length);
		assertEquals(new File(dir + "/C"), tool.searchSeqFolder(root, "C"));
		assertNull(tool.searchFoldersSTR(root, "none"));
		String[] found = tool.searchInFiles(root, "needle", "txt");
		// Sorted because the order in which files are found is not fixed.
		java.util.Arrays.sort(found);
		assertArrayEquals(new String[] {dir + "/C/e.txt", dir + "/C/f.txt"}, found);
		// No match gives an empty array, not null.
		assertArrayEquals(new String[0], tool.searchInFiles(root, "needle", ".none"));
	}

	@Test
	void countFilesAndFolders() throws Exception {
		File[] top = tool.scanDir(tree());
		// Six files and three folders counted recursively, but only one file (a.txt) and two
		// folders (A, C) at the top level.
		assertEquals(6, tool.countFilesReq(top));
		assertEquals(3, tool.countFoldersReq(top));
		assertArrayEquals(new int[] {6, 3}, tool.countFileFolderReq(top));
		assertEquals(1, tool.countFiles(top));
		assertEquals(2, tool.countFolders(top));
	}

	@Test
	void stringHelpers() {
		assertEquals("a-b", tool.replace("a  b", "\\s+", "-"));
		assertEquals("ab", tool.replace("a1b2", "\\d"));
		assertEquals("a,Xb,Xc", tool.insertAfter("a,b,c", ",", "X"));
		// Three characters follow the first "id="; the second has only "67" after it and adds
		// nothing.
		assertEquals(List.of("123"), tool.findAfter("id=12345;id=67", "id=", 3));
		assertEquals("a/b", tool.toSTR(new String[] {"a", "b"}, "/"));
		assertEquals("a/b", tool.toSTR(new ArrayList<>(List.of("a", "b")), "/"));
		assertEquals("a\\/b", tool.ecran("a/b"));
		assertArrayEquals(new int[] {3, 1}, tool.scanWords("a b", "a c d"));
		// Splitting "/a/b" gives a leading empty string, which truncateNull drops.
		assertArrayEquals(new String[] {"a", "b"}, tool.truncateNull("/a/b".split("/")));
		assertTrue(tool.contains(new String[] {"a", "b"}, "b"));
		assertTrue(tool.containsPart(new String[] {"ee"}, "deep"));
		assertFalse(tool.containsAR(new String[] {"a"}, "b"));
		assertArrayEquals(new String[] {"a", "b"}, tool.concat(new String[] {"a"}, new String[] {"b"}));
		assertEquals("a/b/", tool.selectPath("a/b/c.txt"));
		// 40 centres a 20-wide item in 0..100: 40 before it, 40 after it.
		assertEquals(40, tool.calculateCenter(0, 100, 20));
	}

	@Test
	void hashes() throws Exception {
		assertEquals("d41d8cd98f00b204e9800998ecf8427e", tool.getMD5(""));
		assertEquals("900150983cd24fb0d6963f7d28e17f72", tool.getMD5F(file("abc", "abc").getPath()));
	}

	@Test
	void time() {
		// before lies 7325.9 s in the past (7,200,000 + 125,900 ms): timeS drops the fraction to
		// 7325, timeM gives 122 and timeH 2.
		long before = tool.timeStamp() - 2 * 3600_000 - 125_900;
		assertEquals(7325, tool.timeS(before));
		assertEquals(122, tool.timeM(before));
		assertEquals(2, tool.timeH(before));
	}

	@Test
	void renameEndsWithDistinctTimestampNames() throws Exception {
		for (String mode : new String[] {"order", "random"}) {
			for (int i = 0; i < 6; i++) file(mode + "/" + i + (i % 2 == 0 ? ".txt" : ".png"), "" + i);
			// The child gets this JVM's java binary and class path, so it can load this test class
			// and MainToolkit.
			Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
					System.getProperty("java.class.path"), MainToolkitTest.class.getName(), mode, dir + "/" + mode)
					.inheritIO().start();
			boolean ended = p.waitFor(20, TimeUnit.SECONDS);
			// After up to 20 s of waiting, a child still running is killed before the check fails.
			p.destroyForcibly();
			assertTrue(ended, mode + " did not end");
			String[] names = dir.resolve(mode).toFile().list();
			assertEquals(6, new HashSet<>(List.of(names)).size());
			// Six distinct names of 13 digits, each keeping its file's extension.
			for (String name : names) assertTrue(name.matches("\\d{13}\\.(txt|png)"), name);
		}
	}

	@Test
	void deleteAndCopy() throws Exception {
		String root = tree();
		File a = new File(root + "a.txt");
		tool.copy(a, new File(root + "copy.txt"));
		assertEquals("hay", tool.read(new File(root + "copy.txt")));
		tool.delete(root + "copy.txt");
		assertFalse(new File(root + "copy.txt").exists());
		Files.createDirectories(dir.resolve("E/F"));
		tool.delDir(root + "E");
		assertFalse(new File(root + "E").exists());
		// delDir removes the empty tree E/F, but C, which holds files, still has e.txt after the
		// call.
		tool.delDir(root + "C");
		assertTrue(new File(root + "C/e.txt").exists());
	}

	@Test
	void resizeImageFitsTheBoxKeepingProportions() {
		// Each size is scaled by the smaller of the two box ratios and truncated: 2000x1900 gets
		// 960/1900, so the width 1010.5 becomes 1010; 1500x500 gets 1280/1500, so the height
		// 426.67 becomes 426. An image already inside the box, 100x100, is not enlarged.
		assertArrayEquals(new int[] {960, 960}, fit(2000, 2000, 1280, 960));
		assertArrayEquals(new int[] {1280, 640}, fit(2000, 1000, 1280, 960));
		assertArrayEquals(new int[] {480, 960}, fit(1000, 2000, 1280, 960));
		assertArrayEquals(new int[] {1010, 960}, fit(2000, 1900, 1280, 960));
		assertArrayEquals(new int[] {1280, 426}, fit(1500, 500, 1280, 960));
		assertArrayEquals(new int[] {100, 100}, fit(100, 100, 1280, 960));
	}

	@Test
	void system() {
		assertEquals(1, tool.detectSystem());
		long[] memory = tool.getSystemMemory();
		assertTrue(memory[0] > 0 && memory[0] <= memory[1]);
		Toolkit.getDefaultToolkit().getSystemClipboard().setContents(new StringSelection(dir.toString()), null);
		assertEquals(dir.toString(), tool.getCBD());
	}
}
