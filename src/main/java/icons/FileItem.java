/*
 * Wraps a path string; the name and the folder test are worked out from the file system on each
 * call, so isFolder is false for a path that does not exist.
 */
package icons;

import java.io.File;

/**
 * A file or folder shown in a file tree, known by its path.
 */
public class FileItem {

    private final String path;

    public FileItem(String path) {
        this.path = path;
    }

    /** The path of the file, as given. */
    public String getPath() {
        return path;
    }

    /** The last part of the path: the file's name. */
    public String getName() {
        return new File(path).getName();
    }

    /** Whether the path names a folder. */
    public boolean isFolder() {
        return new File(path).isDirectory();
    }

    @Override
    public String toString() {
        return getName();
    }
}
