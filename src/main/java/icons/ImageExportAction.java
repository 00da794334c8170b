package icons;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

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
      write(exporter.createImage(source, target.format != ExportFormat.jpg), target);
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
    ExportFormat lastFormat = lastTarget == null ? ExportFormat.png : lastTarget.format;
    chooser.setFileFilter(lastFormat == ExportFormat.jpg ? jpg : lastFormat == ExportFormat.svg ? svg : png);
    if (last != null) {
      chooser.setChosenFile(last);
    }
    chooser.addPropertyChangeListener(JFileChooser.FILE_FILTER_CHANGED_PROPERTY, new ExportFileNameSync(this));
    if (chooser.showSaveDialog(source) != JFileChooser.APPROVE_OPTION || chooser.getChosenFile() == null) {
      return null;
    }
    FileFilter filter = chooser.getFileFilter();
    ExportFormat format = filter instanceof JpgFileFilter ? ExportFormat.jpg
        : filter instanceof SvgFileFilter ? ExportFormat.svg : ExportFormat.png;
    File file = chooser.getChosenFile();
    if (!filter.accept(file)) {
      String extension = format == ExportFormat.jpg ? JpgFileFilter.JPG_EXTENSION
          : format == ExportFormat.svg ? SvgFileFilter.SVG_EXTENSION : PngFileFilter.PNG_EXTENSION;
      file = new File(file.getParentFile(), file.getName() + extension);
    }
    return new ExportTarget(format, file);
  }

  /**
   * Writes the image in the target's format. An SVG file holds the image as an embedded PNG of
   * the same size.
   */
  static void write(BufferedImage image, ExportTarget target) throws IOException {
    switch (target.format) {
    case jpg:
      if (!ImageIO.write(ClipboardCopyAction.toRgb(image), "jpg", target.file)) {
        throw new IOException("No JPG writer");
      }
      break;
    case svg:
      ByteArrayOutputStream png = new ByteArrayOutputStream();
      ImageIO.write(image, "png", png);
      try (Writer out = new OutputStreamWriter(new FileOutputStream(target.file), StandardCharsets.UTF_8)) {
        int w = image.getWidth();
        int h = image.getHeight();
        out.write("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n");
        out.write("<svg xmlns=\"http://www.w3.org/2000/svg\" xmlns:xlink=\"http://www.w3.org/1999/xlink\" width=\""
            + w + "\" height=\"" + h + "\" viewBox=\"0 0 " + w + " " + h + "\">\n");
        out.write("<image width=\"" + w + "\" height=\"" + h + "\" xlink:href=\"data:image/png;base64,");
        out.write(Base64.getEncoder().encodeToString(png.toByteArray()));
        out.write("\"/>\n</svg>\n");
      }
      break;
    default:
      ImageIO.write(image, "png", target.file);
    }
  }
}
