/*
 * Opens a context menu on the component under the mouse when the platform's popup trigger fires.
 * The menu offers two entries: export to an image file through ImageExportAction, and copy to the
 * clipboard through ClipboardCopyAction with the jpg image type. Both entries get the shared
 * exporter and the clicked component.
 */
package icons;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

public class ExportPopupListener implements MouseListener {

  public ExportPopupListener(DiagramExportContext exporter) {
    this.exporter = exporter;
  }

  private final DiagramExportContext exporter;

  public void mouseClicked(MouseEvent e) {
  }

  /**
   * Both press and release are checked because platforms differ on which event reports
   * isPopupTrigger.
   */
  public void mousePressed(MouseEvent e) {
    showPopupMenu(e);
  }

  public void mouseReleased(MouseEvent e) {
    showPopupMenu(e);
  }

  public void mouseEntered(MouseEvent e) {
  }

  public void mouseExited(MouseEvent e) {
  }

  private void showPopupMenu(MouseEvent event) {
    if (event.isPopupTrigger()) {
      Component source = event.getComponent();

      // A new menu with new actions is built on every trigger, so no menu state is kept between
      // clicks.
      JPopupMenu popup = new JPopupMenu();

      JMenuItem item = new JMenuItem(Messages.getInstance().localize("Export as Image File..."));
      item.addActionListener(new ImageExportAction(exporter, source));
      popup.add(item);

      item = new JMenuItem(Messages.getInstance().localize("Copy to Clipboard as Image"));
      item.addActionListener(new ClipboardCopyAction(exporter, ExportImageType.jpg, source
      ));
      popup.add(item);

      popup.show(event.getComponent(), event.getX(), event.getY());
    }
  }

}
