/*
 * Shows the name and icon of the current item, or a localized placeholder with no icon when there
 * is none, and stays current by listening for the item's "hasContent" changes through one
 * ContentChangeListener.
 */
package icons;

import java.beans.PropertyChangeListener;

import javax.swing.JLabel;

class SelectedCellLabel extends JLabel {
    private ElementItemBase cell;
    /**
     * One listener instance per label, so the same object can later be removed from the old item.
     */
    private PropertyChangeListener contentListener = new ContentChangeListener(this);
    final ModelEditor owner;
    
    public SelectedCellLabel(ModelEditor owner) {
        super();
        this.owner = owner;
        this.setFont(owner.getLabelFont());
    }
    
    public void setCell(ElementItemBase cell) {
        // Reassigning the same item does nothing, so the listener is never added twice.
        if (this.cell != cell) {
            if (this.cell != null) {
                // Detaching first stops the old item from refreshing this label after the switch.
                this.cell.removePropertyChangeListener(contentListener);
            }
            this.cell = cell;
            this.updateContent();
            if (this.cell != null) {
                this.cell.addPropertyChangeListener(contentListener);
            }
        }
    }
    
    /**
     * Called by setCell and by ContentChangeListener, so it reads the current cell each time.
     */
    final void updateContent() {
        if (this.cell == null) {
            this.setText(Messages.getInstance().getString("No selected cell"));
            this.setIcon(null);
        } else {
            this.setText(this.cell.getName());
            this.setIcon(this.cell.getIcon());
        }
    }
}
