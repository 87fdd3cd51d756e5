/*
 * Counts files and folders in lists of File objects, either at one level or through the whole
 * tree. The recursive counters list each non-file entry with scanDir from FileScanners and recurse
 * into that list. A separate line counter reads a file with a Scanner and reports progress through
 * Alerts.
 */
package LantaVel.files;

import LantaVel.Alerts;
import LantaVel.Systems;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

public interface FileCounters extends FileScanners {

    /**
     * Folders add nothing themselves; only files are counted. For a/{x, b/{y}}, a list holding a
     * gives 2.
     */
    default int countFilesReq(List<File> input) {

        int out = 0;

        for (File current : input) {

            if (current.isFile()) ++out;
            else out += countFilesReq(scanDir(current.getAbsolutePath()));

        }

        return out;
    }

    /**
     * Any entry that is not a regular file counts as a folder and is then expanded. For a/{x,
     * b/{y}}, a list holding a gives 2 (a and b).
     */
    default int countFoldersReq(List<File> input) {

        int out = 0;

        for (File current : input) {

            if (!current.isFile()) {

                out++;

                out += countFoldersReq(scanDir(current.getAbsolutePath()));

            }
        }

        return out;

    }

    default int countFiles(ArrayList<File> input) {

        int out = 0;

        for (File current : input)
            if (current.isFile()) out++;


        return out;

    }

    default int countFolders(ArrayList<File> input) {

        int out = 0;

        for (File current : input)
            if (!current.isFile()) out++;

        return out;

    }

    /**
     * Slot 0 holds files and slot 1 holds folders, and each nested result is added slot by slot.
     * For a/{x, b/{y}}, a list holding a yields [2, 2].
     */
    default int[] countFileFolderReq(List<File> input) {

        int[] out = new int[2];

        for (File current : input) {

            if (current.isFile()) ++out[0];
            else {

                ++out[1];
                int [] buffer = countFileFolderReq(scanDir(current.getAbsolutePath()));
                out[1] += buffer[1];
                out[0] += buffer[0];

            }

        }

        return out;

    }

    /**
     * numLine is used as a modulus, so it must not be zero. With numLine 1000 and 2500 lines,
     * alerts show 1 and then 2 before the message, and 2500 is returned.
     */
    default long getCountLines(File f, long numLine, String message) {

        long out = 0;

        try (Scanner in = new Scanner(f)) {

            while (in.hasNextLine()) {

                in.nextLine();
                out++;

                // report progress every numLine lines
                if ((out % numLine == 0))
                    new Alerts().show("SYS: " + out / numLine + message);

            }

        } catch (FileNotFoundException e) {
            new Systems().getInvalidException(Alerts.NOT_FOUND);
        }

        return out;

    }

}
