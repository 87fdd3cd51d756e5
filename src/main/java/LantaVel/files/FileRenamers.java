/*
 * Renames each file in a list to a millisecond timestamp plus its original extension, and keeps it
 * in its parent folder. Both methods sleep 1 ms at a time until the clock differs from the name
 * used last, so names within one call are distinct. renameRandom first shuffles the caller's list
 * in place, so the timestamps no longer follow the input order.
 */
package LantaVel.files;

import LantaVel.StringOperations;
import LantaVel.Systems;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;

public interface FileRenamers {

    /**
     * The shuffle changes the list the caller passed in.
     */
    default void renameRandom(ArrayList<File> input) {

        String name;
        String buffer = "";
        String ext;
        String path;

        Collections.shuffle(input);

        for (File f : input) {

            // wait until the timestamp differs from the previous file's name
            Date dt = new Date();
            while (buffer.equals(dt.getTime() + "")) {
                new Systems().sleep(1);
                dt = new Date();
            }

            // The name is the epoch time in milliseconds, for example 1000.
            name = dt.getTime() + "";
            buffer = name;

            ext = new StringOperations().getFileExtension(f);

            path = new StringBuilder(f.getParent()).append(PrimitiveFileUtil.SEPARATOR).toString();

            // With parent /d, a time of 1000 ms and getFileExtension returning txt, the file
            // becomes /d/1000.txt. The separator comes from PrimitiveFileUtil.SEPARATOR.
            f.renameTo(new File(new StringBuilder(path).append(name).append(".").append(ext).toString()));

        }

    }

    /**
     * Same renaming as renameRandom but without the shuffle, so the list keeps the order the
     * caller gave.
     */
    default void rename(ArrayList<File> input) {

        String name;
        String buffer = "";
        String ext;
        String path;

        for (File f : input) {

            Date dt = new Date();
            while (buffer.equals(dt.getTime() + "")) {
                new Systems().sleep(1);
                dt = new Date();
            }
            name = dt.getTime() + "";
            buffer = name;
            ext = new StringOperations().getFileExtension(f);
            path = f.getParent() + PrimitiveFileUtil.SEPARATOR;
            f.renameTo(new File(new StringBuilder(path).append(name).append(".").append(ext).toString()));

        }

    }

}
