/*
 * Runs an image export when the user asks: chooseTarget shows a save dialog with PNG, JPG and SVG
 * filters and turns the choice into a format and file, the exporter renders the component, and
 * write passes the picture through the sink for that format. The static lastTarget is shared by
 * all instances and reopens the dialog in the last folder and format. It is updated only after a
 * successful write, so a failed export leaves it unchanged. Errors are logged and shown to the
 * user.
 */
package icons;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.swing.JFileChooser;
import javax.swing.filechooser.FileFilter;

/**
 * Exports the image of a component to a PNG, JPG or SVG file that the user chooses. The last
 * export (format and file) is remembered for the next one.
 */
class ImageExportAction implements ActionListener {

  /** The last export done; null before the first. */
  static ExportTarget lastTarget;

  private final DiagramExportContext exporter;

  private final Component source;

  ImageExportAction(DiagramExportContext exporter, Component source) {
    this.exporter = exporter;
    this.source = source;
  }

  public void actionPerformed(ActionEvent e) {
    ExportTarget target = chooseTarget();
    if (target == null) {
      return;
    }
    try {
      // JPG gets an opaque image; the other formats get one with an alpha channel.
      write(exporter.createImage(source, target.format != ExportFormat.jpg), target, source);
      lastTarget = target;
    } catch (IOException ex) {
      ErrorLogger.logError(ex);
      Dialogs.showMessage(source, Messages.getInstance().localize("Cannot export the image: {0}", ex.getMessage()));
    }
  }

  /** Asks for the file; null when the user cancels. */
  private ExportTarget chooseTarget() {
    File last = lastTarget == null ? null : lastTarget.file;
    ExportableDocument chooser = new ExportableDocument(last == null ? null : last.getParentFile());
    chooser.setAcceptAllFileFilterUsed(false);
    FileFilter png = new PngFileFilter(this);
    FileFilter jpg = new JpgFileFilter(this);
    FileFilter svg = new SvgFileFilter(this);
    chooser.addChoosableFileFilter(png);
    chooser.addChoosableFileFilter(jpg);
    chooser.addChoosableFileFilter(svg);
    // Without a previous export the dialog starts in the chooser's default folder with the PNG
    // filter.
    ExportFormat lastFormat = lastTarget == null ? ExportFormat.png : lastTarget.format;
    chooser.setFileFilter(lastFormat == ExportFormat.jpg ? jpg : lastFormat == ExportFormat.svg ? svg : png);
    if (last != null) {
      chooser.setChosenFile(last);
    }
    // The listener is added after the initial filter is set, so it reacts only to filter changes
    // the user makes.
    chooser.addPropertyChangeListener(JFileChooser.FILE_FILTER_CHANGED_PROPERTY, new ExportFileNameSync(this));
    if (chooser.showSaveDialog(source) != JFileChooser.APPROVE_OPTION || chooser.getChosenFile() == null) {
      return null;
    }
    FileFilter filter = chooser.getFileFilter();
    ExportFormat format = filter instanceof JpgFileFilter ? ExportFormat.jpg
        : filter instanceof SvgFileFilter ? ExportFormat.svg : ExportFormat.png;
    File file = chooser.getChosenFile();
    // A name the chosen filter rejects gets that filter's extension appended in the same folder:
    // typing report with the JPG filter gives report plus the JPG extension.
    if (!filter.accept(file)) {
      String extension = format == ExportFormat.jpg ? JpgFileFilter.JPG_EXTENSION
          : format == ExportFormat.svg ? SvgFileFilter.SVG_EXTENSION : PngFileFilter.PNG_EXTENSION;
      file = new File(file.getParentFile(), file.getName() + extension);
    }
    return new ExportTarget(format, file);
  }

  /**
   * Writes the image in the target's format through the sink of that format (a PNG, JPG or SVG
   * file), which then tells the user where it was saved.
   */
  static void write(BufferedImage image, ExportTarget target, Component parent) throws IOException {
    ImageSink sink = target.format == ExportFormat.jpg ? new JpgFileImageSink(target.file)
        : target.format == ExportFormat.svg ? new SvgFileSink(target.file) : new PngFileImageSink(target.file);
    draw(image, sink);
    sink.export(parent);
  }

  /** Draws the image into the sink's graphics (on white where the sink's image has no alpha). */
  static void draw(BufferedImage image, ImageSink sink) {
    Graphics g = sink.createGraphics(image.getWidth(), image.getHeight());
    try {
      // Only the JPG sink is cleared to white first, so transparent source pixels land on white.
      if (sink instanceof JpgFileImageSink) {
        g.setColor(Color.white);
        g.fillRect(0, 0, image.getWidth(), image.getHeight());
      }
      g.drawImage(image, 0, 0, null);
    } finally {
      g.dispose();
    }
  }
}
