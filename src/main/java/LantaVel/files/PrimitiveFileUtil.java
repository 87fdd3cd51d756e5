package LantaVel.files;

import java.io.File;

/**
 * The path helpers shared by the file facets.
 */
public interface PrimitiveFileUtil {

    String SEPARATOR = File.separator;

    static File toFile(String path) {

        return new File(path);

    }

}
