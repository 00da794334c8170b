/*
 * Filters an export file chooser to directories and files whose lowercased name ends in ".png".
 * "Icon.PNG" is therefore shown. The localized description names that single extension.
 */
package icons;

import java.io.File;

import javax.swing.filechooser.FileFilter;

public class PngFileFilter extends FileFilter {

  public PngFileFilter(ImageExportAction owner) {
    this.owner = owner;
  }

  final ImageExportAction owner;

  /** @see javax.swing.filechooser.FileFilter#accept(File) */
  @Override
  public boolean accept(File file) {
    // accept directories and files ending in ".png"
    if (file.isDirectory()
        || file.getName().toLowerCase().endsWith(PNG_EXTENSION)) {
      // Directories are accepted regardless of name so browsing still works.
      return true;
    }

    return false;
  }

  @Override
  public String getDescription() {
    return Messages.getInstance().localize("PNG files (*" + PNG_EXTENSION + ")");
  }

  static final String PNG_EXTENSION = ".png";
}
