/*
 * Drives the application's window end to end. open starts Entry, waits for the Window frame to be
 * shown and records each check box's starting state in defaults; each test then resets the boxes,
 * puts a temporary folder's path on the clipboard, ticks its options, presses Start and joins the
 * run thread window.n. The window and the static fields of Window and Processor are shared by
 * every test, so a test that changes a text field sets it back afterwards.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.Component;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.datatransfer.StringSelection;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;
import javax.swing.JCheckBox;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Drives the real window, started by Entry, as a user does: the folder's path on the clipboard,
 * boxes ticked, Start pressed.
 */
class WindowTest {
	static Window window;
	static Map<JCheckBox, Boolean> defaults = new HashMap<>();

	@BeforeAll
	static void open() throws Exception {
		// The frame is looked for every 50 ms, up to 200 times or about 10 s; if none appears,
		// window stays null and reading its content pane fails.
		Entry.main(new String[0]);
		for (int i = 0; window == null && i < 200; i++) {
			// A frame is listed, and reads as visible, before its constructor ends; it has a peer only once shown.
			for (Frame f : Frame.getFrames())
				if (f instanceof Window && f.isVisible() && f.isDisplayable()) window = (Window) f;
			Thread.sleep(50);
		}
		for (Component c : window.getContentPane().getComponents())
			if (c instanceof JCheckBox) defaults.put((JCheckBox) c, ((JCheckBox) c).isSelected());
	}

	/** Resets every box, toggles the given ones and puts dir on the clipboard. */
	static void prepare(Path dir, JCheckBox... toggle) {
		// Puts each box back to the state it had when the window opened.
		defaults.forEach(JCheckBox::setSelected);
		// A toggle flips that starting state, so naming a box ticked by default unticks it, as
		// subdirs and setup_Formats do below.
		for (JCheckBox c : toggle) c.setSelected(!c.isSelected());
		Toolkit.getDefaultToolkit().getSystemClipboard().setContents(new StringSelection(dir.toString()), null);
	}

	/** prepare, then presses Start and waits for the run to end. */
	static void run(Path dir, JCheckBox... toggle) throws Exception {
		prepare(dir, toggle);
		Window.start.doClick();
		waitReady();
	}

	/** Waits for the run's thread: it gives the controls back before it sets the last status. */
	static void waitReady() throws Exception {
		// Joining the thread rather than waiting for Start to be enabled means the final status
		// text is already set when asserts read it.
		window.n.join(30000);
		assertFalse(window.n.isAlive(), "run did not end");
	}

	static Path file(Path dir, String name, String text) throws Exception {
		Path p = dir.resolve(name);
		Files.createDirectories(p.getParent());
		return Files.writeString(p, text);
	}

	@Test
	void findCopyesDeletesAllButOne(@TempDir Path dir) throws Exception {
		Path a = file(dir, "a.txt", "same"), b = file(dir, "sub/b.txt", "same"), c = file(dir, "c.txt", "other");
		run(dir, Window.copies, Window.txt);
		// Both hold "same", so exactly one survives, either one; c.txt differs and stays.
		assertTrue(Files.exists(a) ^ Files.exists(b));
		assertTrue(Files.exists(c));
		assertEquals(">_Copyes deleted:1", Window.info_2.getText());
	}

	static Path image(Path dir, String name, int w, int h) throws Exception {
		Path p = dir.resolve(name);
		Files.createDirectories(p.getParent());
		ImageIO.write(new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB), "png", p.toFile());
		return p;
	}

	static int[] size(Path p) throws Exception {
		BufferedImage img = ImageIO.read(p.toFile());
		return new int[] {img.getWidth(), img.getHeight()};
	}

	static String[] names(Path dir) {
		String[] out = dir.toFile().list();
		java.util.Arrays.sort(out);
		return out;
	}

	@Test
	void enableBufferFindsCopyesOfAnEarlierRun(@TempDir Path one, @TempDir Path two) throws Exception {
		file(one, "a.txt", "same");
		Path b = file(two, "b.txt", "same");
		// With danger ticked the first run's content is remembered: a, alone in its folder, stays,
		// and the second run in another folder deletes b as its copy.
		run(one, Window.copies, Window.danger, Window.txt);
		assertTrue(Files.exists(one.resolve("a.txt")));
		run(two, Window.copies, Window.danger, Window.txt);
		assertFalse(Files.exists(b));
	}

	@Test
	void deleteWorksOnTheWholeTreeAndLeavesUntickedFormats(@TempDir Path dir) throws Exception {
		Path a = file(dir, "a.png", ""), b = file(dir, "sub/b.png", ""), c = file(dir, "c.txt", "");
		// Subdirs unticked touches only the top level, so a.png goes and sub/b.png stays; the
		// default run then deletes b.png and the emptied sub folder but keeps c.txt, since txt is
		// not ticked by default; unticking setup_Formats lets the third run delete c.txt too.
		run(dir, Window.subdirs, Window.delete);
		assertFalse(Files.exists(a));
		assertTrue(Files.exists(b), "unticked |1| works on the top level only");
		run(dir, Window.delete);
		assertFalse(Files.exists(b));
		assertFalse(Files.exists(dir.resolve("sub")), "empty folders are deleted");
		assertTrue(Files.exists(c), "txt is not ticked");
		run(dir, Window.delete, Window.setup_Formats);
		assertFalse(Files.exists(c), "without |9| every format is touched");
	}

	@Test
	void structureMovesEveryFolderIntoCollected(@TempDir Path dir) throws Exception {
		file(dir, "A/B/f.txt", "f");
		file(dir, "C/g.txt", "g");
		// A/B/f.txt ends as Collected/B/f.txt: the folder holding the file moves, and A, holding
		// nothing else, does not appear.
		run(dir, Window.elevate);
		assertArrayEquals(new String[] {"Collected"}, names(dir));
		assertTrue(Files.exists(dir.resolve("Collected/B/f.txt")));
		assertTrue(Files.exists(dir.resolve("Collected/C/g.txt")));
		file(dir, "D/img/1.txt", "D");
		file(dir, "E/img/1.txt", "E");
		// D/img and E/img share the name img: one takes Collected/img, the other keeps its parent
		// folder's name above it; which is which is not fixed.
		run(dir, Window.elevate);
		String other = Files.readString(dir.resolve("Collected/img/1.txt")).equals("D") ? "E" : "D";
		assertEquals(other, Files.readString(dir.resolve("Collected/" + other + "/img/1.txt")), "a taken name is not overwritten");
	}

	@Test
	void renameNormallyByPatternCountsOnFromTheField(@TempDir Path dir) throws Exception {
		file(dir, "b.png", "second");
		file(dir, "a.png", "first");
		file(dir, "c.txt", "kept");
		Window.startCounter.setText("5");
		// Numbering starts after the field's value 5 and follows name order, so a.png, written
		// later, becomes new6name and b.png new7name; c.txt is untouched.
		run(dir, Window.rename_Normal, Window.renameByPattern);
		Window.startCounter.setText("0");
		assertEquals("first", Files.readString(dir.resolve("new6name.png")));
		assertEquals("second", Files.readString(dir.resolve("new7name.png")));
		assertTrue(Files.exists(dir.resolve("c.txt")));
	}

	@Test
	void renameChaoticGivesTimestampNames(@TempDir Path dir) throws Exception {
		file(dir, "a.png", "a");
		file(dir, "sub/b.jpg", "b");
		run(dir, Window.rename_Chaotic);
		assertTrue(names(dir)[0].matches("\\d{13}\\.png"), names(dir)[0]);
		// Renaming reaches subfolders and keeps each extension.
		assertTrue(names(dir.resolve("sub"))[0].matches("\\d{13}\\.jpg"));
	}

	@Test
	void brokeBySplitsIntoNumberedFolders(@TempDir Path dir, @TempDir Path two) throws Exception {
		for (int i = 0; i < 5; i++) file(dir, i + ".txt", "" + i);
		for (String sub : new String[] {"A", "B"})
			for (int i = 0; i < 3; i++) file(two, sub + "/" + i + ".txt", sub + i);
		Window.restr.setText("2");
		// With 2 per folder, five files fill name1 and name2 with two each and name3 with one; A
		// and B's three files each start a new folder, giving 2, 1, 2, 1 over name1 to name4, and
		// the old folders are gone.
		run(dir, Window.restructurize);
		run(two, Window.restructurize);
		Window.restr.setText("50");
		String name = dir.getFileName().toString();
		assertArrayEquals(new String[] {name + "1", name + "2", name + "3"}, names(dir));
		assertEquals(2, names(dir.resolve(name + "2")).length);
		assertEquals(1, names(dir.resolve(name + "3")).length);
		name = two.getFileName().toString();
		assertArrayEquals(new String[] {name + "1", name + "2", name + "3", name + "4"}, names(two), "each folder starts its own");
		for (int i = 1; i <= 4; i++) assertEquals(i % 2 == 1 ? 2 : 1, names(two.resolve(name + i)).length);
	}

	@Test
	void convertToJpgRewritesPng(@TempDir Path dir) throws Exception {
		image(dir, "p.png", 30, 20);
		run(dir, Window.convertJpg);
		// p.png is replaced by p.jpg of the same size.
		assertArrayEquals(new String[] {"p.jpg"}, names(dir));
		assertArrayEquals(new int[] {30, 20}, size(dir.resolve("p.jpg")));
	}

	@Test
	void sortMp4MovesIntoHeightXWidthFolderAndSkipsABrokenFile(@TempDir Path dir) throws Exception {
		Files.createDirectories(dir.resolve("sub"));
		Files.copy(getClass().getResourceAsStream("/a.mp4"), dir.resolve("sub/a.mp4"));
		file(dir, "sub/n.mp4", "text");
		run(dir, Window.sortMp4, Window.mp4);
		// The folder name is the clip's height, X, then its width; the text file has no movie box,
		// is left in place, and the run still ends [Ready].
		assertTrue(Files.exists(dir.resolve("sub/48X64/a.mp4")));
		assertTrue(Files.exists(dir.resolve("sub/n.mp4")), "a file without a movie box is skipped");
		assertEquals("[Ready]", Window.info_status.getText());
	}

	@Test
	void liftMovesEveryFileUp(@TempDir Path dir) throws Exception {
		file(dir, "sub/deep/f.txt", "f");
		run(dir, Window.lift, Window.txt);
		// The file is moved to the top and the emptied folders removed; with two g.txt, one is
		// lifted and the other stays in its folder.
		assertArrayEquals(new String[] {"f.txt"}, names(dir));
		file(dir, "a/g.txt", "a");
		file(dir, "b/g.txt", "b");
		run(dir, Window.lift, Window.txt);
		String other = Files.readString(dir.resolve("g.txt")).equals("a") ? "b" : "a";
		assertEquals(other, Files.readString(dir.resolve(other + "/g.txt")), "a taken name is not overwritten");
	}

	@Test
	void selectByResolutionMovesSmallImages(@TempDir Path dir) throws Exception {
		image(dir, "sub/small.png", 100, 100);
		Path big = image(dir, "big.png", 500, 500);
		run(dir, Window.move_Resolution);
		// The small image moves under 240x320 keeping its relative path sub/; the 500x500 one
		// stays.
		assertTrue(Files.exists(dir.resolve("240x320/sub/small.png")));
		assertTrue(Files.exists(big));
	}

	@Test
	void decreaseResolutionKeepsEveryOriginal(@TempDir Path dir) throws Exception {
		image(dir, "r.png", 400, 300);
		image(dir, "sub/r.png", 500, 400);
		image(dir, "s.png", 100, 100);
		Window.conv_wid.setText("200");
		Window.conv_hei.setText("200");
		run(dir, Window.convert_Resolution);
		Window.conv_wid.setText("1280");
		Window.conv_hei.setText("960");
		Path original = dir.resolve("Original").resolve(dir.getFileName());
		// Fitting into 200x200: 400x300 scales by 0.5 to 200x150, 500x400 by 0.4 to 200x160;
		// 100x100 is left alone and gets no copy in Original, where the other originals keep their
		// relative paths under the folder's own name.
		assertArrayEquals(new int[] {200, 150}, size(dir.resolve("r.png")));
		assertArrayEquals(new int[] {200, 160}, size(dir.resolve("sub/r.png")));
		assertArrayEquals(new int[] {400, 300}, size(original.resolve("r.png")));
		assertArrayEquals(new int[] {500, 400}, size(original.resolve("sub/r.png")));
		assertFalse(Files.exists(original.resolve("s.png")));
	}

	@Test
	void keysToggleBoxesAndStart(@TempDir Path dir) throws Exception {
		Path a = file(dir, "a.txt", "same"), b = file(dir, "b.txt", "same");
		prepare(dir);
		// Keys 2, T and S sent to a box's listeners are expected to tick copies and txt and start
		// the run, as the deletion of one copy shows.
		for (int key : new int[] {KeyEvent.VK_2, KeyEvent.VK_T, KeyEvent.VK_S})
			for (KeyListener l : Window.copies.getKeyListeners())
				l.keyPressed(new KeyEvent(Window.copies, KeyEvent.KEY_PRESSED, 0, 0, key, KeyEvent.CHAR_UNDEFINED));
		waitReady();
		assertTrue(Files.exists(a) ^ Files.exists(b));
	}

	@Test
	void progressBarShowsTheShareDone() throws Exception {
		BufferedImage img = new BufferedImage(720, 400, BufferedImage.TYPE_INT_RGB);
		// With 50 of 100 files done, the bar's green fill covers x = 300 but stops before x = 400
		// on row 363 of a 720x400 paint.
		Processor.count_Files = 100;
		Processor.current_int = 50;
		// On the event thread, as Swing paints: painting from another thread can deadlock with it.
		SwingUtilities.invokeAndWait(() -> window.paint(img.getGraphics()));
		// Reset so later paints show no progress.
		Processor.current_int = 0;
		assertEquals(Color.GREEN.getRGB(), img.getRGB(300, 363));
		assertNotEquals(Color.GREEN.getRGB(), img.getRGB(400, 363));
	}

	@Test
	void abortEndsARun(@TempDir Path dir) throws Exception {
		for (int i = 0; i < 20; i++) image(dir, i + ".png", 2000, 2000);
		prepare(dir, Window.convert_Resolution, Window.delete);
		// Resolution conversion runs first on 20 large images, with Delete after it; aborting 500
		// ms in must enable Start at once, set [Aborted], end the run thread within 1 s, and keep
		// Delete from ever running.
		Window.start.doClick();
		Thread.sleep(500);
		window.abort.doClick();
		assertTrue(Window.start.isEnabled());
		assertEquals("[Aborted]", Window.info_status.getText());
		window.n.join(1000);
		assertFalse(window.n.isAlive(), "the run ends even while an image is read");
		// Waits up to 30 s for Processor.proc to fall to 0 before checking the files.
		for (int i = 0; Processor.proc.get() > 0 && i < 600; i++) Thread.sleep(50);
		for (int i = 0; i < 20; i++) assertTrue(Files.exists(dir.resolve(i + ".png")), "the later Delete step never ran");
	}

	@Test
	void aStepThatFailsGivesTheControlsBack(@TempDir Path dir) throws Exception {
		prepare(dir, Window.restructurize);
		Window.restr.setText("abc");
		Window.start.doClick();
		window.n.join(5000);
		// Set back before the asserts so a failing assert cannot leave "abc" for later tests.
		Window.restr.setText("50");
		assertTrue(Window.start.isEnabled());
		// A non-numeric restr fails the step: the status shows "[Failed] " and the exception's
		// message, and Start is enabled again.
		assertEquals("[Failed] For input string: \"abc\"", Window.info_status.getText());
	}
}
