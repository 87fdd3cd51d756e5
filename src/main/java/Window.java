/*
 * A Swing window that collects options for a batch job over files and runs the chosen steps on a
 * background thread, showing progress in four info labels, a status label and a painted bar.
 * Clicking Start copies every checkbox into a fixed index of global_settings, disables the inputs
 * and starts a refresh thread. That thread runs the selected Processor steps in a fixed order,
 * then removes empty folders and turns the inputs back on. Abort clears the array and stops the
 * thread. Single keys toggle checkboxes or press Start, and listCreator turns the format flags
 * into the list of extensions that Processor.init receives.
 */
import ElvaRo.MainToolkit;

import torlavan.jbutton;
import torlavan.jcheckbox;
import torlavan.jlabel;
import torlavan.jtextfield;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTextField;

public class Window extends JFrame {
	
	/**
	 * Shared by every instance and by the static refresh thread; tool is read only by keyPressed,
	 * and proces is the Processor instance the run calls, next to Processor's static members.
	 */
	static MainToolkit tool = new MainToolkit();
	static Processor proces = new Processor();
	/**
	 * Component factories: each add call below returns a ready component, which the constructor
	 * then places in the frame.
	 */
	jlabel l = new jlabel();
	jbutton b = new jbutton();
	jcheckbox c = new jcheckbox();
	jtextfield t = new jtextfield();
	eHandler handler = new eHandler();
	final static int window_Dimension_x = 720;//window size
	final static int window_Dimension_y = 400;//window size
	static String path = "";
	
	static JButton start;
	JButton abort;
	// The thread of the run that Start began, kept so Abort can end it.
	Window.refresh n;
	
	static JCheckBox subdirs,copies,elevate,danger,move_Resolution,convert_Resolution
	,rename_Normal,rename_Chaotic,delete,restructurize,convertJpg,sortMp4,lift,renameByPattern,setup_Formats
	,jpg,gif,bmp,png,txt,mp4,avi,mpg,mkv,m3gp,mp3,wav;
	
	JLabel settings,settings_Image,settings_Formats;
	
	static JLabel papke,info_status,info_1,info_2,info_3,info_4;
	static JTextField dim_wid,dim_hei,conv_wid,conv_hei,restr,patternRename,startCounter;
	
	adapter ad = new adapter();
	/**
	 * lime is the colour of most checkboxes and of the progress fill; danger and delete use red.
	 */
	Color lime = Color.GREEN;
	Color gray = new Color(30, 30, 30);
	Font font =  new Font("Verdana",Font.BOLD,13);
	
	/**
	 * One flag per checkbox, filled by the Start handler: 0–8 are the main options and
	 * setup_Formats, 9–20 the format boxes from jpg to wav, 21 delete, 22 restructurize, 23
	 * convertJpg, 24 sortMp4, 25 lift, 26 renameByPattern.
	 */
	public static boolean[] global_settings = new boolean[27];
	
	
	/**
	 * With a null layout every component sits at the coordinates passed to add, so moving one
	 * control means changing its numbers by hand. Components only show once they are passed to
	 * add(...) on the frame.
	 */
	public Window(String title){
		super(title);
		setLayout(null);
		
		dim_wid = t.add ("240", 404, 70, 40, 18,gray,lime,lime);
		dim_hei = t.add ("320", 449, 70, 40, 18,gray,lime,lime);
		conv_wid = t.add("1280", 404, 120, 40, 18,gray,lime,lime);
		conv_hei = t.add ("960", 449, 120, 40, 18,gray,lime,lime);
		restr = t.add ("50", 260, 218, 40, 18,gray,lime,lime);
		renameByPattern = c.add("Rename by pattern", false, 400, 300, 150, 18, lime);
		patternRename = t.add ("new[x]name", 404, 325, 150, 18,gray,lime,lime);
		startCounter =  t.add ("0",  560, 325, 50, 18,gray, lime, lime);
		
		start = b.add ("|S|tart",5,45,150,30);
		abort = b.add ("|A|bort",5,85,150,30);
		
		
		// The left column steps down 25 per checkbox from 40, so elevate sits at 90 and
		// nextSettings becomes 115 right after it.
		int pos_y = 40;
		subdirs = c.add("|1|Scan internal folders", true, 175, pos_y, 220, 25, lime); pos_y += 25;
		copies = c.add("|2|Find copyes", false, 175, pos_y, 220, 25, lime); pos_y += 25;
		elevate = c.add("|3|Strucuture files", false, 175, pos_y, 220, 25, lime); pos_y += 25; int nextSettings = pos_y;
		danger = c.add("|4|Enable buffer(Dangerous!)", false, 175, pos_y, 220, 25, Color.RED); pos_y += 25;
		rename_Normal = c.add("|5|Rename normally", false, 175, pos_y, 220, 25, lime); pos_y += 25;
		rename_Chaotic = c.add("|6|Rename chaotic", false, 175, pos_y, 220, 25, lime); pos_y += 25;
		delete = c.add("|d|Delete (Dangerous!)", false, 175, pos_y, 220, 25, Color.RED); pos_y += 25;
		restructurize = c.add("Broke by", false, 175, pos_y, 85, 25, lime);  pos_y += 25;
		convertJpg = c.add("Convert to jpg", false, 175, pos_y, 220, 25, lime);  pos_y += 25;
		sortMp4 = c.add("Sort mp4 by dimension", false, 175, pos_y, 220, 25, lime);  pos_y += 25;
		lift = c.add("Lift", false, 175, pos_y, 220, 25, lime);  pos_y = 40;
	
		move_Resolution = c.add("|7|Select by image resolution in folder", false, 400, pos_y, 220, 25, lime); pos_y += 50;
		convert_Resolution = c.add("|8|Decrease resolution, if it higher than:", false, 400, pos_y, 280, 25, lime);  
		
		// 115 + 30 = 145 places the "Only these formats" label; setup_Formats goes a further 30
		// down, at 175, just above the format grid.
		nextSettings = nextSettings+30; 
		setup_Formats = c.add("|9|Format settings", true, 400, nextSettings+30, 200, 25, lime); int set_y = 205;
		// The format boxes form three rows (y 205, 230, 255) in four columns at x 400, 480, 560
		// and 640; set_y is reset to 205 before each column.
		jpg = c.add("|q|jpg", true, 400, set_y, 75, 25, lime); set_y += 25;
		gif = c.add("|w|gif", true, 400, set_y, 75, 25, lime); set_y += 25;
		bmp = c.add("|e|bmp", true, 400, set_y, 75, 25, lime); set_y += 25;
		
		set_y = 205;
		png = c.add("|r|png", true, 480, set_y, 75, 25, lime); set_y += 25;
		txt = c.add("|t|txt", false, 480, set_y, 75, 25, lime); set_y += 25;
		mp4 = c.add("|y|mp4", false, 480, set_y, 75, 25, lime); set_y += 25;
		
		set_y = 205;
		avi = c.add("|u|avi", false, 560, set_y, 75, 25, lime); set_y += 25;
		mpg = c.add("|i|mpeg", false, 560, set_y, 75, 25, lime); set_y += 25;
		mkv = c.add("|o|mkv", false, 560, set_y, 75, 25, lime); set_y += 25;
		
		set_y = 205;
		m3gp = c.add("|p|3gp", false, 640, set_y, 75, 25, lime); set_y += 25;
		mp3 = c.add("|a|mp3", false, 640, set_y, 75, 25, lime); set_y += 25;
		wav = c.add("|f|wav", false, 640, set_y, 75, 25, lime); set_y += 25;		
		
		
		
		papke = l.add("files in folder", 305, 218, 90, 18);
		settings = l.add("Settings", 180, 5, 200, 25, font);
		settings_Image = l.add("Image Settings", 404, 5, 200, 25, font);
		settings_Formats = l.add("|9|Only these formats", 404, nextSettings, 200, 25, font);
		
		info_status = l.add("[Ready]", 5, 5, 150, 25);
		
		
		int merge_y = 115;
		info_1 = l.add(">", 5, merge_y, 150, 20); merge_y += 25;
		info_2 = l.add(">", 5, merge_y, 150, 20); merge_y += 25;
		info_3 = l.add(">", 5, merge_y, 150, 20); merge_y += 25; 
		info_4 = l.add(">", 5, merge_y, 150, 20); merge_y += 25; 
		
		
		add(info_1);
		add(info_2);
		add(info_3);
		add(info_4);
		add(jpg);
		add(gif);
		add(bmp);
		add(png);
		add(txt);
		add(mp4);
		add(avi);
		add(mpg);
		add(mkv);
		add(m3gp);
		add(mp3);
		add(wav);
		add(dim_wid);
		add(dim_hei);
		add(conv_wid);
		add(conv_hei);
		add(start);
		add(abort);
		add(subdirs);
		add(copies);
		add(elevate);
		add(danger);
		add(move_Resolution);
		add(convert_Resolution);
		add(settings);
		add(settings_Image);
		add(settings_Formats);
		add(setup_Formats);
		add(rename_Normal);
		add(rename_Chaotic);
		add(delete);
		add(restructurize);
		add(convertJpg);
		add(sortMp4);
		add(lift);
		add(restr);
		add(patternRename);
		
		add(info_status);
		add(papke);
		add(renameByPattern);
		add(startCounter);
		
		
		// Only components with this listener react to the shortcut keys, and only while one of
		// them has focus; delete, restructurize, the text fields and the other later boxes are not
		// among them.
		start .addKeyListener(ad);
		abort .addKeyListener(ad);
		subdirs .addKeyListener(ad);
		copies .addKeyListener(ad);
		elevate .addKeyListener(ad);
		danger.addKeyListener(ad);
		move_Resolution.addKeyListener(ad);
		convert_Resolution.addKeyListener(ad);
		rename_Normal.addKeyListener(ad);
		rename_Chaotic.addKeyListener(ad);
		
		setup_Formats.addKeyListener(ad);
		jpg.addKeyListener(ad);
		gif.addKeyListener(ad);
		bmp.addKeyListener(ad);
		png.addKeyListener(ad);
		txt.addKeyListener(ad);
		mp4.addKeyListener(ad);
		avi.addKeyListener(ad);
		mpg.addKeyListener(ad);
		mkv.addKeyListener(ad);
		m3gp.addKeyListener(ad);
		mp3.addKeyListener(ad);
		wav.addKeyListener(ad);

		// One handler serves both buttons and tells them apart by event source.
		start.addActionListener(handler);
		abort.addActionListener(handler);

		// Starts with every input enabled, as after a finished run.
		enableDisabler(true);
		
	}
	
	
	
	/**
	 * A one-shot worker thread that runs one batch. The UI classes are reached through static
	 * fields, so it needs a constructed Window before it starts.
	 */
	static class refresh extends Thread{
		boolean[]  run_settings = null;
		/**
		 * The start handler passes global_settings itself, not a copy. So run_settings and
		 * global_settings below read the same array, and a new Start click writes into the array a
		 * running thread is reading.
		 */
		public refresh(boolean[] input){run_settings = input;
			// A step that throws (a number field holding text, say) ends the run; the controls then
			// come back and the status says it failed. The stop from Abort has its own status.
			setUncaughtExceptionHandler((thread, e) -> {
				// ThreadDeath is what stop() raises, so an aborted run skips the failure message
				// and keeps the "[Aborted]" status.
				if(!(e instanceof ThreadDeath)){
					e.printStackTrace();
					info_status.setText("[Failed] " + e.getMessage());
				}
				enableDisabler(true);
			});
		}
			/**
			 * Each step runs only if its flag is set, in this order: copies, restructure, convert
			 * to jpg, sort mp4, lift, resolution cap, rename, elevate, delete all, move by
			 * resolution. The empty-folder cleanup at the end always runs. Flags 0, 3, 8–20 and 26
			 * are not tested here; they reach Processor only through the array given to init.
			 */
			public void run(){
		
			info_1.setText(">");
			info_2.setText(">");
			info_3.setText(">");
			info_4.setText(">");
			info_status.setText("Initializing...");
				
					info_1.setText(">_");
					// init must come first: the file count shown next and Processor.path, copied
					// just after, are read once it has returned.
					proces.init(run_settings, listCreator());
					info_1.setText(">_Count files:" + Processor.workFs.size());
					path = Processor.path;
			
					if(global_settings[1]){
						info_status.setText("Check copy...");
						info_2.setText(">_");
						
						// An interrupted search is only printed; the run still reports and deletes
						// whatever copies were recorded.
						try {
							proces.searchCopy();
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
						info_2.setText(">_Copyes found:" + proces.copyes.size());
						info_3.setText(">_Copyes size:" + proces.copyes_size_int + " MB");
						
						info_status.setText("Deleting copyes...");
						proces.deleteCopyes();
						info_2.setText(">_Copyes deleted:" + proces.deletedCopy);
						
						
						info_status.setText("Only unical files ready");
					}
					
					if(global_settings[22]){
						info_status.setText("Restructurize...");
						// Non-numeric text makes parseInt throw NumberFormatException. The thread
						// then stops and no later step runs; the handler set in the constructor
						// gives the controls back. The same holds for the other parseInt calls below.
						int x = Integer.parseInt(restr.getText());
						proces.restructurize(x);
					}
					
					if(run_settings[23]){
						info_status.setText("Converting...");
						proces.convertToJpg();
					}
					
					if(run_settings[24]){
						info_status.setText("Sorting mp4...");
						proces.sortMp4();
					}
					
					if(run_settings[25]){
						info_status.setText("Lifting...");
						proces.lift();
					}
					
					if(global_settings[5]){
						info_status.setText("Search for max resolution...");
						// Both values come from the "Decrease resolution" fields, so "1280" and
						// "960" are passed as 1280 and 960.
						int conv_x = Integer.parseInt(conv_wid.getText());
						int conv_y = Integer.parseInt(conv_hei.getText());
						proces.convertDimension(conv_x, conv_y);
					}
					
					// Both rename boxes lead to the same renameNormal call with the pattern text
					// and the start counter. Rename chaotic has no branch of its own here.
					if(global_settings[6] || global_settings[7]){
						info_4.setText(">_");
						Processor.renameNormal(patternRename.getText(), Integer.parseInt(startCounter.getText()));
						info_4.setText(">_Renamed");
					}
					
					if(global_settings[2]){
						info_status.setText("Make new structure...");
						info_4.setText(">_");
						Processor.elevator();
						info_4.setText(">_Elevated");
						info_status.setText("Structure ready");
					}
					
					if(global_settings[21]){
						info_status.setText("Deleting all files...");
						Processor.deleteAll();
						info_status.setText("All files has been deleted");
					}
					
					if(run_settings[4]){
						info_status.setText("Moving by max resolution");
						// The width and height come from the two fields beside the "Select by
						// image resolution" box.
						proces.moveGivenDimensions(Integer.parseInt(dim_wid.getText()), Integer.parseInt(dim_hei.getText()));
						info_status.setText("Ready");
					}
				
					info_status.setText("Search empty dirs...");
					// Runs even with no box checked, starting from the path that init set.
					Processor.deleteEmptyDirs(path);
					info_status.setText("Delete empty dirs...");
					info_1.setText(">_Empty dirs deleted:" + Processor.deletedFolders);
					// Here the controls come back after every step has returned normally; a step
					// that throws gets them back through the constructor's handler.
					enableDisabler(true);
					info_status.setText("[Ready]");
					info_status.requestFocus();
			}
	}
	

	/**
	 * Toggles a checkbox per key: d for delete, 1–9 for the main options, and q w e r t y u i o p
	 * a f for the formats in grid order. S clicks Start. tool.k receives every key code first.
	 */
	public class adapter implements KeyListener{
		@Override
		public void keyPressed(KeyEvent e) {
			tool.k(e.getKeyCode());
			
			// Each toggle flips the box's current state, so pressing a key twice leaves the box as
			// it was.
			if(e.getKeyCode() == KeyEvent.VK_D){
				if(delete.isSelected()){delete.setSelected(false);}else{delete.setSelected(true);}
			}
			if(e.getKeyCode() == KeyEvent.VK_S){
				start.doClick();
			}
			if(e.getKeyCode() == KeyEvent.VK_1){
				if(subdirs.isSelected()){subdirs.setSelected(false);}else{subdirs.setSelected(true);}
			}
			if(e.getKeyCode() == KeyEvent.VK_2){
				if(copies.isSelected()){copies.setSelected(false);}else{copies.setSelected(true);}
			}
			if(e.getKeyCode() == KeyEvent.VK_3){
				if(elevate.isSelected()){elevate.setSelected(false);}else{elevate.setSelected(true);}
			}
			if(e.getKeyCode() == KeyEvent.VK_4){
				if(danger.isSelected()){danger.setSelected(false);}else{danger.setSelected(true);}
			}
			if(e.getKeyCode() == KeyEvent.VK_5){
				if(rename_Normal.isSelected()){rename_Normal.setSelected(false);}else{rename_Normal.setSelected(true);}
			}
			if(e.getKeyCode() == KeyEvent.VK_6){
				if(rename_Chaotic.isSelected()){rename_Chaotic.setSelected(false);}else{rename_Chaotic.setSelected(true);}
			}
			if(e.getKeyCode() == KeyEvent.VK_7){
				if(move_Resolution.isSelected()){move_Resolution.setSelected(false);}else{move_Resolution.setSelected(true);}
			}
			if(e.getKeyCode() == KeyEvent.VK_8){
				if(convert_Resolution.isSelected()){convert_Resolution.setSelected(false);}else{convert_Resolution.setSelected(true);}
			}
			if(e.getKeyCode() == KeyEvent.VK_9){
				if(setup_Formats.isSelected()){setup_Formats.setSelected(false);}else{setup_Formats.setSelected(true);}
			}
			if(e.getKeyCode() == KeyEvent.VK_Q){
				if(jpg.isSelected()){jpg.setSelected(false);}else{jpg.setSelected(true);}
			}
			if(e.getKeyCode() == KeyEvent.VK_W){
				if(gif.isSelected()){gif.setSelected(false);}else{gif.setSelected(true);}
			}
			if(e.getKeyCode() == KeyEvent.VK_E){
				if(bmp.isSelected()){bmp.setSelected(false);}else{bmp.setSelected(true);}
			}
			if(e.getKeyCode() == KeyEvent.VK_R){
				if(png.isSelected()){png.setSelected(false);}else{png.setSelected(true);}
			}
			if(e.getKeyCode() == KeyEvent.VK_T){
				if(txt.isSelected()){txt.setSelected(false);}else{txt.setSelected(true);}
			}
			if(e.getKeyCode() == KeyEvent.VK_Y){
				if(mp4.isSelected()){mp4.setSelected(false);}else{mp4.setSelected(true);}
			}
			if(e.getKeyCode() == KeyEvent.VK_U){
				if(avi.isSelected()){avi.setSelected(false);}else{avi.setSelected(true);}
			}
			if(e.getKeyCode() == KeyEvent.VK_I){
				if(mpg.isSelected()){mpg.setSelected(false);}else{mpg.setSelected(true);}
			}
			if(e.getKeyCode() == KeyEvent.VK_O){
				if(mkv.isSelected()){mkv.setSelected(false);}else{mkv.setSelected(true);}
			}
			if(e.getKeyCode() == KeyEvent.VK_P){
				if(m3gp.isSelected()){m3gp.setSelected(false);}else{m3gp.setSelected(true);}
			}
			if(e.getKeyCode() == KeyEvent.VK_A){
				if(mp3.isSelected()){mp3.setSelected(false);}else{mp3.setSelected(true);}
			}
			if(e.getKeyCode() == KeyEvent.VK_F){
				if(wav.isSelected()){wav.setSelected(false);}else{wav.setSelected(true);}
			}
			
			
			
		}

		@Override
		public void keyReleased(KeyEvent e) {
			
		}

		@Override
		public void keyTyped(KeyEvent e) {
			
		}
		
	}
	
	/**
	 * Start snapshots the checkboxes and launches a run; Abort ends the run if one is still alive.
	 */
	public class eHandler implements ActionListener{

		@Override
		public void actionPerformed(ActionEvent event) {
		
			if(event.getSource() == start){
		
				// The index order here must match the indexes read in run and in listCreator. A
				// box moved to another slot changes which step it controls.
				global_settings[0] = subdirs.isSelected();
				global_settings[1] = copies.isSelected();
				global_settings[2] = elevate.isSelected();
				global_settings[3] = danger.isSelected();
				global_settings[4] = move_Resolution.isSelected();
				global_settings[5] = convert_Resolution.isSelected();
				global_settings[6] = rename_Normal.isSelected();
				global_settings[7] = rename_Chaotic.isSelected();
				global_settings[8] = setup_Formats.isSelected();
				
				global_settings[9] = jpg.isSelected();
				global_settings[10] = gif.isSelected();
				global_settings[11] = bmp.isSelected();
				global_settings[12] = png.isSelected();
				global_settings[13] = txt.isSelected();
				global_settings[14] = mp4.isSelected();
				global_settings[15] = avi.isSelected();
				global_settings[16] = mpg.isSelected();
				global_settings[17] = mkv.isSelected();
				global_settings[18] = m3gp.isSelected();
				global_settings[19] = mp3.isSelected();
				global_settings[20] = wav.isSelected();
			
				global_settings[21] = delete.isSelected();
				global_settings[22] = restructurize.isSelected();
				global_settings[23] = convertJpg.isSelected();
				global_settings[24] = sortMp4.isSelected();
				global_settings[25] = lift.isSelected();
				global_settings[26] = renameByPattern.isSelected();
				// Start is among the controls disabled here, so it can't be clicked again until
				// enableDisabler(true) runs at the end, on failure or on abort.
				enableDisabler(false);
				
				
				// n holds only the newest run, which is the one Abort can reach.
				n = new refresh(global_settings);
				n.start();
				
			}
			
			// The steps never check for interruption, so the run is ended by stopping its thread.
			// A step can catch the stop (ImageIO wraps it while an image is read), so every step is
			// first switched off in the array the run and Processor.settings read: no later step
			// runs even then. A run that has already died only gets its controls back.
			if(event.getSource() == abort){
				if(n != null && n.isAlive()){
					java.util.Arrays.fill(global_settings, false);
					n.stop();
					info_status.setText("[Aborted]");
				}
				enableDisabler(true);
			}
		}
		
	}

	
	/**
	 * Draws a framed bar at y 360–366 from x 7 to 710 and fills it in proportion to
	 * Processor.current_int out of Processor.count_Files.
	 */
	public void paint(Graphics g){
		super.paint(g);
		
		// No bar is drawn until at least one file has been counted as processed.
		if(Processor.current_int > 0){
			try{
				// Integer percent: 50 of 200 files gives 5000 / 200 = 25. A zero count_Files
				// throws ArithmeticException, and the empty catch then skips the whole bar.
				int result = (Processor.current_int*100) / Processor.count_Files;
				
				int draw_y = 360;
				// Scales the percent to 702 pixels and offsets by 7: 25 gives 17550 / 100 + 7 =
				// 182, and 100 gives 709, just inside the right frame line at 710.
				int width = result * 702/100 + 7;
				g.setColor(new Color(50, 50, 50));
				g.drawLine(7, draw_y, 710, draw_y);
				g.setColor(new Color(80, 80, 80));
				g.drawLine(7, draw_y+1, 710, draw_y+1);
				g.setColor(new Color(100, 100, 100));
				g.drawLine(7, draw_y+2, 710, draw_y+2);
				
				g.setColor(new Color(50, 50, 50));
				g.drawLine(7, draw_y+6, 710, draw_y+6);
				g.setColor(new Color(80, 80, 80));
				g.drawLine(7, draw_y+5, 710, draw_y+5);
				g.setColor(new Color(100, 100, 100));
				g.drawLine(7, draw_y+4, 710, draw_y+4);
				
				g.setColor(new Color(50, 50, 50));
				g.drawLine(711, draw_y+6, 711, draw_y);
				g.setColor(new Color(80, 80, 80));
				g.drawLine(710, draw_y+6, 710, draw_y);
				g.setColor(new Color(50, 50, 50));
				g.drawLine(709, draw_y+6, 709, draw_y);
				
				g.setColor(new Color(50, 50, 50));
				g.drawLine(6, draw_y+6, 6, draw_y);
				g.setColor(new Color(80, 80, 80));
				g.drawLine(7, draw_y+6, 7, draw_y);
				g.setColor(new Color(50, 50, 50));
				g.drawLine(8, draw_y+6, 8, draw_y);
				
				// The fill is two lime lines inside the frame, from x 8 to the computed width.
				g.setColor(lime);
				g.drawLine(8,draw_y+4,width,draw_y+4);   
				g.drawLine(8,draw_y+3,width,draw_y+3);
			}catch(Exception e){}
		}
	}
	
	
	/**
	 * Builds the extension list from flags 9–20. It always starts with one empty entry, and each
	 * selected format adds its lower- and upper-case spellings, some with alternates. With only
	 * jpg and png selected the list holds 1 + 4 + 2 = 7 entries.
	 */
	public static ArrayList<String> listCreator(){
		ArrayList<String> out = new ArrayList<String>(); out.add("");
		
		if(global_settings[9]){out.add("jpg"); out.add("jpeg"); out.add("JPG"); out.add("JPEG");}
		if(global_settings[10]){out.add("gif"); out.add("GIF");}
		if(global_settings[11]){out.add("bmp"); out.add("BMP");}
		if(global_settings[12]){out.add("png"); out.add("PNG");}
		if(global_settings[13]){out.add("txt"); out.add("TXT");}
		if(global_settings[14]){out.add("mp4"); out.add("MP4");}
		if(global_settings[15]){out.add("avi"); out.add("AVI");}
		if(global_settings[16]){out.add("mpg"); out.add("MPG"); out.add("mpeg"); out.add("MPEG");}
		if(global_settings[17]){out.add("mkv"); out.add("MKV");}
		// The 3gp box adds three spellings in two cases, six entries in all.
		if(global_settings[18]){out.add("m3gp"); out.add("M3GP"); out.add("3gp"); out.add("3GP"); out.add("3gpp"); out.add("3GPP");}
		if(global_settings[19]){out.add("mp3"); out.add("MP3");}
		if(global_settings[20]){out.add("wav"); out.add("WAV"); out.add("WAVE"); out.add("wave");}
		
		return out;
	}
	/**
	 * Turns the input controls on or off together. Abort and the four info labels are not in this
	 * list, so Abort stays usable during a run.
	 */
	private static void enableDisabler(boolean input){
		papke.setEnabled(input);
		restr.setEnabled(input);
		restructurize.setEnabled(input);
		convertJpg.setEnabled(input);
		sortMp4.setEnabled(input);
		lift.setEnabled(input);
		dim_wid.setEnabled(input);
		dim_hei.setEnabled(input);
		conv_wid.setEnabled(input);
		conv_hei.setEnabled(input);
		start.setEnabled(input);
		subdirs.setEnabled(input);
		copies.setEnabled(input);
		elevate.setEnabled(input);
		danger.setEnabled(input);
		move_Resolution.setEnabled(input);
		convert_Resolution.setEnabled(input);
		rename_Normal.setEnabled(input);
		rename_Chaotic.setEnabled(input);
		setup_Formats.setEnabled(input);
		jpg.setEnabled(input);
		gif.setEnabled(input);
		bmp.setEnabled(input);
		png.setEnabled(input);
		txt.setEnabled(input);
		mp4.setEnabled(input);
		avi.setEnabled(input);
		mpg.setEnabled(input);
		mkv.setEnabled(input);
		m3gp.setEnabled(input);
		mp3.setEnabled(input);
		wav.setEnabled(input);
		delete.setEnabled(input);
		renameByPattern.setEnabled(input);
	}
	
	
	
}
