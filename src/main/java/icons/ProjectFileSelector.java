/*
 * A file selection handler that accepts every file and does nothing when one is selected.
 * resolveFile replaces the given file with the one set through setSelectedFile, if any.
 */
package icons;

import java.awt.Component;
import java.io.File;

public class ProjectFileSelector implements FileSelectionHandler {
    private AppContext4 project;
    private File selectedFile;

    public ProjectFileSelector(AppContext4 project) {
        this.project = project;
    }

    private File resolveFile(File file) {
        // A null selectedFile keeps the caller's file.
        if (selectedFile != null) {
            file = selectedFile;
        }
        return file;
    }

    public void setSelectedFile(File selectedFile) {
        this.selectedFile = selectedFile;
    }

    public boolean isAcceptable(File file, String string, Component component) {
        return true;
    }

    public void onSelected(File file, String string, Component component) {
    }
}
