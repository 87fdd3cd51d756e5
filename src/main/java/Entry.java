/*
 * Starts a thread that opens a black, non-resizable window at the screen's top-left corner, then
 * loops forever, resetting its size from Window.window_Dimension_x and window_Dimension_y and
 * repainting, with system.sleep(100) between passes.
 */
import LantaVel.Systems;

import java.awt.Color;
import java.awt.Container;

import javax.swing.JFrame;

public class Entry 
{
	   private static Systems system = new Systems();
	
	   static class go extends Thread
	   {
		   public void run()
		   {
		       Window w = new Window("Renamer v3.0 Developer: Sample Author (author@mail.example)");
		       Container wc = w.getContentPane();
	           w.setVisible(true);
			   w.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
			   w.setFocusCycleRoot(true);
			   w.setResizable(false);
			   w.setLocationRelativeTo(null);
			   wc.setBackground(Color.BLACK);
			   w.setLocation(0,0);
			   w.setAlwaysOnTop(false);
			   while(true)
			   {
				   // Setting the size on every pass picks up any new values in those two static
				   // fields.
				   w.setSize(Window.window_Dimension_x, Window.window_Dimension_y);
				   w.repaint();
				   system.sleep(100);
			   }
		   }
	   }
	   public static void main (String[] args)
       {
	      new go().start();
       }
}
