/*
 * Removes or moves content on disk. It can trim a file's leading lines by reading the rest and
 * rewriting the file through fastWrite from FileWriters. It can also copy one file to another and
 * delete directory trees, either entirely or only where they hold no files. The tree deleters pass
 * the path through StringOperations first and recurse before deleting the parent, so children are
 * handled before their folder's delete is tried.
 */
package LantaVel.files;

import LantaVel.Alerts;
import LantaVel.StringOperations;
import LantaVel.Systems;

import java.io.File;
import java.io.FileNotFoundException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Scanner;

public interface FileDeleters extends FileWriters {

    default void deleteFirstLines(File f, long countFirstLinesToReplace) {

        long count = 0;
        ArrayList<String> kept = new ArrayList<>();

        try (Scanner in = new Scanner(f)) {

            String buffer;
            while (in.hasNextLine()) {

                buffer = in.nextLine();
                if (count < countFirstLinesToReplace) {

                    ++count;

                    continue;

                }

                // the kept lines are written once reading ends, joined as fastWrite appends them
                kept.add(buffer);

            }

        } catch (FileNotFoundException e) {
            new Systems().getInvalidException(Alerts.NOT_FOUND);
        }

        fastWrite(String.join("\r\n", kept), f.getAbsolutePath());
    }

    default void copy(File source, File dest) {

        try {
            // Files.copy without options throws when dest already exists, and that failure goes to
            // the Systems handler.
            Files.copy(source.toPath(), dest.toPath());
        } catch (Exception e) {
            new Systems().getInvalidException(e);
        }

    }

    /**
     * A folder is deleted only when none of its direct entries is a file, and only after its
     * subfolders are processed. File.delete fails on a folder that still has entries, so a folder
     * whose subfolders kept files stays.
     */
    default void deleteEmptyDirs(String path) {

        path = new StringOperations().utf8It(path);

        File file = new File(path);
        File[] fList = file.listFiles();
        int fileCount = 0;

        // A path naming a regular file also lists as null, so that file is deleted here.
        if (fList == null || fList.length == 0) {
            file.delete();
            return;
        }

        for (int i = 0; i < fList.length; i++) {

            if (!fList[i].isFile())
                deleteEmptyDirs(path + PrimitiveFileUtil.SEPARATOR + fList[i].getName());

            if (fList[i].isFile()) fileCount++;

        }

        if (fileCount == 0) file.delete();

    }

    /**
     * Files are deleted directly and subfolders are recursed into by absolute path, so the folder
     * is empty when its own delete runs.
     */
    default void deleteDirWithAllFiles(String path) {

        path = new StringOperations().utf8It(path);

        File file = PrimitiveFileUtil.toFile(path);
        File[] listFiles = file.listFiles();

        // As in deleteEmptyDirs, a regular file or an empty folder gives no entries and is deleted
        // at once.
        if (listFiles == null || listFiles.length == 0) {
            file.delete();
            return;
        }

        for (File current : listFiles) {
            if (current.isDirectory()) {
                deleteDirWithAllFiles(current.getAbsolutePath());
            } else current.delete();
        }

        file.delete();

    }

}
