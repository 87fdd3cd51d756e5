/*
 * General-purpose helpers, called through an instance, for writing and reading files, line-based
 * file edits, directory listing and recursive search, joining and matching strings, timing and
 * sleeping, console printing, MD5 hashing, image scaling and recursive counting. The class holds
 * no fields, so each result depends only on the arguments and on the file system, clipboard or
 * clock. Many methods build on others: the STR and single-result search variants wrap
 * searchFolders, searchSeqFolders, searchFiles and searchSeqFiles, the scanDir and readLines
 * families go through fullPathToFile, and deleteFirstnLines appends through fastWrite one line at
 * a time. Most I/O failures are caught and printed, so callers get null, an empty value or a
 * skipped write instead of an exception; readLinesEx lets them propagate.
 */
package ElvaRo;

import java.awt.Graphics;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.CharArrayWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.lang.reflect.Array;
import java.math.BigInteger;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Scanner;

import javax.swing.ImageIcon;

public class MainToolkit {
	
	
	/**
	 * Defaults to rewrite true, so the target is replaced; path and file are concatenated as
	 * given, so path must end with "/".
	 */
	public void fastWrite(String data, String path, String file) {
		fastWrite(data, path, file, true);
	}

	public void fastWrite(String data, String path, String file, boolean rewrite) {
		fastWrite(data, path + file, rewrite);
	}

	public void fastWrite(String data, String destination) {
		fastWrite(data,destination, true);
	}

	/**
	 * With rewrite false the file is opened at its end and, if it is not empty, \r\n is written
	 * before data, so each call adds one line; with rewrite true the old file is deleted and data
	 * alone is written. Parent directories come from the text up to the last "/", and a
	 * destination without "/" gives an empty root. Text is encoded with the platform default
	 * charset, and any exception is only printed.
	 */
	public void fastWrite(String data, String destination, boolean rewrite) {
		try {
			String root = destination.substring(0,destination.lastIndexOf("/")+1);
			new File(root).mkdirs();
			if (rewrite == false) {
				RandomAccessFile file = new RandomAccessFile(destination,"rw");
				file.seek(file.length());
				// The separator goes before the new data, never after, so the file carries no
				// trailing line break: appending "a" and then "b" to an empty file yields
				// "a\r\nb".
				if (file.length()!=0) file.write("\r\n".getBytes());
				file.write(data.getBytes());
				file.close();
			}
			if (rewrite) {
				// Deleting first matters because RandomAccessFile in "rw" mode does not truncate;
				// shorter data written over a longer file would leave the old tail in place.
				new File(destination).delete();
				RandomAccessFile file = new RandomAccessFile(destination,"rw");
				file.write(data.getBytes());
				file.close();
			}
		} catch (Exception e	) {e.printStackTrace();};
	}
	
	/**
	 * Counts lines by reading each one with a Scanner and prints a progress message every million
	 * lines; a missing file prints the trace and returns 0.
	 */
	public long countLines(File f) {
		long out = 0;
		try {
			Scanner in = new Scanner(f);
			while (in.hasNextLine()) {
					in.nextLine();
					out++;
					if (out%1000000==0)k("SYS: "+out/1000000+" lines");
			}
			try {in.close();} catch (Exception e) {e.printStackTrace();};
		} catch (FileNotFoundException e) {e.printStackTrace();};
		return out;
	}
	
	/**
	 * Copies every line after the first countFirstReplace lines of f to path+file, one fastWrite
	 * append per line, so the target gets \r\n line endings and the copied lines follow any
	 * content it already has. The source file is not changed. Example: lines a,b,c,d with
	 * countFirstReplace 2 into an empty target give "c\r\nd".
	 */
	public void deleteFirstnLines(File f, String path, String file,
			long countFirstReplace) {
		long count = 0;
		try {
			Scanner in = new Scanner(f);
			String bufer;
			while (in.hasNextLine()) {
				bufer = in.nextLine();
				if (count < countFirstReplace) {count++; continue;};
				fastWrite(bufer, path, file,false);
			}
			try {in.close();} catch (Exception e) {e.printStackTrace();};
		} catch (FileNotFoundException e) {e.printStackTrace();};
	}

	/**
	 * Same as the four-argument version, but with a single destination path.
	 */
	public void deleteFirstnLines(File f, String destination, long countFirstReplace) {
		long count = 0;
		try {
			Scanner in = new Scanner(f);
			String bufer;
			while (in.hasNextLine()) {
				bufer = in.nextLine();
				if (count < countFirstReplace) {count++; continue;};
				fastWrite(bufer, destination, false);
			}
			try {in.close();} catch (Exception e) {e.printStackTrace();};
		} catch (FileNotFoundException e) {e.printStackTrace();};		
	}

	/**
	 * Returns the elements in a new array, dropping only the first one and only when it is empty:
	 * ["", "a", ""] gives ["a", ""]. The array needs at least one element, because str[0] is read
	 * unconditionally.
	 */
	public String[] truncateNull(String[] str) {
		ArrayList<String> str2 = new ArrayList<>();
		if (str[0].isEmpty()) {
			for (int i=1; i<str.length; i++) {
				str2.add(str[i]);
			}
		}
		else {
			for (int i=0; i<str.length; i++) {
				str2.add(str[i]);
			}	
		}
		
		String[] out = new String[str2.size()];
		out = str2.toArray(out);
		return out;
	}
	
	/**
	 * Whole seconds elapsed since x, a millisecond epoch time such as one from timeStamp; integer
	 * division truncates, so 90,500 ms gives 90.
	 */
	public int timeS(long x) {
		Date dt = new Date();
		long y = dt.getTime();
		int out = (int) ((y-x)/1000);
		return out;
	}

	/**
	 * Built on timeS, so truncation happens at each step: 90 seconds gives 1 minute, and timeH
	 * applies the same rule again.
	 */
	public int timeM(long x) {
		int out = timeS(x)/60;
		return out;
	}

	public int timeH(long x) {
		int out = timeM(x)/60;
		return out;
	}
	
	public long timeStamp() {
		Date dt = new Date();
		return dt.getTime();
	}
	
	
	/**
	 * Puts the separator only between elements: ["a","b","c"] with "," gives "a,b,c", and an empty
	 * array gives "".
	 */
	public String toSTR(String[] arr, String with) {
		String bufer = "";
		for (int i=0; i<arr.length; i++) {
			String str = arr[i];
			if (i<arr.length-1) {
				bufer = bufer + str + with;
			}
			else {
				bufer = bufer + str;
			}
		}
		return bufer;
	}
	
	public String toSTR(ArrayList<String> arr, String with) {
		String bufer = "";
		StringBuilder s1 = new StringBuilder();
		for (int i=0; i<arr.size(); i++) {
			String str = arr.get(i);
			if (i<arr.size()-1) {
				s1.append(str + with);
			}
			else {
				s1.append(str);
			}
		}
		bufer = s1.toString();
		return bufer;
	}
	
	/**
	 * Returns File.listFiles for the path, which is null when the path is not a directory or
	 * cannot be read; the callers below iterate the result directly, so they need a listable
	 * directory.
	 */
	public File[] scanDir(String path) {
		File f = fullPathToFile(path);
		File[] fs = f.listFiles();
		return fs;
	}
	
	/**
	 * Filters only the direct entries of path with a plain substring test on the name: contains
	 * true keeps names containing patern, and false keeps all the others.
	 */
	public ArrayList<File> scanDirWith (String path, String patern, boolean contains) {
		ArrayList<File> out = new ArrayList<>();
		File[] bufer = scanDir(path);
		for (File curent: bufer) {
			String fileName = curent.getName();
			if (contains) {
				if (fileName.contains(patern)) {
					out.add(curent);
				}
			}
			else {
				if (!fileName.contains(patern)) {
					out.add(curent);
				}
			}
		}
		return out;
	}
	
	/**
	 * Example: x1 0, x2 100 and width 20 give 40, the left edge that centres a 20-wide item
	 * between 0 and 100.
	 */
	public int calculateCenter(int x1, int x2, int width) { // find centre of box
		return (x2+x1-width)/2;
	}
	
	/**
	 * Recursive listing in pre-order, so each directory is added before its contents. Directories
	 * named exactly src or bin are skipped with everything under them, at every level, while files
	 * with those names are kept.
	 */
	public ArrayList<File> scanDirReq(String path) {
		ArrayList<File> out = new ArrayList<File>();
		File[] fs = scanDir(path);
		for (File curent: fs) {
			if (curent.getName().equals("src") || "bin".equals(curent.getName())) {
				if (curent.isDirectory()) {
					continue;
				}
			}
			if (curent.isFile())out.add(curent);
			else {
				out.add(curent);
				out.addAll(scanDirReq(curent.getAbsolutePath()));
			}
		}
		return out;
	}
	
	// like scanDirReq, but does not skip "src" and "bin" folders
	public ArrayList<File> scanDirReqDanger(String path) {
		ArrayList<File> out = new ArrayList<File>();
		File[] fs = scanDir(path);
		for (File curent: fs) {
			if (curent.isFile())out.add(curent);
			else {
				out.add(curent);
				out.addAll(scanDirReqDanger(curent.getAbsolutePath()));
			}
		}
		return out;
	}
	
	/**
	 * The top-level entries go into a HashSet, but subdirectories are expanded with scanDirReq, so
	 * deeper levels also skip src and bin. Being a set, the result has no defined order.
	 */
	public HashSet<File> scanDirReqHS(String path) {
		HashSet<File> out = new HashSet<File>();
		File[] fs = scanDir(path);
		for (File curent: fs) {
			if (curent.getName().equals("src") || "bin".equals(curent.getName())) {
				if (curent.isDirectory()) {
					continue;
				}
			}
			if (curent.isFile())out.add(curent);
			else {
				out.add(curent);
				out.addAll(scanDirReq(curent.getAbsolutePath()));
			}
		}
		return out;
	}
	
	public File fullPathToFile(String s) {
		File f = new File(s);
		return f;
	}
	
	/**
	 * Keeps every "/"-separated segment except the last, each followed by "/": "a/b/c.txt" gives
	 * "a/b/", and text without "/" gives "". Because split drops trailing empty segments, "a/b/"
	 * gives "a/", not "a/b/".
	 */
	public String selectPath(String s) {
		String[] bufer = s.split("/");
		StringBuilder s1 = new StringBuilder();
		for (int i=0; i<bufer.length-1; i++) {
			s1.append(bufer[i] + "/");
		}
		return s1.toString();
	}
	
	public void exit() {
		System.exit(0);
	}
	
	public boolean contains(ArrayList<String> list, String pattern) {
		for (int i=0; i<list.size(); i++) {
			if (list.get(i).equals(pattern)) return true;
		} 
		return false;
	}
	
	/**
	 * Only an ArrayList<Object> can be passed here; lists with other element types need the String
	 * overload or a cast.
	 */
	public boolean contains(ArrayList<Object> list, Object pattern) {
		for (int i=0; i<list.size(); i++) {
			if (list.get(i).equals(pattern)) return true;
		} 
		return false;
	}
	
	public boolean contains(String[] pattern, String str) {
			for (int i=0; i<pattern.length; i++) {
				if (str.equals(pattern[i])) {
					return true;
				}
			}
		return false;
	}
	
	/**
	 * True when any element contains pattern as a substring.
	 */
	public boolean containsPart(ArrayList<String> list, String pattern) {
		for (int i=0; i<list.size(); i++) {
			if (list.get(i).contains(pattern)) return true;
		} 
		return false;
	}
	
	/**
	 * The reverse of the list version: true when str contains any one of the patterns, e.g. str
	 * "report.txt" with patterns [".csv", ".txt"].
	 */
	public boolean containsPart(String[] pattern, String str) {
		for (int i=0; i<pattern.length; i++) {
			if (str.contains(pattern[i])) {
				return true;
			}
		}
	return false;
	}
	
	public String readFile(String s) {
		try {
			return read(fullPathToFile(s));
		} catch (Exception e) {e.printStackTrace(); return null;}
	}
	
	/**
	 * Every kind of line terminator becomes "\n" and no trailing one is kept, so a file that ends
	 * with a newline reads the same as one without it. A missing file prints the trace and returns
	 * "". A failure to close the Scanner is appended to a fixed log file through write.
	 */
	public String read(File f) {
		String out = "";
		try {
				Scanner in = new Scanner(f);
				StringBuilder s = new StringBuilder();
				while (in.hasNextLine()) {
					// Lines are joined with "\n": "a" and "b" become "a\nb".
					s.append(in.nextLine());
					if (in.hasNextLine()) s.append("\n");
				}
				try {in.close();} catch (Exception e) {
					write(e.toString(),"/home/someuser/Systems/","logWrite.txt", true);
				}
				out = s.toString();
				return out;
		} catch (Exception e) {e.printStackTrace();}
		return out;
	}
	
	/**
	 * Reads the raw bytes in one call and decodes them with the platform default charset, so line
	 * terminators stay exactly as stored, unlike read. The file length sets the array size, so the
	 * whole file is held in memory at once. Returns null on any failure.
	 */
	public String fastRead(File f) {
		String out = null;
		try {
			RandomAccessFile raf = new RandomAccessFile(f, "r");
			byte[] bytes = new byte[(int) raf.length()];
			raf.readFully(bytes);
			out = new String(bytes);
			raf.close();
		} catch (Exception e) {e.printStackTrace();};
		return out;
	}
	
	/**
	 * One element per line, without terminators; returns null, not an empty array, when the file
	 * cannot be opened.
	 */
	public String[] readLines(File f) {
		String[] out = null;
		try {
				ArrayList<String> result = new ArrayList<String>();
				Scanner in = new Scanner(f);
				while (in.hasNextLine()) {
					result.add(in.nextLine());
				}
				try {
				in.close();
				} catch (Exception e) { e.printStackTrace();}
				out = convertListToArr(result);
				return out;
		} catch (FileNotFoundException e) {e.printStackTrace();}
		return out;
	}
	
	/**
	 * Same as readLines, but the FileNotFoundException from opening the file reaches the caller
	 * instead of becoming null.
	 */
	public String[] readLinesEx(File f) throws Exception{
		String[] out = null;
		ArrayList<String> result = new ArrayList<String>();
		Scanner in = new Scanner(f);
		while (in.hasNextLine()) {
			result.add(in.nextLine());
		}
		try {
		in.close();
		} catch (Exception e) {}
		out = convertListToArr(result);
		return out;
	}
	
	/**
	 * A LinkedHashSet drops repeated lines and keeps the order of first appearance: lines a,b,a,c
	 * give [a,b,c]. A missing file gives an empty list.
	 */
	public ArrayList<String> readLinesUniq(File f) {
		ArrayList<String> out = new ArrayList<String>();
		LinkedHashSet<String> bufer = new LinkedHashSet<String>();
		try {
			Scanner in = new Scanner(f);

			while (in.hasNextLine()) {
				bufer.add(in.nextLine());
			}
			try {
				in.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
			out.addAll(bufer);
			return out;
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		return out;
	}
	
	public ArrayList<String> readLinesUniq(String path) {
		return readLinesUniq(new File(path));
	}
	
	public String[] readLines(String path) {
		String[] out = null;
		File f = fullPathToFile(path);
		out = readLines(f);
		return out;
	}
	
	public String[] readLinesEx(String path) throws Exception {
		String[] out = null;
		File f = fullPathToFile(path);
		out = readLinesEx(f);
		return out;
	}
	
	/**
	 * Reads line by line and stops at the first line exactly equal to input; any error, including
	 * a missing file, gives false.
	 */
	public boolean readFileContains(String input, String path) {
		try {
			BufferedReader read = new BufferedReader(new FileReader(fullPathToFile(path)));
			String line = "";
			while ((line = read.readLine())!= null) {
				if (line.equals(input)) {
					read.close();
					return true;
				}
			}
			read.close();
			return false;
		} catch (Exception e) { 
		}
		return false;
	}
	
	public String[] convertListToArr(ArrayList<String> input) {
		String[] out = new String[input.size()];
		for (int i=0; i<out.length; i++) {
			out[i] = input.get(i);
		}
		return out;
	}
	
	public ArrayList<String> convertArrToList(String[] input) {
		ArrayList<String> out = new ArrayList<String>();
		for (String str:input) {
			out.add(str);
		}
		return out;
	}
	
	/**
	 * patern is a regular expression, not literal text: replace("a.b", ".", "-") gives "---"
	 * because "." matches any character, and "$" in the replacement refers to groups.
	 */
	public String replace(String o, String patern, String patern2) {
		return o.replaceAll(patern, patern2);
	}
	
	/**
	 * Removes every regex match of patern.
	 */
	public String replace(String o, String patern) {
		return o.replaceAll(patern, "");
	}
	
	/**
	 * Splits on the regex pattern and rejoins with pattern followed by pattern2, so pattern2 lands
	 * after each separator: "a,b,c" with "," and "!" gives "a,!b,!c". The separator is re-added as
	 * written, so a pattern with metacharacters is inserted literally. Split drops trailing empty
	 * pieces, so "a,b," gives "a,!b".
	 */
	public String insertAfter(String str, String pattern, String pattern2) {
		StringBuilder out = new StringBuilder();
		String[] bufer = str.split(pattern);
		for (int i=0; i<bufer.length; i++) {
			if (i<bufer.length-1) {
				out.append(bufer[i] + pattern + pattern2);
			}
			else out.append(bufer[i]);
		}
		return out.toString();
	}
	
	/**
	 * rewrite is passed to FileWriter as its append flag: true appends object after a leading
	 * \r\n, and false replaces the file. path and name are concatenated, so path needs a trailing
	 * "/"; the path directories are created first.
	 */
	public void write(String object, String path, String name, boolean rewrite) {
        try {
            String dir = "";
            if (rewrite) object = "\r\n" + object;
            dir = path + name;
            File Path = new File(path);
            Path.mkdirs();
            // The text is staged in a CharArrayWriter and copied to the FileWriter with one
            // writeTo call, encoded with the platform default charset.
            CharArrayWriter f = new CharArrayWriter();
            char[] c = new char[object.length()];
            object.getChars(0, object.length(), c, 0);
            f.write(c);
            FileWriter f1 = new FileWriter(dir,rewrite);
            f.writeTo(f1);
            f1.close();
            f.close();
        } catch (IOException e) {e.printStackTrace();}
    }

	/**
	 * Always replaces the file, with no leading line break.
	 */
	public void write(String object, String path, String name) {
        try {
            String dir = path + name;
            File Path = new File(path);
            Path.mkdirs();
            CharArrayWriter f = new CharArrayWriter();
            char[] c = new char[object.length()];
            object.getChars(0, object.length(), c, 0);
            f.write(c);
            FileWriter f1 = new FileWriter(dir,false);
            f.writeTo(f1);
            f1.close();
            f.close();
        } catch (IOException e) {e.printStackTrace();}
	}

	/**
	 * Creates the parent directories from selectPath(pathName) and then replaces the file; a
	 * pathName without "/" is written relative to the working directory.
	 */
	public void write(String object, String pathName) {
        try {
        	File Path = new File(selectPath(pathName));
            Path.mkdirs();
            CharArrayWriter f = new CharArrayWriter();
            char[] c = new char[object.length()];
            object.getChars(0, object.length(), c, 0);
            f.write(c);
            FileWriter f1 = new FileWriter(pathName, false);
            f.writeTo(f1);
            f1.close();
            f.close();
        } catch (Exception e) {e.printStackTrace();}
	}
	
	/**
	 * Searches below absolutePath for directories named exactly folderName. Each level first
	 * collects its matches and then descends into the subdirectories that did not match, so a
	 * level's matches come before the deeper ones and a matching directory is never searched
	 * inside. Directories whose name contains "." are neither matched nor entered, and files are
	 * ignored.
	 */
	public File[] searchFolders(String absolutePath, String folderName) {
		File[] out = null;
		ArrayList<File> output = new ArrayList<File>();
		File[] bufer = null;
		ArrayList<String> recursion = new ArrayList<String>();
		for (File file:new File(absolutePath).listFiles()) {
			if (file.isDirectory()) {
				String curentFoldName = file.getName();
				if (!curentFoldName.contains(".")) {
					if (curentFoldName.equals(folderName)) {
						output.add(file);
					}
					else recursion.add(file.getAbsolutePath()+"/");
				}
			}
		}
		for (String str: recursion) {
			bufer = searchFolders(str, folderName);
			for (File f: bufer) {
				output.add(f);
			}
		}
		out = new File[output.size()];
		for (int i=0; i<output.size(); i++) {
			out[i] = output.get(i);
		}
		return out;
	}
	
	/**
	 * First result of searchFolders, or null when there is none.
	 */
	public File searchFolder(String absolutePath, String folderName) {
		File out = null;
		File[] bufer = searchFolders(absolutePath, folderName);
		if (bufer.length>0) out = bufer[0];
		return out;
	}
	
	/**
	 * Each path gets a trailing "/"; no match gives null rather than an empty array.
	 */
	public String[] searchFoldersSTR(String absolutePath, String folderName) {
		String[] out = null;
		File[] bufer = searchFolders(absolutePath, folderName);
		int leng = bufer.length;
		if (leng>0) {
			out = new String[leng];
			for (int i=0; i<leng; i++) {
				out[i] = bufer[i].getAbsolutePath()+"/";
			}
			return out;
		}
		return out;
	}
	
	/**
	 * Adds a trailing "/"; null when nothing matches.
	 */
	public String searchFolderSTR(String absolutePath, String folderName) {
		String out = null;
		File bufer = searchFolder(absolutePath, folderName);
		if (bufer!=null) { 
			out = bufer.getAbsolutePath()+"/";
		}
		return out;
	}
	
	
	public File searchSeqFolder(String absolutePath, String folderName) {
		File out = null;
		File[] bufer = searchSeqFolders(absolutePath, folderName);
		if (bufer.length>0) out = bufer[0];
		return out;
	}
	
	public String searchSeqFolderSTR(String absolutePath, String folderName) {
		String out = null;
		File bufer = searchSeqFolder(absolutePath, folderName);
		if (bufer!=null) { 
			out = bufer.getAbsolutePath()+"/";
		}
		return out;
	}
	
	
	public String[] searchSeqFoldersSTR(String absolutePath, String folderName) {
		String[] out = null;
		File[] bufer = searchSeqFolders(absolutePath, folderName);
		int leng = bufer.length;
		if (leng>0) {
			out = new String[leng];
			for (int i=0; i<leng; i++) {
				out[i] = bufer[i].getAbsolutePath()+"/";
			}
			return out;
		}
		return out;
	}
	
	/**
	 * Same walk as searchFolders, but a directory matches when its name merely contains
	 * folderName, so "data" matches "olddata2"; matching directories are still not entered.
	 */
	public File[] searchSeqFolders(String absolutePath, String folderName) {
		File[] out = null;
		ArrayList<File> output = new ArrayList<File>();
		File[] bufer = null;
		ArrayList<String> recursion = new ArrayList<String>();
		for (File file:new File(absolutePath).listFiles()) {
			if (file.isDirectory()) {
				String curentFoldName = file.getName();
				if (!curentFoldName.contains(".")) {
					if (curentFoldName.contains(folderName)) {
						output.add(file);
					}
					else recursion.add(file.getAbsolutePath()+"/");
				}
			}
		}
		for (String str: recursion) {
			bufer = searchSeqFolders(str, folderName);
			for (File f: bufer) {
				output.add(f);
			}
		}
		out = new File[output.size()];
		for (int i=0; i<output.size(); i++) {
			out[i] = output.get(i);
		}
		return out;
	}
	
	/**
	 * Collects files named exactly fileName in this directory, then recurses into subdirectories
	 * whose names contain no "."; results from this level come first.
	 */
	public File[] searchFiles(String absolutePath, String fileName) {
		File[] out = null;
		ArrayList<File> output = new ArrayList<File>();
		File[] bufer = null;
		ArrayList<String> recursion = new ArrayList<String>();
		for (File file:new File(absolutePath).listFiles()) {
			if (!file.isDirectory()) {
				String curentFileName = file.getName();
				if (curentFileName.equals(fileName)) {
					output.add(file);
				}
			}
			else {
				String curentFileName = file.getName();
				if (!curentFileName.contains(".")) recursion.add(file.getAbsolutePath()+"/");
			}
		}
		for (String str: recursion) {
			bufer = searchFiles(str, fileName);
			for (File f: bufer) {
				output.add(f);
			}
		}
		out = new File[output.size()];
		for (int i=0; i<output.size(); i++) {
			out[i] = output.get(i);
		}
		return out;
	}
	
	/**
	 * Each path, though it names a file, ends with an added "/", e.g. ".../a.txt/"; no match gives
	 * null.
	 */
	public String[] searchFilesSTR(String absolutePath, String fileName) {
		String[] out = null;
		File[] bufer = searchFiles(absolutePath, fileName);
		int leng = bufer.length;
		if (leng>0) {
			out = new String[leng];
			for (int i=0; i<leng; i++) {
				out[i] = bufer[i].getAbsolutePath()+"/";
			}
			return out;
		}
		return out;
	}
	
	public File searchFile(String absolutePath, String fileName) {
		File out = null;
		File[] bufer = searchFiles(absolutePath, fileName);
		if (bufer.length>0) out = bufer[0];
		return out;
	}
	
	public String searchFileSTR(String absolutePath, String fileName) {
		String out = null;
		File bufer = searchFile(absolutePath, fileName);
		if (bufer!=null) { 
			out = bufer.getAbsolutePath()+"/";
		}
		return out;
	}
	
	
	
	/**
	 * Like searchFiles, but a file matches when its name contains fileName, so ".java" matches
	 * every Java source.
	 */
	public File[] searchSeqFiles(String absolutePath, String fileName) {
		File[] out = null;
		ArrayList<File> output = new ArrayList<File>();
		File[] bufer = null;
		ArrayList<String> recursion = new ArrayList<String>();
		for (File file:new File(absolutePath).listFiles()) {
			if (!file.isDirectory()) {
				String curentFileName = file.getName();
				if (curentFileName.contains(fileName)) {
					output.add(file);
				}
			}
			else {
				String curentFileName = file.getName();
				if (!curentFileName.contains(".")) recursion.add(file.getAbsolutePath()+"/");
			}
		}
		for (String str: recursion) {
			bufer = searchSeqFiles(str, fileName);
			for (File f: bufer) {
				output.add(f);
			}
		}
		out = new File[output.size()];
		for (int i=0; i<output.size(); i++) {
			out[i] = output.get(i);
		}
		return out;
	}
	
	
	public String[] searchSeqFilesSTR(String absolutePath, String fileName) {
		String[] out = null;
		File[] bufer = searchSeqFiles(absolutePath, fileName);
		int leng = bufer.length;
		if (leng>0) {
			out = new String[leng];
			for (int i=0; i<leng; i++) {
				out[i] = bufer[i].getAbsolutePath()+"/";
			}
			return out;
		}
		return out;
	}
	
	
	
	public File searchSeqFile(String absolutePath, String fileName) {
		File out = null;
		File[] bufer = searchSeqFiles(absolutePath, fileName);
		if (bufer.length>0) out = bufer[0];
		return out;
	}
	
	public String searchSeqFileSTR(String absolutePath, String fileName) {
		String out = null;
		File bufer = searchSeqFile(absolutePath, fileName);
		if (bufer!=null) { 
			out = bufer.getAbsolutePath()+"/";
		}
		return out;
	}
	
	
	/**
	 * Finds the files under starts whose names contain filter, then keeps the absolute path of
	 * each one that has at least one line containing pattern. Files that cannot be opened are
	 * skipped without any message.
	 */
	public String[] searchInFiles(String starts, String pattern, String filter) {
		String[] out = null;
		File[] bufer = null;
		String bufer2 = "";
		ArrayList<String> path = new ArrayList<>();
		bufer = searchSeqFiles(starts, filter);
		for (File file:bufer) {
			try {
				Scanner in = new Scanner(file);
				while (in.hasNextLine()) {
					bufer2 = in.nextLine();
					if (bufer2.contains(pattern)) {
						path.add(file.getAbsolutePath());
						// Leaving at the first hit avoids reading the rest of the file and keeps
						// each file listed only once.
						break; 
					}
				}
				in.close();
			} catch (Exception e) {}
		}
		// Built once every file is read, so no matching file gives an empty array, not null.
		out = new String[path.size()];
		int count = 0;
		for (String str:path) {
			out[count] = str;
			count++;
		}
		return out;
	}
	
	public String searchInFile(String starts, String pattern, String filter) {
		String out = null;
		String[] bufer = searchInFiles(starts, pattern, filter);
		// Requires at least one result; an empty result throws here.
		out = bufer[0];
		return out;
	}
	
	/**
	 * Puts a backslash before each "/": "a/b" becomes a\/b. Because split discards trailing empty
	 * segments, a trailing "/" is lost, so "a/b/" also gives a\/b.
	 */
	public String ecran(String input) {
		String out = "";
		String[] bufer = input.split("/");
		for (int i=0; i<bufer.length; i++) {
			if (i!=bufer.length-1) out=out+bufer[i]+"\\/";
			else out = out+bufer[i];
		}
		return out;
	}
	
	/**
	 * Converts minutes to seconds and then to milliseconds: sleepM(2) sleeps 120,000 ms.
	 */
	public void sleepM(long x) {
		sleepS(x*60);
	}
	
	public void sleepS(long x) {
		sleep(x*1000);
	}
	
	/**
	 * An interruption ends the sleep early and is swallowed; Thread.sleep clears the interrupted
	 * status when it throws, so callers cannot see it.
	 */
	public void sleep(long x) {
        try {
            Thread.sleep(x);
        } catch(Exception e) {}
	}
	
	public void k(ArrayList<String> list) {
		for (String str:list) {
			k(str);
		}
	}
	
	/**
	 * Prints each element as s:element on its own line.
	 */
	public void k(ArrayList<String> list, String s) {
		for (String str:list) {
			k(s+":"+str);
		}
	}
	
	public void k(ArrayList<String> list, int s) {
		for (String str:list) {
			k(s+":"+str);
		}
	}  
	
	/**
	 * Every other k overload ends here, printing to standard output.
	 */
	public void k(Object o) {
		System.out.println(o);
	}
	
	public void k(Object o, Object o2) {
		System.out.println(o+":"+o2);
	}
	
	public void k(String str[]) {
		for (String str2:str) {
			k(str2);
		}
	}
	
	public void k(Object[] str) {
		for (Object str2:str) {
			k(str2);
		}
	} 
	
	// out[0]: 1 equal, 2 more words, 3/4 fewer words with matches, 5 same words in other order; out[1]: matches
	public int[] scanWords(String input, String scanIn) {
		int[] out = new int[2];
		boolean halfequals = false;
		int buferLen = 0;
		int bufer2Len = 0;
		int containsLen = 0;
		// Equality ignoring case short-circuits to code 1, with 0 matches reported, because
		// containsLen is counted only in the other branch.
		if (!input.equalsIgnoreCase(scanIn)) {
			String[] bufer = input.split(" ");
			String[] bufer2 = scanIn.split(" ");
			
			buferLen = bufer.length;
			bufer2Len = bufer2.length;
			
			// Words come from splitting on single spaces, and every equal pair is counted, so
			// repeats inflate the count: "a a" against "a" gives 2.
			for (String str:bufer) {
				for (String str2:bufer2) {
					if (str2.equalsIgnoreCase(str)) containsLen++;
				}
			}
			
			halfequals = buferLen == bufer2Len & (buferLen == containsLen);
			
			// The checks run in order and later ones overwrite earlier ones; when none applies,
			// out[0] stays 0, e.g. equal word counts with a mismatch, or fewer words and no match.
			if (halfequals) out[0] = 5;
			
			if (buferLen>bufer2Len) out[0] = 2;
			
			// Examples: "a b" against "b a" gives 5; "a c" against "a b d" gives 3 because not
			// every input word matched; "a" against "a b" gives 4.
			boolean input2pass = (buferLen < bufer2Len) & (containsLen>0);
			
			if (input2pass) {
				if (buferLen>containsLen) out[0] =3;
				else out[0] =4;
			}
		}
		else {
			out[0] = 1;
		} 
		
		out[1] = containsLen;
		return out;
	}
	
	/**
	 * Hashes the platform-default bytes of str. BigInteger with signum 1 reads the digest as
	 * unsigned, and toString(16) drops leading zeros, so the loop pads the result back to the 32
	 * hex digits of a 16-byte MD5.
	 */
	public String getMD5(String str) {
		MessageDigest messageDigest = null;
		byte[] digest = new byte[0];

		try {
			messageDigest = MessageDigest.getInstance("MD5");
			messageDigest.reset();
			messageDigest.update(str.getBytes());
			digest = messageDigest.digest();
		} catch (Exception e) {
			
			e.printStackTrace();
		}

		// Create Hex String
		BigInteger bigInt = new BigInteger(1,digest);
		String md5Hex = bigInt.toString(16);

		StringBuilder s = new StringBuilder();
		
		s.append(md5Hex);
		while( s.length() < 32 ){
			s.insert(0, "0");
		}
		
		md5Hex = s.toString();
		
		return md5Hex;
	}
	
	/**
	 * Splits str on the regex pattern, skips the text before the first occurrence and returns the
	 * first x characters after each occurrence. A piece shorter than x makes substring throw and
	 * is dropped: "id=12345;id=67" with "id=" and 3 gives ["123"].
	 */
	public ArrayList<String> findAfter(String str, String pattern, int x) {
		String[] bufer1 = str.split(pattern);
		ArrayList<String> out = new ArrayList<String>();
		int count = 0;
		for (String str2:bufer1) {
			count++;
			if (count!=1)  {
				try {
					str2 = str2.substring(0, x);
					out.add(str2);
				} catch (Exception e) {}
			}
		}
		return out;
	}
	
	/**
	 * Feeds the file to the digest in 1024-byte blocks, so large files are not held in memory;
	 * returns "" if the file cannot be read.
	 */
	public String getMD5F(String datafile) {
		String out = "";
		try{
	       MessageDigest md = MessageDigest.getInstance("MD5");
	       FileInputStream fis = new FileInputStream(datafile);
	       byte[] dataBytes = new byte[1024];
	        
	       int nread = 0; 
	        while ((nread = fis.read(dataBytes)) != -1) {
	         md.update(dataBytes, 0, nread);
	        };
	       byte[] mdbytes = md.digest();
	        
	   //convert the byte to hex format
	       StringBuffer sb = new StringBuffer("");
	       for (int i = 0; i < mdbytes.length; i++) {
	        // Adding 0x100 forces three hex digits, and dropping the first leaves two with a
	        // leading zero: byte 0x0a gives "10a", then "0a".
	        sb.append(Integer.toString((mdbytes[i] & 0xff) + 0x100, 16).substring(1));
	       }
	       fis.close();
	       out = sb.toString();
	       return out;
	      } catch (Exception e) {e.printStackTrace();}
		return out;
	}
	
	/**
	 * Encodes to UTF-8 bytes and decodes them back with the same charset; a failure prints the
	 * trace and returns the input.
	 */
	public String utf8It(String str) {
		try {
			str = new String(str.getBytes("utf-8"),"utf-8");
		} catch (Exception e) {e.printStackTrace();}
		return str;
	}
	
	/**
	 * Reads the system clipboard as text; returns "" when it holds no text or cannot be reached.
	 */
	public String getCBD() {
		String out = "";
		try {
			out= (String) Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.stringFlavor);
			out = utf8It(out);
		}
		catch(Exception e) {
			e.printStackTrace();
		}
		return out;
	}
	
	/**
	 * Shuffles the list in place, then renames each file to the current millisecond time plus its
	 * original extension, waiting a millisecond whenever the clock has not moved since the
	 * previous name so consecutive files never share a name. It ends with System.exit(0), so
	 * nothing after the call runs.
	 */
	public void renameRandom(ArrayList<File> input) {
		String bufer="";
		String razdel = "\\";
		if (detectSystem()>0) razdel="/";
		Collections.shuffle(input);
		for (File f: input) {
			Date dt = new Date();
			while (bufer.equals(""+dt.getTime())) {
				sleep(1);
				dt = new Date();
			}
			String name = bufer = ""+dt.getTime();
			String ext = getFileExtension(f);
			String path = f.getParent()+razdel;
			// A file without an extension gets ext "", so its new name ends in a bare ".".
			f.renameTo(new File(path+name+"."+ext));
		}
		System.exit(0);
	}
	
	/**
	 * Same as renameRandom without the shuffle, so the names increase in list order; it also exits
	 * the JVM.
	 */
	public void rename(ArrayList<File> input) {
		String bufer="";
		String razdel = "\\";
		if (detectSystem()>0) razdel="/";
		for (File f: input) {
			Date dt = new Date();
			while (bufer.equals(""+dt.getTime())) {
				sleep(1);
				dt = new Date();
			}
			String name = bufer = ""+dt.getTime();
			String ext = getFileExtension(f);
			String path = f.getParent()+razdel;
			f.renameTo(new File(path+name+"."+ext));
		}
		System.exit(0);
	}
	
	/**
	 * Text after the last "."; "a.tar.gz" gives "gz", while "README" and ".bashrc" (dot at index
	 * 0) give "".
	 */
	public String getFileExtension(File file) {
	    String fileName = file.getName();
	    if(fileName.lastIndexOf(".") != -1 && fileName.lastIndexOf(".") != 0)
	    return fileName.substring(fileName.lastIndexOf(".")+1);
	    else return "";
	}
	
	/**
	 * Removes empty directory trees under path and never deletes files: subdirectories are handled
	 * first, and a directory is deleted only when it holds no files directly. File.delete fails on
	 * a non-empty directory, so any directory with a file somewhere below it stays. For a missing
	 * path fList is null, and the resulting exception lands in the empty catch.
	 */
	public void delDir(String path) {
		String razdel = "\\";
		if (detectSystem()>0) razdel="/";
		path = utf8It(path);
		File file = new File(path);
		File[] fList = scanDir(path);
		int fileCount = 0;
		try {
			if (fList.length==0) {
				file.delete();
				return;
			}
			for (int i=0; i<fList.length; i++) {
				if (!fList[i].isFile())  {
					delDir(path+razdel+fList[i].getName());
				}
				if (fList[i].isFile()) {
					fileCount++;
				}
			}
			if (fileCount==0) {
				file.delete();
				return;
			}
			return;
		} catch (Exception e) {

		}
	}

	
	/**
	 * Compares os.name exactly: 1 for "Linux", 2 for "Mac OS X", 0 otherwise, so names such as
	 * "Windows 10" reach the final branch. Callers treat any value above 0 as "/" separators and 0
	 * as "\".
	 */
	public short detectSystem() {
		short out = 0;
		String operatingSystem = System.getProperty("os.name");
		if ( "Linux".equals( operatingSystem ) ) {
		    out = 1;
		} else if ( "Windows".equals( operatingSystem ) ) {
		    out = 0;
		} else if ( "Mac OS X".equals( operatingSystem ) ) {
		    out = 2;
		} else {
			out = 0;
		}
		return out;
	}
	
	/**
	 * Files.copy without options fails when dest already exists; the exception is printed and
	 * nothing is copied.
	 */
	public void copy(File source, File dest) {
		try {
			Files.copy(source.toPath(), dest.toPath());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	// Debug output of a two-dimensional array
	public void f(String[][] s) {
		if (s.length!=0) {
			// Prints each cell prefixed with its [row][column]; a null row throws inside the
			// per-row try, the trace is printed and the next row follows.
			for (int a=0; a<s.length; a++)
				try{
					for (int b=0; b<s[a].length; b++) 
						k("["+a+"]["+b+"]"+s[a][b]);
				} catch (Exception e) {e.printStackTrace();}
		}
		else return;
	}
	
	/**
	 * [0] - free
	 * [1] - total
	 * @return
	 */
	public long[] getSystemMemory() {
		// These are the JVM heap figures from Runtime, in bytes, not the machine's memory.
		long[] out = new long[2];
		out[0] = Runtime.getRuntime().freeMemory();
		out[1] = Runtime.getRuntime().totalMemory();
		return out;
	}
	
	/**
	 * Shrinks the image to fit inside wid by hei and keeps its aspect ratio; an image already
	 * within the box comes back unchanged, since nothing enlarges it. A -1 dimension tells
	 * getScaledInstance to derive that side from the ratio.
	 */
	public ImageIcon resizeImage(ImageIcon img, int wid, int hei) {
		int width = img.getIconWidth();
		int height = img.getIconHeight();

		int scaleType = Image.SCALE_REPLICATE;

		// resize instance
		if (width > wid & height <= hei) img = new ImageIcon(img.getImage().getScaledInstance(wid, -1, scaleType));
		if (width <= wid & height > hei) img = new ImageIcon(img.getImage().getScaledInstance(-1, hei, scaleType));
		if (width > wid & height > hei) {
			// The image's shape is compared with the box's, so the side that overflows most sets
			// the scale.
			if (width*hei > height*wid) { 
				// Example: 400x200 into 100x100 gives 400*100 > 200*100, so height becomes
				// 200*100/400 = 50 and the result is 100x50.
				height = (height*wid)/width;
				img = new ImageIcon(img.getImage().getScaledInstance(wid, height, scaleType));
			}
			else if (width*hei < height*wid) { 
				width = (width*hei)/height;
				img = new ImageIcon(img.getImage().getScaledInstance(width, hei, scaleType));
			}
			else {
				img = new ImageIcon(img.getImage().getScaledInstance(wid, hei, scaleType));
			}
		}

		return img;
	}
	
	public BufferedImage toBufferedImage(Image image) {
	    if (image instanceof BufferedImage) {
	        return (BufferedImage)image;
	    }
	    // This code ensures that all the pixels in the image are loaded
	    image = new ImageIcon(image).getImage();
	    // TYPE_INT_RGB has no alpha channel, so transparency is not kept in the copy.
	    BufferedImage bimage = new BufferedImage(image.getWidth(null), image.getHeight(null), BufferedImage.TYPE_INT_RGB);
	    // Create a graphics context on the buffered image
	    Graphics g = bimage.createGraphics();
	    // Draw the image on the buffered image
	    g.drawImage(image, 0, 0, null);
	    g.dispose();
	    // Return the buffered image
	    return bimage;
	}
	
	/**
	 * Scans the whole array even after a hit; gives the same answer as contains(String[], String).
	 */
	public boolean containsAR(String[] ar, String curent) {
		boolean output = false;
		for (int i=0; i<ar.length; i++) {
			if (curent.equals(ar[i])) { 
				output = true;
			}
		}
		return output;
	}
	
	/**
	 * A new array whose runtime component type is A's, holding A's elements and then B's: ["a"]
	 * and ["b","c"] give ["a","b","c"].
	 */
	public String[] concat(String[] A, String[] B) {
		   int aLen = A.length;
		   int bLen = B.length;
		   String[] C= (String[]) Array.newInstance(A.getClass().getComponentType(), aLen+bLen);
		   System.arraycopy(A, 0, C, 0, aLen);
		   System.arraycopy(B, 0, C, aLen, bLen);
		   return C;
	}
	
	public boolean contains(int[] a, int b) {
		boolean out = false;
		for (int i=0; i<a.length; i++) {
			if (b==a[i]) out=true;
		}
		return out;
	}
	
	public void delete(String fullPath) {
		try {
			new File(fullPath).delete();
		} catch (Exception e) {e.printStackTrace();}
	}

	/**
	 * Counts files at any depth; each non-file entry is listed with scanDir and searched in turn.
	 */
	public int countFilesReq(File[] input) {
		int out = 0;
		for (File curent: input) {
			if (curent.isFile()) {
				out++;
			}
			else out+=countFilesReq(scanDir(curent.getAbsolutePath()));
		}
		return out;
	}
	
	/**
	 * Counts every non-file entry at any depth, including the ones passed in.
	 */
	public int countFoldersReq(File[] input) {
		int out = 0;
		for (File curent: input) {
			if (!curent.isFile()) {
				out++;
				out+=countFoldersReq(scanDir(curent.getAbsolutePath()));
			}
		}
		return out;
	}
	
	/**
	 * Counts only the given entries, without recursion; countFolders below works the same way for
	 * non-file entries.
	 */
	public int countFiles(File[] input) {
		int out = 0;
		for (File curent: input) {
			if (curent.isFile()) {
				out++;
			}
		}
		return out;
	}
	
	public int countFolders(File[] input) {
		int out = 0;
		for (File curent: input) {
			if (!curent.isFile()) {
				out++;
			}
		}
		return out;
	}
	
	/**
	 * [0] - files
	 * [1] - folders
	 * @param input
	 * @return
	 */
	public int[] countFileFolderReq(File[] input) {
		// Example: entries [x.txt, d], where d holds y.txt and an empty directory e, give 2 files
		// and 2 folders.
		int[] out = new int[2];
		for (File curent: input) {
			if (curent.isFile()) {
				out[0]++;
			}
			else {
				out[1]++;
				int[] bufer = countFileFolderReq(scanDir(curent.getAbsolutePath()));
				out[1]+=bufer[1];
				out[0]+=bufer[0];
			}
		}
		return out;
	}
	
	
}
