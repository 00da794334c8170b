/*
 * Shows or hides the table header from the "Show Header" check box. When showing, it first checks
 * each child shape. If a shape's bottom plus the header height would pass the table's bottom, that
 * shape is selected and revealed, an error message appears, and nothing else happens. Otherwise
 * the change runs inside a ChangeBatch. It registers an undo edit when possible and brackets the
 * model flag change and re-layout with beginRelayout and endRelayout on each attached item.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JOptionPane;

class ShowHeaderActionListener implements ActionListener {

  ShowHeaderActionListener (WebTableView owner, JCheckBoxMenuItem menuItem, Messages menuResources, WebTable columnModel) {
    this.owner = owner;
    this.menuItem = menuItem;
    this.menuResources = menuResources;
    this.columnModel = columnModel;
  }

  public void actionPerformed (ActionEvent e) {
    WebTableView view = owner;
    // The header height in zoomed units, the amount every shape would move down.
    double headerHeight = owner.getHeader().getHeaderHeight() * owner.getZoom();
    final boolean selected = menuItem.isSelected();
    if (selected) {
      // refuse to show the header if a shape would then stick out of the table
      Collection children = owner.getChildren();
      for (Iterator it = children.iterator(); it.hasNext(); ) {
        Object child = it.next();
        if (child instanceof ImageCapableShape) {
          ImageCapableShape shape = (ImageCapableShape) child;
          // Example: a shape bottom of 180 plus a header of 24 at zoom 1 gives 204, which exceeds
          // a table bottom of 200, so the header is refused.
          if (shape.getBottomY() + headerHeight > view.getBottomY()) {
            Canvas canvas = owner.getCanvas();
            Selection selection = canvas.getSelection();
            selection.clear();
            selection.add(shape, true);
            selection.reveal(true);
            String title = menuResources.get("Show Header");
            Dialogs.showMessage(canvas, menuResources.get("Header is not shown otherwise the shape (as selected) will be outside of the table."), title, JOptionPane.ERROR_MESSAGE);
            return;
          }
        }
      }
    }
    ChangeBatch batch = new ChangeBatch();
    batch.start(0);
    UndoManager undoManager = UndoManager.getCurrent();
    // The TableLayoutEdit is registered only when an undo manager exists, is enabled and is not
    // busy.
    if (undoManager != null && undoManager.isEnabled() && !undoManager.isBusy()) {
      undoManager.addListener(new TableLayoutEdit(view));
    }
    ArrayList items = owner.getAttachedItems();
    for (Iterator it = items.iterator(); it.hasNext(); ) {
      TableItem item = (TableItem) it.next();
      // Every item is told before the model flag changes, and released only after layout and
      // repaint.
      item.beginRelayout();
    }
    columnModel.setHeaderVisible(selected);
    view.doLayout();
    view.repaint();
    for (Iterator it = items.iterator(); it.hasNext(); ) {
      TableItem item = (TableItem) it.next();
      item.endRelayout();
    }
    batch.finish();
  }

  final JCheckBoxMenuItem menuItem;

  final Messages menuResources;

  final WebTable columnModel;

  final WebTableView owner;

}
