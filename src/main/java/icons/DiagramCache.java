/*
 * Keeps one process-wide folder for cached diagram images, with a version file inside it.
 * initialize compares that file with the running program's version and build number; on a mismatch
 * it deletes the folder's files and writes the current version.
 */
package icons;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * The folder in the user's application folder where rendered diagram images are kept between
 * sessions. Images rendered by another version of the program are not used again: initialize
 * empties the folder when it was filled by another version.
 */
public final class DiagramCache {
    private static final DiagramCache INSTANCE = new DiagramCache();
    private static final String VERSION_FILE = "version";

    private final File folder = FileNameBuilder.getDirectory("diagramcache");

    private DiagramCache() {
    }

    public static DiagramCache getInstance() {
        return INSTANCE;
    }

    public File getFolder() {
        return folder;
    }

    /** Creates the folder, and empties it if another version of the program filled it. */
    public synchronized void initialize() {
        // String.valueOf turns a null part into "null"; the version file must hold exactly this
        // text, with no trailing newline, to count as a match.
        String version = String.valueOf(ProductInfo.versionString) + " " + String.valueOf(ProductInfo.buildNumber);
        File versionFile = new File(folder, VERSION_FILE);
        try {
            if (versionFile.isFile() && version.equals(new String(Files.readAllBytes(versionFile.toPath()), StandardCharsets.UTF_8))) {
                return;
            }
            // listFiles answers null when the folder is missing; only plain files are deleted, the
            // old version file among them, and a failed delete is logged without stopping the
            // loop.
            File[] files = folder.listFiles();
            if (files != null) {
                for (File file : files) {
                    if (file.isFile() && !file.delete()) {
                        ErrorLogger.log("Cannot delete the cached diagram image " + file);
                    }
                }
            }
            if (!folder.isDirectory() && !folder.mkdirs()) {
                ErrorLogger.log("Cannot create the diagram cache folder " + folder);
                return;
            }
            // Written last, so a run that stops before this point leaves no matching file and the
            // folder is cleared again next time.
            Files.write(versionFile.toPath(), version.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            ErrorLogger.logException(e);
        }
    }
}
