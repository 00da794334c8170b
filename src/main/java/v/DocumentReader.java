package v;

import java.io.File;

/**
 * Reads a drawing file into the document it describes.
 */
public interface DocumentReader {

    /**
     * Loads the document in the file.
     */
    Object loadDocument(File file);
}
