package icons;

import java.io.File;

/**
 * A file type together with the file to export to.
 */
class ExportTarget {

  /**
   * @param format
   * @param file
   */
  public ExportTarget(ExportFormat format, File file) {
    this.format = format;
    this.file = file;
  }

  /** For example, {@link ExportFormat#svg}. */
  public final ExportFormat format;

  /**
   * ExportFileNameSync falls back to this file, through lastTarget, when the chooser has none
   * chosen.
   */
  public final File file;
}
