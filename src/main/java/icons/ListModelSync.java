/*
 * Applies synchronizer inserts and removals to the owning panel's Swing list model, so the visible
 * list follows the source order.
 */
package icons;

import javax.swing.DefaultListModel;

class ListModelSync extends AbstractListSync {
    final WireframeListPanel panel;

    ListModelSync(WireframeListPanel panel) {
        super(panel);
        this.panel = panel;
    }

    protected void insertItem(ScenarioItem2 item, int pos) {
        DefaultListModel listModel = this.panel.getListModel();
        // A negative or past-the-end position appends. A position equal to the size would append
        // anyway.
        if (pos < 0 || pos >= listModel.getSize()) {
            listModel.addElement(item);
        } else {
            listModel.add(pos, item);
        }
    }

    /**
     * Removes by position only; the item argument is not consulted.
     */
    protected void removeItem(ScenarioItem2 item, int pos) {
        DefaultListModel listModel = this.panel.getListModel();
        listModel.remove(pos);
    }

    @Override
    protected void onRemove(Object obj, int pos) {
        removeItem((ScenarioItem2) obj, pos);
    }

    @Override
    protected void onInsert(Object obj, int pos) {
        insertItem((ScenarioItem2) obj, pos);
    }
}
