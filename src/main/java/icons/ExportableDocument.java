/*
 * File chooser subclass whose getChosenFile and setChosenFile forward to JFileChooser's selected
 * file; the constructor opens the chooser in the given directory.
 */
package icons;

import java.io.File;

import javax.swing.JFileChooser;

/**
 * The file chooser of an export: the chosen file is the one the export writes. When its file
 * filter changes, it tells its listeners (old and new filter), so the file name can follow the
 * filter's extension (see ExportFileNameSync).
 */
class ExportableDocument extends JFileChooser {

  ExportableDocument(File directory) {
    super(directory);
  }

  public File getChosenFile() {
    return getSelectedFile();
  }

  public void setChosenFile(File file) {
    setSelectedFile(file);
  }
}
