/*
 * Exercises the file facets that FileOperations builds, writers, readers, scanners, counters,
 * deleters, renamers and object storage, on a JUnit temporary folder. tree lays out three files,
 * two of which hold "needle", and three folders, one of them empty; names turns results into paths
 * relative to dir so expected values do not depend on where the folder lives.
 */
package LantaVel;

import static org.junit.jupiter.api.Assertions.*;

import LantaVel.Types.Invalid;
import LantaVel.exceptions.FsException;
import LantaVel.files.FileCounters;
import LantaVel.files.FileDeleters;
import LantaVel.files.FileReaders;
import LantaVel.files.FileRenamers;
import LantaVel.files.FileScanners;
import LantaVel.files.FileWriters;
import LantaVel.files.ObjectOperations;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class FileOperationsTest {
    @TempDir
    Path dir;

    File file(String name, String text) throws Exception {
        Path p = dir.resolve(name);
        Files.createDirectories(p.getParent());
        return Files.writeString(p, text).toFile();
    }

    /** a.txt, deep/c.txt, deep/notes, and the folders deep, deep/sub and subway. */
    String tree() throws Exception {
        file("a.txt", "plain");
        file("deep/c.txt", "a needle here");
        file("deep/notes", "needle");
        Files.createDirectories(dir.resolve("deep/sub"));
        Files.createDirectories(dir.resolve("subway"));
        return dir.toString();
    }

    List<String> names(File... files) {
        List<String> out = new ArrayList<>();
        for (File f : files) out.add(dir.relativize(f.toPath()).toString());
        return out;
    }

    @Test
    void writeAndRead() {
        FileWriters writers = FileOperations.buildFileWriters();
        FileReaders readers = FileOperations.buildFileReaders();
        String p = dir + "/a/b.txt";
        writers.fastWrite("one", p);
        // false keeps the earlier line, which fastRead shows joined by "\r\n" and readFile by
        // "\n".
        writers.fastWrite("two", p, false);
        assertEquals("one\r\ntwo", readers.fastRead(new File(p)));
        assertEquals("one\ntwo", readers.readFile(p));
        assertArrayEquals(new String[] {"one", "two"}, readers.readLines(p));
        // The folder-and-name form, here without the flag, replaced the file's content with "x".
        writers.fastWrite("x", dir + "/a/", "b.txt");
        assertEquals("x", readers.fastRead(new File(p)));
        assertThrows(Invalid.class, () -> readers.readLines(dir + "/none"));
    }

    @Test
    void searchFindsFoldersAndFilesBelowTheRoot() throws Exception {
        String root = tree();
        FileScanners scanners = FileOperations.buildFileScanners();
        // Only the exact name matches, so subway is not found for "sub"; with false the search is
        // over files instead of folders.
        assertEquals(List.of("deep/sub"), names(scanners.searchFolders(root, "sub", true).toArray(new File[0])));
        assertEquals(List.of("deep/c.txt"), names(scanners.searchFolders(root, "c.txt", false).toArray(new File[0])));
        // searchSeqFolders matches part of a name: "ee" finds deep, and with false "note" finds
        // the file notes.
        assertEquals(List.of("deep"), names(scanners.searchSeqFolders(root, "ee", true)));
        assertEquals(List.of("deep/notes"), names(scanners.searchSeqFolders(root, "note", false)));
        assertEquals(List.of("deep"), names(scanners.searchSeqFolders(root, new ArrayList<>(List.of("dee")), true)));
        // In the list form "subway" finds subway but not deep/sub.
        assertEquals(List.of("subway"), names(scanners.searchSeqFolders(root, new ArrayList<>(List.of("subway")), true)));
        assertEquals(List.of("deep/c.txt"), names(scanners.searchSeqFile(root, "c.tx")));
        // deep/notes also holds "needle" but lacks the .txt extension, so only c.txt is returned;
        // no match gives an empty array.
        assertArrayEquals(new String[] {dir + "/deep/c.txt"}, scanners.searchInFiles(root, "needle", ".txt"));
        assertArrayEquals(new String[0], scanners.searchInFiles(root, "absent", ".txt"));
        assertEquals(dir + "/deep/notes", scanners.searchInFile(root, "needle", "notes", 0));
        // Six entries: a.txt, deep, deep/c.txt, deep/notes, deep/sub and subway.
        assertEquals(6, scanners.scanDirReq(root).size());
        // With 0 the result holds all three files and no folders; with 2 it holds two of them.
        List<File> all = scanners.scanDirReqRandom(root, 0);
        assertEquals(3, all.size());
        assertTrue(all.stream().allMatch(File::isFile));
        assertEquals(2, scanners.scanDirReqRandom(root, 2).size());
    }

    @Test
    void countFilesAndFolders() throws Exception {
        FileCounters counters = FileOperations.buildFileCounters();
        List<File> top = counters.scanDir(tree());
        // Three files (a.txt, deep/c.txt, deep/notes) and three folders (deep, deep/sub, subway);
        // at the top level only a.txt is a file.
        assertArrayEquals(new int[] {3, 3}, counters.countFileFolderReq(top));
        assertEquals(3, counters.countFilesReq(top));
        assertEquals(3, counters.countFoldersReq(top));
        assertEquals(1, counters.countFiles(new ArrayList<>(top)));
        assertEquals(3, counters.getCountLines(file("l.txt", "1\n2\n3"), 2, " lines"));
    }

    @Test
    void deleteLinesFilesAndFolders() throws Exception {
        FileDeleters deleters = FileOperations.buildFileDeleters();
        File f = file("l.txt", "1\n2\n3");
        // The file is rewritten in place and its remaining lines are joined with "\r\n".
        deleters.deleteFirstLines(f, 1);
        assertEquals("2\r\n3", Files.readString(f.toPath()));
        tree();
        deleters.deleteDirWithAllFiles(dir + "/deep");
        assertFalse(Files.exists(dir.resolve("deep")));
        // A second call on the removed folder returns without throwing.
        deleters.deleteDirWithAllFiles(dir + "/deep");
        deleters.deleteEmptyDirs(dir + "/subway");
        assertFalse(Files.exists(dir.resolve("subway")));
        // copy keeps the bytes as they are, "\r\n" included.
        deleters.copy(f, dir.resolve("copy.txt").toFile());
        assertEquals("2\r\n3", Files.readString(dir.resolve("copy.txt")));
    }

    @Test
    void renameGivesDistinctTimestampNames() throws Exception {
        FileRenamers renamers = FileOperations.buildFileRenamers();
        // Both folder names hold a space, so paths with spaces are covered; here renaming runs in
        // this JVM.
        for (String folder : new String[] {"in order", "at random"}) {
            ArrayList<File> files = new ArrayList<>();
            for (int i = 0; i < 4; i++) files.add(file(folder + "/" + i + ".txt", "" + i));
            if (folder.equals("in order")) renamers.rename(files);
            else renamers.renameRandom(files);
            String[] names = dir.resolve(folder).toFile().list();
            assertEquals(4, new HashSet<>(List.of(names)).size());
            // Four distinct names of 13 digits, each keeping .txt.
            for (String name : names) assertTrue(name.matches("\\d{13}\\.txt"), name);
        }
    }

    @Test
    void writeObjectReplacesWhatWasThere() {
        ObjectOperations objects = FileOperations.buildObjectOperations();
        String p = dir + "/o.bin";
        objects.writeObject("one", p);
        // The second write replaces the first object rather than adding to it; reading a path that
        // does not exist throws FsException.
        objects.writeObject("two", p);
        assertEquals("two", objects.readObject(p));
        assertThrows(FsException.class, () -> objects.readObject(dir + "/none"));
    }
}
