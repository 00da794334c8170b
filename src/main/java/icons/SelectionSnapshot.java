/*
 * Holds the keys of expanded rows and the selected row's key, as taken by createSelectionState.
 * applyPendingSelection expands those rows, reselects the value, and uses modified as its scroll
 * flag.
 */
package icons;

class SelectionSnapshot {
    private final Object[] selectedItems;
    private final Object selectedValue;

    private boolean modified = false;

    public void setModified(boolean modified) {
        this.modified = modified;
    }

    public boolean isModified() {
        return modified;
    }

    public SelectionSnapshot(Object[] selectedItems, Object selectedValue) {
        this.selectedItems = selectedItems;
        this.selectedValue = selectedValue;
    }

    public Object[] getSelectedItems() {
        return selectedItems;
    }

    public Object getSelectedValue() {
        return selectedValue;
    }
}
