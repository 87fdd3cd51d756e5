/*
 * Hands out file helpers through static builders. One class implements all eight file interfaces.
 * Each builder makes a fresh instance but returns it typed as one interface, so a caller sees only
 * that slice of the API.
 */
package LantaVel;

import LantaVel.files.FileCounters;
import LantaVel.files.FileDeleters;
import LantaVel.files.FileReaders;
import LantaVel.files.FileRenamers;
import LantaVel.files.FileScanners;
import LantaVel.files.FileWriters;
import LantaVel.files.ObjectOperations;
import LantaVel.files.PrimitiveFileUtil;

public class FileOperations implements FileCounters,
                                       FileDeleters,
                                       FileReaders,
                                       FileScanners,
                                       FileWriters,
                                       ObjectOperations,
                                       PrimitiveFileUtil,
                                       FileRenamers {

    /**
     * Private, so the static builders are the only way to get an instance.
     */
    private FileOperations() {

    }

    /**
     * Every public builder goes through here, so no instance is cached or shared between calls.
     */
    private static FileOperations buildFOP() {
        return new FileOperations();
    }

    public static FileCounters buildFileCounters() {
        return buildFOP();
    }

    public static FileDeleters buildFileDeleters() {
        return buildFOP();
    }

    public static FileReaders buildFileReaders() {
        return buildFOP();
    }

    public static FileRenamers buildFileRenamers() {
        return buildFOP();
    }

    public static FileScanners buildFileScanners() {
        return buildFOP();
    }

    public static FileWriters buildFileWriters() {
        return buildFOP();
    }

    public static ObjectOperations buildObjectOperations() {
        return buildFOP();
    }

    public static PrimitiveFileUtil buildPrimitiveFileUtils() {
        return buildFOP();
    }
}
