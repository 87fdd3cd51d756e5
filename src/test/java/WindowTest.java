import static org.junit.jupiter.api.Assertions.*;

import java.awt.Component;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.datatransfer.StringSelection;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JCheckBox;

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
		Entry.main(new String[0]);
		for (int i = 0; window == null && i < 200; i++) {
			for (Frame f : Frame.getFrames())
				if (f instanceof Window && f.isVisible()) window = (Window) f;
			Thread.sleep(50);
		}
		for (Component c : window.getContentPane().getComponents())
			if (c instanceof JCheckBox) defaults.put((JCheckBox) c, ((JCheckBox) c).isSelected());
	}

	/** Resets every box, toggles the given ones, puts dir on the clipboard and presses Start. */
	static void run(Path dir, JCheckBox... toggle) throws Exception {
		defaults.forEach(JCheckBox::setSelected);
		for (JCheckBox c : toggle) c.setSelected(!c.isSelected());
		Toolkit.getDefaultToolkit().getSystemClipboard().setContents(new StringSelection(dir.toString()), null);
		Window.start.doClick();
		waitReady();
	}

	static void waitReady() throws Exception {
		for (int i = 0; !Window.start.isEnabled(); i++) {
			assertTrue(i < 600, "run did not end");
			Thread.sleep(50);
		}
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
		assertTrue(Files.exists(a) ^ Files.exists(b));
		assertTrue(Files.exists(c));
		assertEquals(">_Copyes deleted:1", Window.info_2.getText());
	}
}
