/*
 * Undoes what AddStoryListener set up once editing of the placeholder ends, whether confirmed or
 * canceled: the placeholder is hidden, the section is laid out again and the add button returns.
 */
package icons;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

class EditEndListener implements PropertyChangeListener {
    final AddStoryListener owner;


    EditEndListener(AddStoryListener owner) {
        this.owner = owner;
    }


    public void propertyChange(PropertyChangeEvent evt) {
        String property = evt.getPropertyName();
        if ("editingConfirmed".equals(property) || "editingCanceled".equals(property)) {
            Object source = evt.getSource();
            // Detaching from the source means the listener added for one click does not react to
            // later edits; events with any other property name are ignored.
            if (source instanceof EditableTextNote) {
                ((EditableTextNote) source).removePropertyChangeListener(this);
            }
            StoryBoard canvas = owner.storyPanel.getNode();
            PlaceholderNote placeholder = canvas.getPlaceholder();
            placeholder.setVisible(false);
            owner.storyPanel.invalidate();
            owner.storyPanel.validate();
            owner.storyPanel.header.getAddButton().setVisible(true);
        }
    }

}
