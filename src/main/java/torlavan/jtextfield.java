/*
 * Static factory for borderless Swing text fields with initial text s, the given colors and the
 * shared font; each new field is stored in t before it is returned.
 */
package torlavan;

import java.awt.Color;
import java.awt.Font;

import javax.swing.JTextField;

public class jtextfield {
	static JTextField t;
	static Font f = new Font("Verdana", Font.PLAIN, 9);
	static Color black = Color.BLACK;
	static Color green = Color.GREEN;
	static boolean focusPainted = false;

	public static JTextField add(String s, int x, int y, int x1, int y1, Color bg, Color fg, Color crc)
	{
		t = new JTextField(s);
		t.setBounds(x, y, x1, y1);
		t.setForeground(fg);
		t.setBackground(bg);
		// crc sets the caret color, separate from the text color fg.
		t.setCaretColor(crc);
		// A null border leaves the field with no frame around it.
		t.setBorder(null);
		t.setFont(f);

		return t;
	}
}
