/*
 * Wraps one Swing file chooser that only accepts directories; callers set the title and start
 * folder, show it, then read the chosen folder, and the same chooser keeps its state between
 * showings.
 */
package icons;

import java.awt.Component;
import java.io.File;

import javax.swing.JFileChooser;

/**
 * Lets the user pick a folder. showChooser returns 0 when a folder was chosen.
 */
public class FolderChooser {
    private final JFileChooser chooser = new JFileChooser();

    public FolderChooser() {
        chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
        // Drops the All Files entry from the filter list, which has no use when only directories
        // can be picked.
        chooser.setAcceptAllFileFilterUsed(false);
    }

    public void setChooserTitle(String title) {
        chooser.setDialogTitle(title);
    }

    /** The folder the chooser opens at. */
    public void setCurrentFolder(File folder) {
        chooser.setCurrentDirectory(folder);
        // The folder is also made the selection, which getSelectedFolder returns until the user
        // picks another.
        chooser.setSelectedFile(folder);
    }

    /** Shows the chooser; 0 when a folder was chosen, 1 when cancelled, -1 on error. */
    public int showChooser(Component parent) {
        // The approve button's label comes from the translation table under the key Select.
        return chooser.showDialog(parent, Messages.getDefault().translate("Select"));
    }

    public File getSelectedFolder() {
        return chooser.getSelectedFile();
    }
}
