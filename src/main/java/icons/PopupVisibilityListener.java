/*
 * Keeps the editor editable while the font popup is visible and restores its earlier editing state
 * when the popup hides.
 */
package icons;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

class PopupVisibilityListener implements PropertyChangeListener {

    private boolean previousValue;

    final FontFamilyChooserAction action;

    PopupVisibilityListener(FontFamilyChooserAction action) {
        this.action = action;
    }

    public void propertyChange(PropertyChangeEvent e) {
        if ("visible".equals(e.getPropertyName())) {
            if ((Boolean)e.getNewValue()) {
                // The saved state belongs to this listener alone; a hide that comes before any
                // show restores false.
                previousValue = this.action.toolBar.editor.isEditingEnabled();
                this.action.toolBar.editor.setEditingEnabled(true);
            } else {
                this.action.toolBar.editor.setEditingEnabled(previousValue);
            }
        }
    }

}
