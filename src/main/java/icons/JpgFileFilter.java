/*
 * A file-chooser filter for JPG export. It shows directories and files whose lowercased name ends
 * with ".jpg". Its localized description lists both ".jpg" and ".jpeg".
 */
package icons;

import java.io.File;

import javax.swing.filechooser.FileFilter;

public class JpgFileFilter extends FileFilter {

  public JpgFileFilter(ImageExportAction owner) {
    this.owner = owner;
  }

  final ImageExportAction owner;

  @Override
  public boolean accept(File file) {
    // accept directories and files ending in ".jpg"
    if (file.isDirectory()
        || file.getName().toLowerCase().endsWith(JPG_EXTENSION)) {
      // Directories pass so the chooser can still be browsed into them. The lowercase test also
      // accepts "PHOTO.JPG".
      return true;
    }

    return false;
  }

  @Override
  public String getDescription() {
    return Messages.getInstance().localize("JPG files (*" + JPG_EXTENSION + ", *" + JPEG_EXTENSION
                             + ")");
  }

  static final String JPG_EXTENSION = ".jpg";
  static final String JPEG_EXTENSION = ".jpeg";
}
