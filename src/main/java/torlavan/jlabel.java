/*
 * Static factory overloads for Swing labels placed by absolute bounds. Each overload builds a new
 * JLabel, stores it in the shared field l in place of the last one, and returns it. Any style not
 * passed falls back to a black background, green text and the shared 9-point Verdana font, and a
 * parameter named f shadows that font. A JLabel is not opaque by default, so the background set
 * here shows only once the label is made opaque.
 */
package torlavan;

import java.awt.Color;
import java.awt.Font;

import javax.swing.JLabel;

public class jlabel {
	static JLabel l;
	static Font f = new Font("Verdana", Font.PLAIN, 9);
	static Color black = Color.BLACK;
	static Color green = Color.GREEN;

	/**
	 * Text, font and both colors are all passed in.
	 */
	public static JLabel add(String s, int x, int y, int x1, int y1, Font f, Color back, Color front) {
		l = new JLabel(s);
		l.setBounds(x, y, x1, y1);
		l.setBackground(back);
		l.setForeground(front);
		l.setFont(f);

		return l;
	}
	
	public static JLabel add(String s, int x, int y, int x1, int y1, Color back, Color front) {
		l = new JLabel(s);
		l.setBounds(x, y, x1, y1);
		l.setBackground(back);
		l.setForeground(front);
		l.setFont(f);

		return l;
	}
	
	/**
	 * Black background and static font, with the foreground passed in.
	 */
	public static JLabel add(String s, int x, int y, int x1, int y1, Color front) {
		l = new JLabel(s);
		l.setBounds(x, y, x1, y1);
		l.setBackground(black);
		l.setForeground(front);
		l.setFont(f);

		return l;
	}
	
	/**
	 * Builds a label with no text, black background and the given foreground.
	 */
	public static JLabel add(int x, int y, int x1, int y1, Color front) {
		l = new JLabel();
		l.setBounds(x, y, x1, y1);
		l.setBackground(black);
		l.setForeground(front);
		l.setFont(f);

		return l;
	}
	
	public static JLabel add(int x, int y, int x1, int y1, Color back, Color front) {
		l = new JLabel();
		l.setBounds(x, y, x1, y1);
		l.setBackground(back);
		l.setForeground(front);
		l.setFont(f);

		return l;
	}
	
	public static JLabel add(int x, int y, int x1, int y1, Font f, Color back, Color front) {
		l = new JLabel();
		l.setBounds(x, y, x1, y1);
		l.setBackground(back);
		l.setForeground(front);
		l.setFont(f);

		return l;
	}
	
	public static JLabel add(String s, int x, int y, int x1, int y1, Font f, Color front) {
		l = new JLabel(s);
		l.setBounds(x, y, x1, y1);
		l.setBackground(black);
		l.setForeground(front);
		l.setFont(f);

		return l;
	}
	
	public static JLabel add(int x, int y, int x1, int y1, Font f, Color front) {
		l = new JLabel();
		l.setBounds(x, y, x1, y1);
		l.setBackground(black);
		l.setForeground(front);
		l.setFont(f);

		return l;
	}

	/**
	 * Green text on black, in the font passed in.
	 */
	public static JLabel add(String s, int x, int y, int x1, int y1, Font f) {
		l = new JLabel(s);
		l.setBounds(x, y, x1, y1);
		l.setBackground(black);
		l.setForeground(green);
		l.setFont(f);

		return l;
	}
	
	public static JLabel add(int x, int y, int x1, int y1, Font f) {
		l = new JLabel();
		l.setBounds(x, y, x1, y1);
		l.setBackground(black);
		l.setForeground(green);
		l.setFont(f);

		return l;
	}
	
	public static JLabel add(String s, int x, int y, int x1, int y1) {
		l = new JLabel(s);
		l.setBounds(x, y, x1, y1);
		l.setBackground(black);
		l.setForeground(green);
		l.setFont(f);

		return l;
	}
	
	/**
	 * Builds an empty label with every default.
	 */
	public static JLabel add(int x, int y, int x1, int y1) {
		l = new JLabel();
		l.setBounds(x, y, x1, y1);
		l.setBackground(black);
		l.setForeground(green);
		l.setFont(f);

		return l;
	}
	
	/**
	 * Builds an empty 75 by 20 label at x, y with every default.
	 */
	public static JLabel add(int x, int y) {
		l = new JLabel();
		l.setBounds(x, y, 75, 20);
		l.setBackground(black);
		l.setForeground(green);
		l.setFont(f);

		return l;
	}
	
}
