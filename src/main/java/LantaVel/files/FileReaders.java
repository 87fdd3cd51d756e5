/*
 * Reads files into memory in several shapes: one string, raw bytes, an array of lines, or an
 * insertion-ordered set of distinct lines. The Scanner-based readers go line by line. The fast
 * variants read the whole file at once through RandomAccessFile. Path-taking overloads build a
 * File and delegate to the File versions. Failures are handed to the Systems handler, and the
 * value set before the try (an empty string, null or an empty set) is what is returned if nothing
 * was read.
 */
package LantaVel.files;

import LantaVel.Alerts;
import LantaVel.Arrays;
import LantaVel.Systems;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Scanner;

public interface FileReaders {

    default String readFile(String s) {

        return read(PrimitiveFileUtil.toFile(s));

    }

    /**
     * No terminator follows the last line, so a file ending in a newline loses it. \r\n
     * terminators also become \n: "a\r\nb\r\n" reads as "a\nb". An empty file gives an empty
     * string.
     */
    default String read(File f) {

        String out = "";

        try (Scanner in = new Scanner(f)) {

            StringBuilder s = new StringBuilder();

            // lines are joined with "\n", as they stood in the file
            while (in.hasNextLine()) {
                s.append(in.nextLine());
                if (in.hasNextLine()) s.append("\n");
            }

            out = s.toString();

        } catch (Exception e) {
            new Systems().getInvalidException(Alerts.CLOSE_EX);
        }

        return out;

    }

    /**
     * The file length is cast to int, so the file must be under 2 GB. The bytes are decoded with
     * the platform default charset.
     */
    default String fastRead(File f) {

        String out = null;

        try (RandomAccessFile raf = new RandomAccessFile(f, "r")) {

            byte[] bytes = new byte[(int) raf.length()];
            raf.readFully(bytes);
            out = new String(bytes);

        } catch (Exception e) {
            new Systems().getInvalidException(e);
        }

        return out;

    }

    /**
     * The array is sized from file.length() before the file is opened. That length is 0 for a
     * missing file.
     */
    default byte[] fastReadByteArray(File file) {

        byte[] out = new byte[(int) file.length()];

        try (RandomAccessFile raf = new RandomAccessFile(file, "r")) {

            raf.read(out);

        } catch (Exception e) {
            new Systems().getInvalidException(e);
        }

        return out;

    }

    /**
     * One array element per line, in file order. The line terminators are not kept.
     */
    default String[] readLines(File f) {

        String[] out = null;

        try (Scanner in = new Scanner(f)) {

            ArrayList<String> result = new ArrayList<>();

            while (in.hasNextLine())
                result.add(in.nextLine());

            out = new Arrays().convertListToArr(result);

        } catch (FileNotFoundException e) {
            new Systems().getInvalidException(Alerts.NOT_FOUND + " The " + f.getAbsolutePath() + " is not exists");
        }

        return out;

    }

    /**
     * Duplicate lines keep only their first occurrence, in file order, so lines a, b, a give {a,
     * b}.
     */
    default LinkedHashSet<String> readLinesUnique(File f) {

        LinkedHashSet<String> buffer = new LinkedHashSet<>();

        try (Scanner in = new Scanner(f)) {

            while (in.hasNextLine())
                buffer.add(in.nextLine());

        } catch (Exception e) {
            new Systems().getInvalidException(Alerts.NOT_FOUND);
        }

        return buffer;

    }

    /**
     * Unlike readLines(String), the path goes straight to new File rather than through
     * PrimitiveFileUtil.toFile.
     */
    default LinkedHashSet<String> readLinesUnique(String path) {

        return readLinesUnique(new File(path));

    }

    default String[] readLines(String path) {

        String[] out = null;

        File f = PrimitiveFileUtil.toFile(path);

        out = readLines(f);

        return out;

    }

}
