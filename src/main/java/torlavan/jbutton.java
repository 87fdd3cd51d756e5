/*
 * Static factory for Swing buttons placed by absolute bounds. Each overload builds a new JButton
 * with focus painting off, stores it in the shared field b in place of the previous one, and
 * returns it. Unless a value is passed, the background is black, the text green and the font the
 * shared f.
 */
package torlavan;

import java.awt.Color;
import java.awt.Font;

import javax.swing.JButton;

public class jbutton {
	static JButton b;
	/**
	 * Plain style, size 9 points.
	 */
	static Font f = new Font("Verdana", Font.PLAIN, 9);
	static Color black = Color.BLACK;
	static Color green = Color.GREEN;
	static boolean focusPainted = false;

	/**
	 * The parameter f shadows the static font, so this button uses the font passed in; the
	 * background stays black.
	 */
	public static JButton add(String s, int x, int y, int x1, int y1, Font f, Color foreground) {
		b = new JButton(s);
		// x and y give the position and x1, y1 the width and height; a layout manager on the
		// parent container replaces these bounds.
		b.setBounds(x, y, x1, y1);
		b.setBackground(black);
		b.setForeground(foreground);
		b.setFocusPainted(focusPainted);
		b.setFont(f);

		return b;
	}

	/**
	 * Both colors are passed in, and the static font is used.
	 */
	public static JButton add(String s, int x, int y, int x1, int y1, Color background, Color foreground) {
		b = new JButton(s);
		b.setBounds(x, y, x1, y1);
		b.setBackground(background);
		b.setForeground(foreground);
		b.setFocusPainted(focusPainted);
		b.setFont(f);

		return b;
	}

	/**
	 * Uses every default: black background, green text and the static font.
	 */
	public static JButton add(String s, int x, int y, int x1, int y1) {
		b = new JButton(s);
		b.setBounds(x, y, x1, y1);
		b.setBackground(black);
		b.setForeground(green);
		b.setFocusPainted(focusPainted);
		b.setFont(f);

		return b;
	}

}
