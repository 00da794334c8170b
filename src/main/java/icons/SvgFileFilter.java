/*
 * Limits an export file chooser to directories and files ending in ".svg", ignoring case. The
 * description shown in the chooser is localized.
 */
package icons;

import java.io.File;

import javax.swing.filechooser.FileFilter;

public class SvgFileFilter extends FileFilter {

  public SvgFileFilter(ImageExportAction owner) {
    this.owner = owner;
  }

  final ImageExportAction owner;

  @Override
  public boolean accept(File file) {
    // accept directories and files ending in ".svg"
    if (file.isDirectory()
        || file.getName().toLowerCase().endsWith(SVG_EXTENSION)) {
      // Accepting directories lets the user move through folders in the chooser.
      return true;
    }

    return false;
  }

  @Override
  public String getDescription() {
    return Messages.getInstance().localize("SVG files (*" + SVG_EXTENSION + ")");
  }

  static final String SVG_EXTENSION = ".svg";
}
