package icons;

/**
 * Mirrors inserts and removals into the wireframe list's selection. Each item is found by element
 * identity, and the synchronizer's position is ignored.
 */
class SelectionSync2 extends AbstractListSync {
    final WireframeListPanel panel;

    SelectionSync2(WireframeListPanel panel) {
        super(panel);
        this.panel = panel;
    }

    protected void insertItem(ScenarioItem2 item, int pos) {
        // Selects the item's current list index, or does nothing when no card in the list holds
        // the same element.
        int k = indexOf(item);
        if (k >= 0) {
            this.panel.wireframeList.addSelectionInterval(k, k);
        }
    }

    /**
     * Clears selection only at the first matching index; other cards holding the same element keep
     * theirs.
     */
    protected void removeItem(ScenarioItem2 item, int pos) {
        int k = indexOf(item);
        if (k >= 0) {
            this.panel.wireframeList.removeSelectionInterval(k, k);
        }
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
