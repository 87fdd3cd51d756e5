/*
 * Performs batch file operations under one base directory through shared static state. init must
 * run first: it stores the settings flags, calls reset, takes the base path from pathdouble or
 * tool.getCBD() and fills workFs, recursively when settings[0] is set. The other operations walk
 * workFs or path to find and delete duplicates by hash, rename files, split them into numbered
 * folders, collect or flatten folders, resize or convert images, and sort images and mp4 files by
 * size. Most drive current_int and count_Files as progress values, write status text to Window
 * labels and set current_int back to 0 when done.
 */
import ElvaRo.MainToolkit;

import com.googlecode.mp4parser.authoring.Movie;
import com.googlecode.mp4parser.authoring.Track;
import com.googlecode.mp4parser.authoring.container.mp4.MovieCreator;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.stream.ImageInputStream;
import javax.swing.ImageIcon;

public class Processor 
{
    static MainToolkit tool = new MainToolkit();
    /**
     * Working list filled by init; most operations iterate it, and deleteCopyes takes deleted
     * copies out of it.
     */
    public static ArrayList <File> workFs = new ArrayList<File>();
    /**
     * Files whose hash matched one seen earlier in searchCopy; deleteCopyes deletes them and
     * clears the list.
     */
    public static ArrayList <File> copyes = new ArrayList<File>();
    /**
     * Hashes kept across runs when settings[3] is set: searchCopy preloads them and adds its own
     * at the end, and reset leaves them in place.
     */
    public static ArrayList <String> copyes_str = new ArrayList<String>();
    /**
     * Public progress position, counted up by each operation and set back to 0 at its end;
     * count_Files holds the matching total.
     */
    public static int current_int = 0;
    public static int count_Files = 0;
    
    /**
     * Flags given to init. The indices read here: 0 recursive scan and empty-folder removal, 3
     * keep duplicate records between runs, 7 shuffle before renaming, 8 filter by extension, 26
     * name by pattern.
     */
    static boolean[] settings;
    static String path = "";
    /**
     * Holds bytes while searchCopy runs, through DataTransfer.setSize, and whole megabytes once it
     * ends.
     */
    static long copyes_size_int = 0; 
    static int deletedCopy = 0; 
    static int deletedFolders = 0;
    /**
     * Name of the folder under path that elevator and elevator2 gather directories into.
     */
    static String elevate_to = "Collected";
    static String message = "";
    static long count_resized = 0;
    static int resized = 0;
    /**
     * Number of Multi threads created and not yet finished; the constructor raises it and run
     * lowers it.
     */
    static AtomicInteger proc = new AtomicInteger();
    /**
     * When not null, used in place of tool.getCBD() as the base directory in init.
     */
    static String pathdouble = null;
    public void init(boolean[] settings, ArrayList <String> exceptions)
    {
        Processor.settings = settings;
        // reset reads settings[3], so settings has to be stored first.
        reset();
        String path = tool.getCBD();    
        if(Processor.pathdouble != null)
         path = Processor.pathdouble;
        Processor.path = path;
        if(settings[0])
         workFs = tool.scanDirReq(path);
        else
        {
        	File fs[] = tool.scanDir(path);
        	for(File curent : fs)
             workFs.add(curent);
        }
        // Removes every file whose extension, as getFileExtension gives it, fails
        // tool.contains(exceptions, ...). Files to drop are gathered first and removed in a second
        // loop, so workFs is not changed while it is being iterated.
        if(settings[8] == true)
        {
        	Window.info_status.setText("Analyzing formats...");
        	ArrayList <File> exc = new ArrayList<File>();
        	count_Files = workFs.size();
        	for(File curent : workFs)
        	{
        		current_int++;
        		String absoluteName = getFileExtension(curent);
        		if(!tool.contains(exceptions, absoluteName) )  
        		exc.add(curent);
        	}
        	current_int = 0;
            count_Files = exc.size();
            Window.info_status.setText("Loading...");
            for(File curent : exc)
            {
               	current_int++;
               	workFs.remove(curent);
            }
            current_int = 0;
        }
        count_Files = workFs.size();
    }
    
    /**
     * Moves each directory's files into numbered folders path/<dirName>1, <dirName>2, ... with at
     * most input files each. Example: input 100 and 250 files gives 100, 100 and 50. The numbering
     * goes on from one source directory to the next, and each source starts a folder of its own, so
     * no folder takes more than input files or two files of the same name. If input is 0 or less,
     * no file is moved.
     */
    public void restructurize(int input)
    {
    	ArrayList <File[]> bufer = new ArrayList<File[]>();
    	ArrayList <File> bufer0 = new ArrayList<File>();
    	// count_Files is borrowed for per-source progress below and given back at the end.
    	int bufer1 = count_Files;
    	current_int = 0;
    	int hasdir = 0;
    	// The sources are the directories found below path, or path itself when there is none; the
    	// list is taken before any numbered folder exists, so the new folders are never sources.
    	for(File curent : tool.scanDirReq(path))
    	{
    		if(curent.isDirectory())
    		{
    			hasdir++;
    			bufer0.add(curent);
    		}
    	}
    	if(hasdir == 0)
    	 bufer0.add(new File(path));
    	count_Files = bufer0.size();
    	for(File curent : bufer0)
        {
        	current_int++;
        	bufer.add(tool.scanDir(curent.getAbsolutePath()));
        }
        current_int = 0;
        int info = 0;
        int bufer2 = 0;
        int counter = 1;
        for(File[] curent1 : bufer)
        {
        	count_Files = curent1.length;
        	info++;
        	// A source that follows a part-filled folder starts the next one.
        	if(bufer2 != 0)
        	{
        	 bufer2 = 0;
        	 counter++;
        	}
        	Window.info_4.setText(">_" + info + File.separator + bufer.size());
        	for(File curent2 : curent1)
        	{
        		current_int++;
        		bufer2++;
        		String name = curent2.getName();
        		String dir = new File(path).getName();
        		// Example: path /data/Photos with counter 2 gives /data/Photos/Photos2/.
        		String newdir = path + File.separator + dir + counter + File.separator;
        		new File(newdir).mkdirs();
        		if(bufer2 <= input)
        		 curent2.renameTo(new File(newdir + name));
        		// Reaching input closes the folder, so with input 100 the 101st file of a source
        		// goes to the next number.
        		if(bufer2 == input)
        		{
        		 bufer2 = 0;
        		 counter++;
        		}
        	}
        	current_int = 0;
        }
        current_int = 0;
        count_Files = bufer1;
    }
    
    public static void deleteAll() 
    {
    	// current_int counts only the deletions that succeeded; File.delete fails on a non-empty
    	// directory.
    	for(File curent : workFs)
        {
    		if(curent.delete())
    	     current_int++;
        }
    	current_int = 0;
    }
    
    /**
     * Bundles the running count and byte total of searchCopy's workers; each setter also copies
     * the value into the matching static field or window label, and callers lock the instance
     * around each read-then-set pair so no increment is lost.
     */
    static class DataTransfer
    {
        private int counter = 0;
        private long size = 0;
        
        public void setStatusText(String statusText)
        {
            Window.info_status.setText(statusText);
        }
        
        public void setMessage1(String message1)
        {
            Window.info_2.setText(message1);
        }
        
        public void setMessage2(String message2)
        {
            Window.info_3.setText(message2);
        }
        
        public int getCounter()
        {
            return counter;
        }
        
        public void setCounter(int counter)
        {
            Processor.current_int = counter;
            this.counter = counter;
        }
        
        public long getSize()
        {
            return size;
        }
        
        public void setSize(long size)
        {
            Processor.copyes_size_int = size;
            this.size = size;
        }
    }
    
    public static void searchCopy() throws InterruptedException
    {
        final List <String> bufer = Collections.synchronizedList(new ArrayList <String>());
        // With settings[3], hashes from earlier runs are loaded, so a file equal to one seen
        // before counts as a copy even when that earlier file is not in workFs.
        if(settings[3] == true)
        bufer.addAll(copyes_str);
        DataTransfer dataTransfer = new DataTransfer();
        // Sorting by lower-case name sets the order in which files are handed to the workers.
        Collections.sort(workFs, new Comparator<File>(){
            @Override
            public int compare(File o1, File o2) {
                return o1.getName().toLowerCase().compareTo(o2.getName().toLowerCase());
            }
        });
        // Four worker threads hash files in parallel; the loop only submits tasks.
        ExecutorService es = Executors.newFixedThreadPool(4);
        for(final File current : workFs )
        {
        	es.submit(new Runnable()
    		{
    		    public void run()
    		    {
    		    	current_int++;
    		    	synchronized (dataTransfer)
    		    	{
    		    	 dataTransfer.setCounter(dataTransfer.getCounter() + 1);
    		    	 dataTransfer.setStatusText("Check copy: " + dataTransfer.getCounter());
                    }
    		       if(current.isFile())
    		        try
    		    	{
    		          String curentPath = current.getAbsolutePath();
                      String bufer2 = tool.getMD5F(curentPath);
                      // The first file with a given MD5 is recorded in bufer. Any later file with
                      // the same hash goes into copyes, and its size is added in bytes. The check
                      // and the record are one step, so two workers cannot both miss a hash.
                      boolean known;
                      synchronized (bufer)
                      {
                       known = bufer.contains(bufer2);
                       if(!known)
                        bufer.add(bufer2);
                      }
                      if(known == true)
                      {
                          synchronized (copyes)
                          {
                           copyes.add(current);
                          }
                          synchronized (dataTransfer)
                          {
                           dataTransfer.setSize(dataTransfer.getSize() + current.length());
                           dataTransfer.setMessage1(">_Finded: " + copyes.size());
                           dataTransfer.setMessage2(">_Finded: " + (copyes_size_int/1024/1024) + "MB");
                          }
    		    	  }
               	  }
             	   catch (Exception e)
               	   {
               		 // A failed hash is printed and only that file is skipped.
               		 e.printStackTrace();
               	   }
    		    }
    		});
        }
        es.shutdown();
        // Blocks until every task is done, waiting up to 360 days.
        es.awaitTermination(360, TimeUnit.DAYS);
        // Bytes become whole megabytes: 5,767,168 bytes gives 5.
        copyes_size_int = dataTransfer.getSize()/1024/1024;
        current_int = 0;
        // Every hash in bufer, preloaded ones included, is added for the next run.
        if(settings[3] == true)
        copyes_str.addAll(bufer);
    }
    
    public static void deleteCopyes()
    {
    	// count_Files is saved, counts down the copies left during the loop, and is restored
    	// afterwards.
    	int bufer = count_Files;
    	count_Files = copyes.size();
    	deletedCopy = 0;
    	for(File copy : copyes)
    	{
    		workFs.remove(copy);
    		copy.delete();
    		current_int++;
    		count_Files--;
    	}
    	// deletedCopy takes the number of copies processed from current_int.
    	deletedCopy = current_int;
    	current_int = 0;
    	count_Files = bufer;
    	copyes.clear();
    }
    
    public static void reset() 
    {
    	// settings must be set before this runs. With settings[3] set, copyes and copyes_str are
    	// kept, so duplicates and hashes found earlier carry into the next run.
    	workFs = new ArrayList<File>();
    	if(settings[3] == false)
    	{
    	 copyes = new ArrayList<File>();
    	 copyes_str = new ArrayList<String>();
    	}
    	deletedFolders = 0;
    	deletedCopy = 0;
    	current_int = 0;
    	copyes_size_int = 0;
    	count_Files = 0;
    }
    
    public static void elevator() 
    {
    	// Each top-level directory first has its nested directories pulled up by elevator2, then
    	// is itself moved into path/elevate_to. Example: path/A/B/C ends as Collected/A,
    	// Collected/B and Collected/C, each holding its own files.
    	File[] fs = tool.scanDir(path);
    	for(File f : fs)
    	{
    		current_int++;
    		if(f.isDirectory())
    		{
    			elevator2(f.getAbsolutePath());
    			new File(path + File.separator + elevate_to).mkdirs();
    			// If the move fails, as when a folder of that name is already in path/elevate_to,
    			// the entries are moved one by one into that folder.
    			if(!f.renameTo(new File(path + File.separator + elevate_to + File.separator + f.getName())))
    			{
    				File[] ff = f.listFiles();
    				for(File f2 : ff)
    				{
    					// current_int is raised per entry and lowered again for each entry that
    					// was not moved.
    					current_int++;
    					// A name already taken in the folder of the same name is not overwritten.
    					File target = new File(path + File.separator + elevate_to + File.separator + f.getName() + File.separator + f2.getName());
    					if(target.exists() || !f2.renameTo(target))
    					 current_int--;
    				}
    			}
    		}
    	}
    	current_int = 0;
    }
    
    /**
     * Recursion comes before the move, so the deepest directories reach path/elevate_to first and
     * each parent is moved after its subdirectories.
     */
    public static void elevator2(String input) 
    {
    	File[] fs = tool.scanDir(input);
    	for(File f : fs)
    	{
    		current_int++;
    		if(f.isDirectory())
    		{
    			elevator2(f.getAbsolutePath());
    			new File(path + File.separator + elevate_to  + File.separator).mkdirs();
    			String newfold = path + File.separator + elevate_to + File.separator + f.getName();
    			if(!f.renameTo(new File(newfold)))
    			{
    				tool.k(f.getAbsolutePath());
    				tool.k(path + File.separator + elevate_to + File.separator + f.getName());
    				tool.k("next");
    				// When the directory cannot be moved whole, its entries go one by one into the
    				// folder of the same name; entries that cannot move stay behind.
    				File[] fs2 = tool.scanDir(f.getAbsolutePath());
    				for(File cur : fs2)
    				{
    					// A name already taken in the folder of the same name is not overwritten.
    					if(!new File(newfold + File.separator + cur.getName()).exists())
    					 cur.renameTo(new File(newfold + File.separator + cur.getName()));
    				}
    			}
    		}
    	}
    }
    
    public static void renameNormal(String pattern, int startCounter) 
    {
        // Shuffle or sort files based on settings
        if (settings[7] == true) {
            Collections.shuffle(workFs);
        } else {
            Collections.sort(workFs, Comparator.comparing(o -> o.getName().toLowerCase()));
        }

        // Without settings[26], each file is named with this millisecond value plus one per file
        // already renamed, so names stay distinct within a run; the third file gets time + 2.
        long time = System.currentTimeMillis();
        int fileNameCounter = startCounter;

        // Iterate through each file and rename
        for (File curent : workFs) {
            current_int++;
            Window.info_status.setText("Rename :" + current_int);

            if (curent.isFile()) {
                // Only files raise the counter, so with startCounter 0 the first file gets 1 even
                // if directories come before it.
                fileNameCounter++;

                // Generate the new file name with path and extension
                String newName = generateNewName(curent, time, fileNameCounter, pattern);

                // Rename the file
                curent.renameTo(new File(newName));

                // Increment the time for unique timestamp-based naming
                time++;
            }
        }

        // Reset counter after renaming all files
        current_int = 0;
    }

    // Helper method to generate new file name
    private static String generateNewName(File file, long time, int counter, String pattern) {
        String newPath = file.getParent(); // Get the directory of the file
        String extension = getFileExtension(file); // Get file extension

        // Check if extension is not null or empty, and append "."
        if (extension != null && !extension.isEmpty()) {
            extension = "." + extension;
        } else {
            extension = "";  // No extension if file doesn't have one
        }

        // Generate new file name based on the settings and pattern
        String newName;
        // Example: pattern photo_[x] with counter 7 on a.jpg gives photo_7.jpg in the same folder.
        // String.replace is literal and swaps every [x] in the pattern.
        if (!settings[26]) {
            newName = newPath + File.separator + time + extension;
        } else {
            newName = newPath + File.separator + pattern.replace("[x]", counter + "") + extension;
        }

        return newName;
    }
    
    public static void deleteEmptyDirs(String path) 
    {
    	// Nothing happens unless settings[0] is set. Subfolders are handled before their parent is
    	// checked, so a folder holding only empty folders becomes empty and goes in the same pass:
    	// A/B/C with no files removes C, then B, then A, but never path itself.
    	if(settings[0])
    	{
    		File[] fs = tool.scanDir(path);
    		for(File f : fs)
    		{
    			if(f.isDirectory())
    			{
    				deleteEmptyDirs(f.getAbsolutePath());
    				File[] fs2 = f.listFiles();
    				// listFiles gives null when the entry cannot be listed; that case is deleted
    				// like an empty folder.
    				if(fs2 == null)
    				{
    					f.delete();
    					deletedFolders++;
    				}
    				else if(fs2.length == 0)
    				{
    					f.delete();
    					deletedFolders++;
    				}
    			}
    		}
    	}
    }
    
    /**
     * Resizes one already decoded image on its own thread, saves a copy of the original under
     * path/Original, overwrites the file in its own format and adds the bytes saved to
     * count_resized. As an inner class it is created from an instance method such as
     * convertDimension.
     */
    public class Multi extends Thread
    {
    	File curent;
    	int wid = 0;
    	int hei = 0;
    	BufferedImage img;
    	String extension;
    	public Multi(File curent, int wid, int hei, BufferedImage img, String extension)
    	{
    		// Raised here, in the creating thread before start, so the wait loops in
    		// convertDimension already count this thread.
    		proc.incrementAndGet();
    		this.curent = curent;
    		this.wid = wid;
    		this.hei = hei;
    		this.img = img;
    		this.extension = extension;
    	}
    	public void run()
    	{
    		Window.info_2.setText(">_Resized: " + resized);
    		ImageIcon image = new ImageIcon(img);
    		img = new MainToolkit().toBufferedImage(new MainToolkit().resizeImage(image, wid, hei).getImage());
    		String miniout = "";
    		String curentAbsolute = curent.getAbsolutePath();
    		String pathAbsolute = tool.replace(path,  "\\\\|/", "~~");
    		curentAbsolute = tool.replace(curentAbsolute,  "\\\\|/", "~~");
    		// The backup folder mirrors the file's place: the base path's segment count is taken
    		// from the file's, and that many trailing segments plus one are kept, less the file
    		// name. Example: path /data/pics and /data/pics/a/b/x.jpg give 6 and 3 segments, keep
    		// pics, a, b, x.jpg and yield pics/a/b/, so the copy goes to
    		// /data/pics/Original/pics/a/b/x.jpg.
    		int bufer1 = curentAbsolute.split("~~").length;
    		int bufer2 = pathAbsolute.split("~~").length;
    		bufer1 = bufer1 - bufer2;
    		String[] bufer3 = curentAbsolute.split("~~");
    		ArrayList <String> list = new ArrayList<String>();
    	    for(int i = bufer3.length-1; i >= bufer3.length - 1 - bufer1;i--)
    		list.add(bufer3[i]);
    		Collections.reverse(list);
    		int count = 0;
    		for(String str : list)
    		{
    			if(count != list.size() - 1)
    			 miniout = miniout + str + File.separator;
    		    count++;
    		}
    		new File(path + "/Original/" + miniout).mkdirs();
    		File dest = new File(path + File.separator + "Original" + File.separator + miniout + curent.getName());
    		tool.copy(curent , dest);
    		String wrtimg = curent.getParent() + File.separator + curent.getName();
    		curent = new File(wrtimg);
    		// Size before the write; after it, stop_size is the bytes saved, negative if the new
    		// file is larger.
    		long start_size = curent.length();
    		try
    		{
    			if(extension.equalsIgnoreCase("jpg") || extension.equalsIgnoreCase("jpeg"))
     		       ImageIO.write(img,"jpg",curent);
    			if(extension.equalsIgnoreCase("png"))
         		       ImageIO.write(img,"png",curent);
    			if(extension.equalsIgnoreCase("tiff"))
      		       ImageIO.write(img,"tiff",curent);
    			if(extension.equalsIgnoreCase("gif"))
      		       ImageIO.write(img,"gif",curent);
    			if(extension.equalsIgnoreCase("bmp"))
      		       ImageIO.write(img,"bmp",curent);
    		    long stop_size = start_size - curent.length();
    		    // Several resize threads add here at once, so each addition is made under one lock.
    		    synchronized (Processor.class)
    		    {
    		     count_resized = count_resized + stop_size;
    		     Window.info_3.setText(">_Win: " + (count_resized/1024/1024) + " MB");
    		    }
    		}
    		catch(Exception e)
    		{
    			tool.k(e);
    		}
    		// Lowered after the try, so a failed write still lets convertDimension finish waiting.
    		proc.decrementAndGet();
    	}
    }
    
    public void convertDimension(int wid, int hei)
    {
    	current_int = 0;
    	for(File curent : workFs)
    	{
           current_int++;
           if(curent.isDirectory())
           continue;
           String extension = getFileExtension(curent);
           if (extension.equalsIgnoreCase("jpeg") || extension.equalsIgnoreCase("jpg") || extension.equalsIgnoreCase("png") || extension.equalsIgnoreCase("gif") || extension.equalsIgnoreCase("bmp") || extension.equalsIgnoreCase("tiff")) 
           {
           }
           else
            continue;
           // No more images are read while every core has a resize running, so decoded images do
           // not pile up in memory.
           while(proc.get() >= Runtime.getRuntime().availableProcessors())
            tool.sleep(10);
           BufferedImage img = toBufImg(curent);
           // Only images wider than wid or taller than hei are resized. Each one gets its own
           // thread, at most one per core at a time.
           if(img == null || (img.getWidth() <= wid && img.getHeight() <= hei))
           continue;
           // Example: with wid 1920 and hei 1080, a 1920x1200 image gets here and a 1600x900 one
           // does not. resized counts images handed to threads.
           resized++;
           new Multi(curent, wid, hei, img, extension).start();
    	}
    	// The method returns only after every resize thread has lowered proc to 0, polling once
    	// per tool.sleepS(1).
    	while(proc.get() > 0)
    	{
    		tool.k(proc + " PR");
    		tool.sleepS(1);
    	}
    	current_int = 0;
    }
    
    public void convertToJpg()
    {
        current_int = 0;
        String targetExtension = "jpg";
        
        for(File current : workFs)
        {
            current_int++;
            if(current.isDirectory())
            {
                continue;
            }
            
            // Only names ending in lower-case .png are converted; other files, .PNG included, are
            // passed over.
            if(!(current.getName().endsWith(".png")))
            {
                continue;
            }
            
            BufferedImage img = toBufImg(current);
            // A PNG that cannot be decoded is only renamed to .jpg, without re-encoding.
            if(img == null)
            {
                String fileName = current.getAbsolutePath().replace("." + getFileExtension(current), "." + targetExtension);
                current.renameTo(new File(fileName));
                continue;
            }
            
            // TYPE_INT_RGB has no alpha channel; drawing with a black background turns transparent
            // pixels black.
            BufferedImage newImg = new BufferedImage(img.getWidth(), img.getHeight(), BufferedImage.TYPE_INT_RGB);
    newImg.createGraphics().drawImage(img, 0, 0, Color.BLACK, null);
    
            try
            {
            String fileName = current.getAbsolutePath().replace("." + getFileExtension(current), "." + targetExtension);
                        ImageIO.write(newImg, targetExtension, new File(fileName));
                        // The PNG is deleted only after ImageIO.write returned without an
                        // IOException.
                        current.delete();
                    }
            catch (IOException e)
            {
        e.printStackTrace();
                    }
        }        
        current_int = 0;
    }
    
    public void moveGivenDimensions(int wid, int hei) {
    	current_int = 0;
    	 // Create an ExecutorService with a fixed number of threads (e.g., 4)
        ExecutorService es = Executors.newFixedThreadPool(4);

        // Define a counter
        AtomicInteger counter = new AtomicInteger(0);

        // Iterate over files in the workFs
        for (File current : workFs) {
            es.submit(() -> {
                // current_int is the number of tasks started, kept in an AtomicInteger since four
                // workers raise it.
                current_int = counter.addAndGet(1);
                if (current.isDirectory()) {
                    return;
                }

                String extension = getFileExtension(current);
                if (extension.equalsIgnoreCase("jpeg") || extension.equalsIgnoreCase("jpg") ||
                    extension.equalsIgnoreCase("png") || extension.equalsIgnoreCase("gif") ||
                    extension.equalsIgnoreCase("bmp") || extension.equalsIgnoreCase("tiff")) {
                    
                    BufferedImage img = toBufImg(current);
                    if (img == null) {
                        return;
                    }

                    // Check image dimensions
                    if (img.getWidth() <= wid && img.getHeight() <= hei) {
                        // Images no larger than wid by hei in both directions move to
                        // path/<wid>x<hei>, keeping their folder below path; Pattern.quote makes
                        // the base path match literally. Example: path /p and /p/a/x.png of
                        // 800x600, with wid 1024 and hei 768, give /p/1024x768/a/x.png.
                        String middlePath = current.getParent().replaceFirst(Pattern.quote(path), "");
                        String newPath = path + File.separator + wid + "x" + hei + middlePath;
                        new File(newPath).mkdirs();
                        System.out.println("new Location is " + newPath + File.separator + current.getName());
                        current.renameTo(new File(newPath + File.separator + current.getName()));
                    }
                }
            });
        }

        // Shutdown the executor and wait for all tasks to complete
        es.shutdown();
        try {
            // Waits for every task to finish, up to 365 days.
            es.awaitTermination(365, TimeUnit.DAYS);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        current_int = 0;
    }

    
    private static String getFileExtension(File file) {
        // Returns the text after the last dot, as gz for a.tar.gz; a name with no dot, or whose
        // only dot is its first character as in .hidden, gives an empty string.
        String fileName = file.getName();
        
        // Check if the file name contains a dot (.)
        if (fileName.lastIndexOf(".") != -1 && fileName.lastIndexOf(".") != 0) {
            return fileName.substring(fileName.lastIndexOf(".") + 1);
        }
        
        return ""; // Return an empty string if no extension is found
    }
    
    private static BufferedImage toBufImg(File f)
    {
    	// The extension is the last dot-separated part of the name, or the whole name if it has no
    	// dot. Only jpg, jpeg, png, gif and bmp get a reader; any other leaves iterator null, and
    	// the exception from next() returns null, as any read failure does.
    	String[] bufer = f.getName().split("\\.");
    	int last = bufer.length;
    	String extension = "";
    	if(last > 0)
    	{
    		extension = bufer[last - 1];
    	}
    	try
   	    {
    	  Iterator <ImageReader> iterator = null;
    	  if(extension.equalsIgnoreCase("jpg") || extension.equalsIgnoreCase("jpeg"))
          iterator = ImageIO.getImageReadersByFormatName("jpg");
    	  if(extension.equalsIgnoreCase("png"))
          iterator = ImageIO.getImageReadersByFormatName("png");
    	  if(extension.equalsIgnoreCase("gif"))
          iterator = ImageIO.getImageReadersByFormatName("gif");
    	  if(extension.equalsIgnoreCase("bmp"))
          iterator = ImageIO.getImageReadersByFormatName("bmp");
     
           ImageReader reader = iterator.next();
           try(ImageInputStream imageIn = ImageIO.createImageInputStream(f))
           {
            reader.setInput(imageIn);
     
            // Only the first image in the file is read, so an animated GIF gives its first frame.
            BufferedImage image = reader.read(0);
   	        return image;
           }
           finally
           {
            reader.dispose();
           }
   	    }
        catch(Exception e)
        {
        	// A reader wraps the stop from Abort; it must still end the run, not skip one image.
        	if(e.getCause() instanceof ThreadDeath)
        	 throw (ThreadDeath)e.getCause();
        	return null;
        }
    }
    
    public static boolean prepareIMG(BufferedImage img) 
    {
    	boolean out = false;
    	// getRGB fills one int per pixel, row by row, in the default ARGB form.
    	int[] result = img.getRGB(0,0,img.getWidth(),img.getHeight(),null,0,img.getWidth());
    	
    	int maxRange = getMaximalRange(result);
    	normalize(result, maxRange);
    	return out;
    }
    
    /**
     * Returns the largest of the negated inputs, floored at 0, which is the size of the most
     * negative entry. Example: [-5, 3, -9] gives 9 and [1, 2] gives 0. Opaque ARGB pixels are
     * negative ints, since their alpha byte sets the sign bit.
     */
    public static int getMaximalRange(int[] input) 
    {
    	int minbuf = 0;
    	for(int here = 0; here < input.length; here++) 
    	{
    		int exc = input[here];
    	    exc = exc * -1;
    	    if(exc > minbuf)
    	     minbuf = exc;
    	}
    	return minbuf;
    }
    
    /**
     * Divides each value by max as a double. Example: [-9, 3] with max 9 gives [-1.0, 0.333...]; a
     * max of 0 gives infinities, or NaN for a 0 entry, rather than an exception.
     */
    public static double[] normalize(int[] input, int max)
    {
        double[] out = new double[input.length];
    	
    	for(int i = 0; i < input.length;i++)
    	{
    		 int exc = input[i];
    		 double curx = (exc * 1.0)/max;
    		 out[i] = curx;
    	}
    	return out;
    }
    
    
    public void sortMp4() 
    {
    	current_int = 0;
    	for(File file : workFs) 
    	{
    		current_int++;
    		if(file.isDirectory()) continue;
    		// Only names ending in lower-case .mp4 are handled.
    		if(!(file.getName().endsWith(".mp4"))) continue;
    		
    		double[] dimms = getDimensions(file.getAbsolutePath());
    		if(dimms == null) continue;
    		
    		System.out.println(dimms[0] + " " + dimms[1]);
    		
    		// getDimensions returns height first, so a track 1920 wide and 1080 high makes a
    		// folder named 1080X1920 beside the file.
    		String newFolderName = "" + (int)dimms[0] + "X" +  (int)dimms[1];
    		File folder = new File(file.getParentFile().getAbsolutePath() + "/" + newFolderName);
    		folder.mkdirs();
    		File newAbsoluteName = new File(folder.getAbsolutePath() + "/" + file.getName());
    		file.renameTo(newAbsoluteName);
    	}
    	current_int = 0;
    }
    
    private double[] getDimensions(String path)
    {
    	double[] out = null; 
    	try
    	{
    		Movie movie = MovieCreator.build(path);
    		
    		List<Track> traks = movie.getTracks();
    		
    		// Every track is checked and the last one with non-zero height and width wins; out
    		// stays null when no track qualifies or parsing fails.
    		for(Track track : traks)
    		{
    			double height = track.getTrackMetaData().getHeight();
    			double width = track.getTrackMetaData().getWidth();
    			if(height != 0 && width != 0)
    			{
    				out = new double[2];
    				out[0] = height;
    				out[1] = width;
    			}
    		}
    	}
        // A file with no movie box (a text file, a download cut short) makes the parser throw
        // a NullPointerException; it is skipped like an unreadable one.
        catch(IOException | NullPointerException e)
        {
        	System.out.println(e.getMessage());
        }
        return out;
    }
    
    public void lift()
    {
    	current_int = 0;
    	for(File file : workFs)
    	{
    		current_int++;
    		if(file.isDirectory()) continue;
    		// Every file is moved straight into path, which flattens the tree. A file whose name is
    		// already taken there stays where it is, so nothing is overwritten.
    		String newName = path + File.separator + file.getName();
    		System.out.println(newName);
    		if(!new File(newName).exists())
    		 file.renameTo(new File(newName));
    		
    	}
    	current_int = 0;
    }
}
