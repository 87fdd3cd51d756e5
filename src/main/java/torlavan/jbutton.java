package torlavan;

import java.awt.Color;
import java.awt.Font;

import javax.swing.JButton;

/**
 * Static factories for buttons placed by setBounds, which only holds in a container without a
 * layout manager. b keeps only the latest button.
 */
public class jbutton {
	static JButton b;
	/**
	 * Style 0 is plain; size 9 points.
	 */
	static Font f = new Font("Verdana", 0, 9);
	static Color black = Color.BLACK;
	static Color green = new Color(0, 255, 0);
	static boolean focusPainted = false;

	public static JButton add(String s, int x, int y, int x1, int y1, Font f, Color foreground) {
		b = new JButton(s);
		b.setBounds(x, y, x1, y1);
		b.setBackground(black);
		b.setForeground(foreground);
		b.setFocusPainted(focusPainted);
		b.setFont(f);

		return b;
	}

	public static JButton add(String s, int x, int y, int x1, int y1, Color background, Color foreground) {
		b = new JButton(s);
		b.setBounds(x, y, x1, y1);
		b.setBackground(background);
		b.setForeground(foreground);
		b.setFocusPainted(focusPainted);
		b.setFont(f);

		return b;
	}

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
