package icons;

import javax.swing.JList;

/* this is used in the CellRenderer for the voice list
   It has a link back to the main dialog because we
   need to tell it when the status changes
   so the list can updated
 */
public class ListItem {
    // the underlying ExportItem we are managing
    private ExportItem item;
    // flag that indicated whether item is converting
    private boolean converting;
    // flag that indicates we are done converting
    private boolean converted;
    // flag that indicates whether export prefformance succeeded
    private boolean succeeded;

    // link back to dialog
    final LameExportDialog owner;

    /**
     * The owner must expose a voice list whose model is a ListContentModel, because refreshList
     * casts to it.
     */
    protected ListItem(LameExportDialog dialog) {
        owner = dialog;
    }

    public void setItem(ExportItem item) {
        this.item = item;
        refreshList();
    }

    public ExportItem getItem() {
        return item;
    }

    public void setConverting(boolean flag) {
        this.converting = flag;
        refreshList();
    }

    public boolean isConverting() {
        return converting;
    }

    public void setConverted(boolean flag) {
        converted = flag;
        refreshList();
    }

    public boolean isConverted() {
        return converted;
    }

    public void setSucceeded(boolean flag) {
        succeeded = flag;
        refreshList();
    }

    public boolean isSucceeded() {
        return succeeded;
    }

    /**
     * Every setter calls this so the row is repainted with its new status text. Selecting the item
     * also scrolls it into view. When the item is not in the model, index is -1 and only the
     * selection changes.
     */
    protected void refreshList() {
        JList list = owner.getVoiceList();
        ListContentModel model = (ListContentModel) list.getModel();
        int index = model.indexOf(this);
        // force an update of the cell renderer
        list.setSelectedValue(this, true);
        if (index >= 0) {
            model.fireChanged(index);
        }
    }

    /**
     * Converting takes precedence over converted, and succeeded is read only once converted is
     * set. An item must be set first, because every branch reads its label.
     */
    public String toString() {
        ExportItem value = getItem();
        if (isConverting()) {
            return Messages.getInstance().translate("[Converting...] {0}", value.getLabel());
        } else if (isConverted()) {
            if (isSucceeded()) {
                return Messages.getInstance().translate("[Converted] {0}", value.getLabel());
            } else {
                return Messages.getInstance().translate("[Failed] {0}", value.getLabel());
            }
        } else {
            return value.getLabel();
        }
    }
}
