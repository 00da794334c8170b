/*
 * Keeps the file name's extension in step with the chosen filter when an export file chooser
 * switches filters. The event's old and new values are FileFilter objects, and its source is the
 * ExportableDocument. If the current name ends with the old filter's extension, that extension is
 * cut off and the new filter's extension is appended in the same directory. Names without the old
 * extension, or filters other than the JPG, SVG and PNG filters, leave the chooser unchanged.
 */
package icons;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;

import javax.swing.filechooser.FileFilter;

class ExportFileNameSync implements PropertyChangeListener {

  ExportFileNameSync(ImageExportAction owner) {
    this.owner = owner;
  }

  final ImageExportAction owner;

  public void propertyChange(PropertyChangeEvent e) {
    FileFilter oldFilter = (FileFilter) e.getOldValue();
    FileFilter newFilter = (FileFilter) e.getNewValue();
    ExportableDocument fileChooser = (ExportableDocument) e.getSource();

    // With no file chosen yet, the file of the last export target is used instead; if that is also
    // absent, nothing happens.
    File dir = fileChooser.getChosenFile();
    if (dir == null) {
      dir = ImageExportAction.lastTarget == null ? null : ImageExportAction.lastTarget.file;
    }
    if (dir != null) {
      String fileName = dir.getName();
      boolean hasExtension = false;

      // The test lowercases the name while the cut keeps the stem's case. "Chart.JPG" gives stem
      // "Chart", and switching to PNG sets "Chart.png".
      if (oldFilter instanceof JpgFileFilter) {
        if (fileName.toLowerCase().endsWith(JpgFileFilter.JPG_EXTENSION)) {
          fileName = fileName.substring(0, fileName.length()
                                           - JpgFileFilter.JPG_EXTENSION.length());
          hasExtension = true;
        }
      } else if (oldFilter instanceof SvgFileFilter) {
        if (fileName.toLowerCase().endsWith(SvgFileFilter.SVG_EXTENSION)) {
          fileName = fileName.substring(0, fileName.length()
                                           - SvgFileFilter.SVG_EXTENSION.length());
          hasExtension = true;
        }
      } else if (oldFilter instanceof PngFileFilter) {
        if (fileName.toLowerCase().endsWith(PngFileFilter.PNG_EXTENSION)) {
          fileName = fileName.substring(0, fileName.length()
                                           - PngFileFilter.PNG_EXTENSION.length());
          hasExtension = true;
        }
      }

      // Even after stripping, an unrecognised new filter sets no file.
      if (hasExtension) {
        if (newFilter instanceof JpgFileFilter) {
          // If the name has no parent directory, getParent is null and the new File holds just the
          // child name.
          fileChooser.setChosenFile(new File(dir.getParent(),
                                                        fileName + JpgFileFilter.
                                                        JPG_EXTENSION));
        } else if (newFilter instanceof SvgFileFilter) {
          fileChooser.setChosenFile(new File(dir.getParent(),
                                                        fileName + SvgFileFilter.
                                                        SVG_EXTENSION));
        } else if (newFilter instanceof PngFileFilter) {
          fileChooser.setChosenFile(new File(dir.getParent(),
                                                        fileName + PngFileFilter.
                                                        PNG_EXTENSION));
        }
      }
    }
  }

}
