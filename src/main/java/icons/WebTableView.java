/*
 * Table view backed by a WebTable model. It maps the generic TableView row and column hooks onto
 * WebTable calls and uses ColumnHeader as its header. It adds a "Show Header" check box to the
 * context menu and keeps the header's visibility matched to the model's headerVisible flag. One
 * shared TextPropertyListener is registered on each column key, tracked in selectedColumns, so
 * renames repaint the header. That set is rebuilt on attach, update and layout change. It is
 * adjusted on addedColumn and removedColumn, and emptied on release.
 */
package icons;

import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JPopupMenu;

public class WebTableView extends TableView {

  protected WebTableView (Canvas c, TableType mr) {
    super(c, mr);
  }

  @Override
  public void handleMouseEvent (MouseEvent evt_) {
    // A new handler is made for every event; the base handling runs only when it declines the
    // event.
    WebTableContextMenuHandler hdl = new WebTableContextMenuHandler(this);
    if (!hdl.handle(this, evt_)) {
      super.handleMouseEvent(evt_);
    }
  }

  @Override
  protected TableHeader createHeader () {
    return new ColumnHeader(this);
  }

  /**
   * Layout and repaint run only when the header's visibility differs from the model flag. Requires
   * a header and a WebTable model.
   */
  private void updateHeaderVisibility () {
    TableHeader tableHeader = getHeader();
    final boolean visible = tableHeader.isVisible();
    WebTable table = (WebTable) getModel();
    final boolean headerVisible = table.isHeaderVisible();
    if (visible != headerVisible) {
      tableHeader.setVisible(headerVisible);
      doLayout();
      repaint();
    }
  }

  @Override
  protected final void fillPopupMenu (JPopupMenu menu, int x, int y) {
    Messages messages = Messages.getInstance();
    WebTable table = (WebTable) getModel();
    // The check box starts in the model's current header state; ShowHeaderActionListener applies
    // the toggle.
    JCheckBoxMenuItem item = new JCheckBoxMenuItem(messages.get("Show Header"), table.isHeaderVisible());
    ActionListener listener = new ShowHeaderActionListener(this, item, messages, table);
    item.addActionListener(listener);
    menu.add(item);
    super.fillPopupMenu(menu, x, y);
  }

  /**
   * New tables start with two columns.
   */
  protected void addDefaultColumns (WebTable tbl_) {
    tbl_.addColumn();
    tbl_.addColumn();
  }

  @Override
  protected void modelAttached () {
    super.modelAttached();
    rebuildColumnListeners();
    updateHeaderVisibility();
  }

  @Override
  public void modelUpdated () {
    super.modelUpdated();
    rebuildColumnListeners();
    updateHeaderVisibility();
  }

  @Override
  protected void layoutChanged (int z, int w, float i_, float r_) {
    super.layoutChanged(z, w, i_, r_);
    rebuildColumnListeners();
    updateHeaderVisibility();
  }

  protected Iterator columnsOf (WebTable tbl_) {
    return tbl_.columns();
  }

  @Override
  public TableColumn createColumn (Object z) {
    return new WebTableColumn((SeriesKey) z);
  }

  public Object newColumn (WebTable tbl_) {
    return tbl_.addColumn();
  }

  public void deleteColumn (WebTable tbl_, Object value_) {
    tbl_.removeColumn((SeriesKey) value_);
  }

  protected Iterator rowsOf (WebTable tbl_) {
    return tbl_.rows();
  }

  @Override
  public TableRow createRow (Object value_) {
    return new WebTableColumnAdapter((SeriesTable) value_);
  }

  public Object newRow (WebTable tbl_) {
    return tbl_.addRow();
  }

  public void deleteRow (WebTable tbl_, Object value_) {
    tbl_.removeRow((SeriesTable) value_);
  }

  @Override
  protected boolean hasGrid () {
    return true;
  }

  @Override
  public void editFirstColumn (int z) {
    if (header != null) {
      ArrayList columns = getColumns();
      if (!columns.isEmpty()) {
        TableColumn first = (TableColumn) columns.get(0);
        header.editColumn(first, new Integer(z));
      }
    }
  }

  @Override
  protected void propertyChanged (ComponentState s_, String k_) {
    // Header visibility is synced before the base handling sees the change.
    if ("headerVisible".equals(k_)) {
      updateHeaderVisibility();
    }
    super.propertyChanged(s_, k_);
  }

  @Override
  protected void valueChanged (ComponentState s_, String k_, Object v_) {
    if ("addedColumn".equals(k_)) {
      if (v_ instanceof SeriesKey) {
        addColumnListener((SeriesKey) v_);
      }
    }
    else if ("removedColumn".equals(k_)) {
      if (v_ instanceof SeriesKey) {
        removeColumnListener((SeriesKey) v_);
      }
    }
    super.valueChanged(s_, k_, v_);
  }

  private void addColumnListener (SeriesKey key_) {
    // The contains check keeps each key to one registration of the shared listener.
    if (!selectedColumns.contains(key_)) {
      selectedColumns.add(key_);
      key_.addPropertyChangeListener(textPropertyListener);
    }
  }

  private void removeColumnListener (SeriesKey key_) {
    // The listener is detached only from keys that were tracked, so untracked keys are left alone.
    if (selectedColumns.remove(key_)) {
      key_.removePropertyChangeListener(textPropertyListener);
    }
  }

  private void rebuildColumnListeners () {
    clearColumnListeners();
    Object key_ = getModel();
    if (key_ != null) {
      WebTable model_ = (WebTable) key_;
      Iterator i_ = model_.columns();
      while (i_.hasNext()) {
        addColumnListener((SeriesKey) i_.next());
      }
    }
  }

  private void clearColumnListeners () {
    if (!selectedColumns.isEmpty()) {
      // Copied to an array first because removeColumnListener shrinks the list during the loop.
      SeriesKey[] keys = (SeriesKey[]) selectedColumns.toArray(new SeriesKey[selectedColumns.size()]);
      for (int y = 0; y < keys.length; y++) {
        removeColumnListener(keys[y]);
      }
    }
  }

  @Override
  protected void release () {
    // Listeners are detached before the base release runs.
    clearColumnListeners();
    super.release();
  }

  @Override
  public void removeRow (TableModel model, Object value_) {
    deleteRow((WebTable) model, value_);
  }

  @Override
  public Object addRow (TableModel model) {
    return newRow((WebTable) model);
  }

  @Override
  protected Iterator rowIterator (TableModel model) {
    return rowsOf((WebTable) model);
  }

  @Override
  public void removeColumn (TableModel model, Object value_) {
    deleteColumn((WebTable) model, value_);
  }

  @Override
  public Object addColumn (TableModel model) {
    return newColumn((WebTable) model);
  }

  @Override
  protected Iterator columnIterator (TableModel model) {
    return columnsOf((WebTable) model);
  }

  @Override
  protected void initColumns (TableModel model) {
    addDefaultColumns((WebTable) model);
  }

  /**
   * Column keys that currently have textPropertyListener attached.
   */
  private final ArrayList selectedColumns = new ArrayList();

  private final PropertyChangeListener textPropertyListener = new TextPropertyListener(this);

}
