/*
 * Writes strings or bytes to a path, either replacing the file or appending to it. Each overload
 * narrows to the byte-array form, which replaces by default. Strings are encoded with getBytes in
 * the platform default charset. The byte-array writer first creates any missing parent folders.
 */
package LantaVel.files;

import LantaVel.Systems;

import java.io.File;
import java.io.RandomAccessFile;

public interface FileWriters {

    default void fastWrite(String data, String path, String file) {
        fastWrite(data, path, file, true);
    }

    /**
     * path and file are joined as given, so path needs its own trailing separator: folder/ plus
     * a.txt gives folder/a.txt.
     */
    default void fastWrite(String data, String path, String file, boolean rewrite) {
        fastWrite(data, path + file, rewrite);
    }

    default void fastWrite(String data, String destination) {
        fastWrite(data, destination,true);
    }

    default void fastWrite(byte[] data, String destination) {
        fastWrite(data, destination,true);
    }

    default void fastWrite(String data, String destination, boolean rewrite) {
        fastWrite(data.getBytes(), destination,rewrite);
    }

    default void fastWrite(byte[] data, String destination, boolean rewrite) {

        // root is everything up to and including the last separator. If SEPARATOR is /,
        // dir/sub/a.txt gives dir/sub/.
        String root = destination.substring(0, destination.lastIndexOf(PrimitiveFileUtil.SEPARATOR) + 1);

        new File(root).mkdirs();

        try {

            if (!rewrite) {

                try (RandomAccessFile raf = new RandomAccessFile(destination, "rw")) {

                    // Seeking to the end makes the write an append. When the file is new, its
                    // length is 0 and nothing is written before the data.
                    raf.seek(raf.length());

                    // separate appended data from existing content with a line break
                    if (raf.length() != 0) raf.write("\r\n".getBytes());

                    raf.write(data);

                }
            }

            if (rewrite) {

                // The delete matters because rw mode writes from the start without truncating, so
                // a shorter write would leave the old file's trailing bytes.
                new File(destination).delete();

                try (RandomAccessFile raf = new RandomAccessFile(destination, "rw")) {

                    raf.write(data);

                }

            }

        } catch (Exception e) {
            new Systems().getInvalidException(e);
        }

    }

}
