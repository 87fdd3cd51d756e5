/*
 * Static factory for Swing check boxes placed by absolute bounds, with initial selection b. Each
 * call builds a new JCheckBox, stores it in the shared field c and returns it.
 */
package torlavan;

import java.awt.Color;
import java.awt.Font;

import javax.swing.JCheckBox;

public class jcheckbox {
	static JCheckBox c;
	static Font f = new Font("Verdana", Font.PLAIN, 9);
	static Color black = Color.BLACK;
	static Color green = Color.GREEN;

	/**
	 * All styling is passed in; the parameter f shadows the static font.
	 */
	public static JCheckBox add(String s, boolean b, int x, int y, int x1, int y1, Font f, Color background, Color foreground) {
		c = new JCheckBox(s, b);
		c.setBounds(x, y, x1, y1);
		c.setBackground(background);
		c.setForeground(foreground);
		c.setFont(f);

		return c;
	}
	
	/**
	 * Uses a black background and the static font with the given foreground.
	 */
	public static JCheckBox add(String s, boolean b, int x, int y, int x1, int y1, Color foreground) {
		c = new JCheckBox(s, b);
		c.setBounds(x, y, x1, y1);
		c.setBackground(black);
		c.setForeground(foreground);
		c.setFont(f);

		return c;
	}
	
}
