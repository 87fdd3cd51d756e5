/*
 * Lists and searches directory trees on disk. scanDir lists one folder, and the other methods
 * build on it or on File.listFiles to walk subfolders. They either collect every entry, filter
 * names by exact or partial match, or stop at a match. The searches check every entry of a folder
 * before recursing into the subfolders they collected, so a folder's direct matches come before
 * deeper ones. Several walks leave out folders named src or bin, and the searches skip folders
 * whose names contain a dot. Text search reads the chosen files line by line with a Scanner.
 */
package LantaVel.files;

import LantaVel.Arrays;
import LantaVel.Systems;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Scanner;

public interface FileScanners {

    default List<File> scanDir(String path) {

        return new Arrays().convertArrToList(new File(path).listFiles());

    }

    /**
     * With searchFolders true, a folder whose name equals folderName is collected and not entered;
     * other folders are searched in turn. With false, files named exactly folderName are collected
     * at any depth. For root/{a/{x}, x, b.d/{x}}, searching for files named x gives root/x and
     * then root/a/x.
     */
    default ArrayList<File> searchFolders(String absolutePath, String folderName, boolean searchFolders) {

        ArrayList<File>   output   = new ArrayList<>();
        ArrayList<String> recursion = new ArrayList<>();

        // absolutePath must name a readable folder. Otherwise listFiles returns null and the for
        // loop throws NullPointerException.
        File[] files = new File(absolutePath).listFiles();

        for (File file : files) {

            if (searchFolders) {

                if (file.isDirectory()) {

                    String currentFoldName = file.getName();

                    // A folder with a dot in its name is neither matched nor entered.
                    if (!currentFoldName.contains(".")) {

                        if (currentFoldName.equals(folderName))
                            output.add(file);
                        else
                            recursion.add(file.getAbsolutePath() + PrimitiveFileUtil.SEPARATOR);

                    }

                }

            }

            else {

                String currentFoldName = file.getName();

                if (file.isFile()) {

                    if (currentFoldName.equals(folderName))
                        output.add(file);

                }

                else if (!currentFoldName.contains("."))
                    recursion.add(file.getAbsolutePath() + PrimitiveFileUtil.SEPARATOR);

            }

        }

        // Each subfolder path ends with the separator before it is passed down.
        for (String str : recursion)

            output.addAll(searchFolders(str, folderName, searchFolders));

        return output;

    }

    /**
     * Returns the first match in the order searchFolders produces, or null when there is none. The
     * whole tree is still searched.
     */
    default File searchFirstFolder(String absolutePath, String folderName) {

        File out = null;
        ArrayList<File> buffer = searchFolders(absolutePath, folderName, true);

        if (buffer.size() > 0) out = buffer.get(0);

        return out;

    }

    /**
     * Like searchFirstFolder, but the name only has to contain folderName. Returns the first such
     * folder, or null.
     */
    default File searchSeqFolder(String absolutePath, String folderName) {

        File out = null;
        File[] buffer = searchSeqFolders(absolutePath, folderName, true);

        if (buffer.length > 0) out = buffer[0];

        return out;

    }

    /**
     * Same walk as searchFolders but with contains in place of equals, so folderName ab matches a
     * folder or file named xaby. The result is an array.
     */
    default File[] searchSeqFolders(String absolutePath, String folderName, boolean searchFolders) {

        List<File>   output   = new ArrayList<>();
        List<String> recursion = new ArrayList<>();

        File[] files = new File(absolutePath).listFiles();

        for (File file : files) {

            if (searchFolders) {

                if (file.isDirectory()) {

                    String currentFoldName = file.getName();

                    if (!currentFoldName.contains(".")) {

                        // A matching folder is collected and not entered, so matches nested inside
                        // it are not returned.
                        if (currentFoldName.contains(folderName))
                            output.add(file);
                        else
                            recursion.add(file.getAbsolutePath() + PrimitiveFileUtil.SEPARATOR);

                    }

                }

            }

            else {

                String currentFoldName = file.getName();

                if (file.isFile()) {

                    if (currentFoldName.contains(folderName))
                        output.add(file);

                }

                else if (!currentFoldName.contains("."))
                    recursion.add(file.getAbsolutePath() + PrimitiveFileUtil.SEPARATOR);

            }

        }

        for (String str : recursion)

            output.addAll(new Arrays().convertArrToList(searchSeqFolders(str, folderName, searchFolders)));

        return output.toArray(new File[0]);

    }

    /**
     * Same walk as the single-name overload, but each entry's name is tested against all the names
     * through Arrays.containsPartialString.
     */
    default File[] searchSeqFolders(String absolutePath, ArrayList<String> folderNames, boolean searchFolders) {

        List<File>   output   = new ArrayList<>();

        List<String> recursion = new ArrayList<>();

        // the folder's name must contain one of the names, as in the String overload
        String[] patterns = folderNames.toArray(new String[0]);


        File[] files = new File(absolutePath).listFiles();

        for (File file : files) {

            if (searchFolders) {

                if (file.isDirectory()) {

                    String currentFoldName = file.getName();

                    if (!currentFoldName.contains(".")) {

                        if (new Arrays().containsPartialString(patterns, currentFoldName))
                            output.add(file);
                        else
                            recursion.add(file.getAbsolutePath() + PrimitiveFileUtil.SEPARATOR);

                    }

                }

            }

            else {

                String currentFoldName = file.getName();

                if (file.isFile()) {

                    if (new Arrays().containsPartialString(patterns, currentFoldName))
                        output.add(file);

                }

                else if (!currentFoldName.contains("."))
                    recursion.add(file.getAbsolutePath() + PrimitiveFileUtil.SEPARATOR);

            }

        }

        // The recursive call gets the original list, so the pattern array is built again at each
        // level.
        for (String str : recursion)

            output.addAll(new Arrays().convertArrToList(searchSeqFolders(str, folderNames, searchFolders)));

        return output.toArray(new File[0]);

    }

    /**
     * Searches for files, not folders, whose names contain fileName. Returns the first in walk
     * order, or null.
     */
    default File searchSeqFile(String absolutePath, String fileName) {

        File out = null;
        File[] buffer = searchSeqFolders(absolutePath, fileName, false);

        if (buffer.length > 0) out = buffer[0];

        return out;

    }

    /**
     * Walks starts for files whose names contain filter. Each one is then scanned for a line
     * containing pattern, and the absolute paths of files that have one are returned in walk
     * order.
     */
    default String[] searchInFiles(String starts, String pattern, String filter) {

        String[] out = null;
        ArrayList<String> path = new ArrayList<>();

        for (File file : searchSeqFolders(starts, filter, false)) {

            try (Scanner in = new Scanner(file)) {

                // record the file once, on its first line containing the pattern
                while (in.hasNextLine()) {

                    if (in.nextLine().contains(pattern)) {
                        path.add(file.getAbsolutePath());
                        break;
                    }

                }

            } catch (Exception e) { new Systems().getInvalidException(e);}

        }

        out = path.toArray(new String[0]);

        return out;

    }

    /**
     * index picks among the matching paths in walk order. An index at or beyond the number of
     * matches throws ArrayIndexOutOfBoundsException.
     */
    default String searchInFile(String starts, String pattern, String filter, int index) {

        return searchInFiles(starts, pattern, filter)[index];

    }

    /**
     * Filters one folder's entries without recursing. With entries a.log and b.txt and patern log,
     * contains true gives a.log and false gives b.txt.
     */
    default ArrayList<File> scanDir(String path, String patern, boolean contains) {

        ArrayList<File> out = new ArrayList<>();

        String fileName;

        for (File current : scanDir(path)) {

            fileName = current.getName();

            if (contains) {

                if (fileName.contains(patern)) out.add(current);

            }
            else if (!fileName.contains(patern)) out.add(current);

        }

        return out;

    }

    /**
     * Returns files and folders at every depth, each folder before its contents. Folders named src
     * or bin are left out together with everything under them, but files with those names are
     * kept.
     */
    default ArrayList<File> scanDirReq(String path) {

        ArrayList<File> out = new ArrayList<>();

        for (File current : scanDir(path)) {

            if (current.isFile()) out.add(current);
            else if (
                    !current.getName().equals("src") && !"bin".equals(current.getName())
            ) {

                out.add(current);

                out.addAll(scanDirReq(current.getAbsolutePath()));

            }

        }

        return out;

    }

    /**
     * numFiles 0 means no limit. Otherwise files are taken in listing order until numFiles is
     * reached, and each subfolder gets the remaining allowance. Only files are returned. The
     * shuffle reorders the selected files, but which files are selected follows listing order.
     */
    default ArrayList<File> scanDirReqRandom(String path, int numFiles) {

        ArrayList<File> out = new ArrayList<>();

        int counter = 0;

        for (File current : scanDir(path)) {

            if (current.isFile()) {

                if (numFiles == 0) out.add(current);
                else {

                    // Once the limit is reached, the break also skips any folders listed after
                    // this file.
                    if (counter < numFiles) {

                        out.add(current);

                        counter++;

                    } else break;

                }

            }

            else if (numFiles == 0 || counter < numFiles) {

                // a subfolder's files count against the same limit
                if (!current.getName().equals("src") && !"bin".equals(current.getName())) {
                    // inner holds only files, so its size is exactly how many files the subfolder
                    // used from the allowance. With numFiles 3 and two top files listed first, the
                    // subfolder may give one.
                    ArrayList<File> inner = scanDirReqRandom(current.getAbsolutePath(), numFiles - counter);
                    out.addAll(inner);
                    if (numFiles != 0) counter += inner.size();
                }

            }

        }

        Collections.shuffle(out);

        return out;

    }

    /**
     * Same as scanDirReq, but it enters every folder, src and bin included.
     */
    default ArrayList<File> scanDirReqDanger(String path) {

        ArrayList<File> out = new ArrayList<>();

        for (File current : scanDir(path)) {

            if (current.isFile()) out.add(current);
            else {

                out.add(current);

                out.addAll(scanDirReqDanger(current.getAbsolutePath()));

            }

        }

        return out;

    }

    /**
     * The result is a set, so entry order is lost. Below the top level the walk uses scanDirReq,
     * which applies the same src and bin exclusion.
     */
    default HashSet<File> scanDirReqHS(String path) {

        HashSet<File> out = new HashSet<>();

        for (File current : scanDir(path)) {

            if (current.getName().equals("src") || "bin".equals(current.getName())) {

                // Only folders with these names are skipped; a file named src or bin falls through
                // and is kept.
                if (current.isDirectory()) continue;

            }

            if (current.isFile()) out.add(current);
            else {

                out.add(current);

                out.addAll(scanDirReq(current.getAbsolutePath()));

            }

        }

        return out;

    }

    /**
     * Whole lines are compared with equals, so a line that only contains input does not count.
     * Returns true at the first equal line and false when the file has none.
     */
    default boolean containsLineInFile(String input, String path) {

        try (BufferedReader read = new BufferedReader(new FileReader(PrimitiveFileUtil.toFile(path)))) {
            String line = "";

            while ((line = read.readLine()) != null) {
                if (line.equals(input)) {

                    return true;

                }
            }

            return false;

        }

        catch (Exception e) { new Systems().getInvalidException(e); }
        return false;

    }

}
