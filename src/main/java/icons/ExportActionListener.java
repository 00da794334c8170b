/*
 * Menu action that passes the owning menu's root component and element to Exporter.export.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ExportActionListener implements ActionListener {
  final ElementPopupMenu owner;

  ExportActionListener(ElementPopupMenu owner) {
    this.owner = owner;
  }

  public void actionPerformed(ActionEvent e) {
    Exporter.export(owner.getRootComponent(), owner.metaModelElement);
  }
}
