/*
 * Relays "hasContent" property changes from an item to the SelectedCellLabel it was built for, so
 * the label refreshes its text and icon.
 */
package icons;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

class ContentChangeListener implements PropertyChangeListener {
    final SelectedCellLabel label;
    
    ContentChangeListener(SelectedCellLabel label) {
        this.label = label;
    }
    
    @Override
    public void propertyChange(PropertyChangeEvent evt) {
        // Events for any other property are ignored.
        if ("hasContent".equals(evt.getPropertyName())) {
            this.label.updateContent();
        }
    }
}
