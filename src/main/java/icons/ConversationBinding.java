/*
 * Holds a newly created default conversation and its first point until either element reports a
 * property change or a tool action runs. It then adds both to the model repository, makes the
 * conversation the story's conversation and detaches itself. The constructor registers the binding
 * as the tool-state observer and as a property listener on both elements. dispose removes those
 * registrations, and isDisposed reports whether that has happened.
 */
package icons;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

class ConversationBinding implements PropertyChangeListener, ToolActionObserver {
    private final Conversation conversation;
    private final ConversationPoint point;
    private boolean disposed;
    final ConversationPanel panel;

    public ConversationBinding(ConversationPanel panel, Conversation conversation, ConversationPoint point){
        this.panel = panel;
        this.disposed = false;
        this.conversation = conversation;
        this.point = point;
        panel.toolState.setObserver(this);
        conversation.addPropertyChangeListener(this);
        point.addPropertyChangeListener(this);
    }

    public void propertyChange(PropertyChangeEvent event) {
        this.refresh();
    }

    public void onAction(ToolAction action) {
        this.refresh();
    }

    private void refresh() {
        this.panel.modelRepository.addElement(this.conversation);
        this.panel.modelRepository.addElement(this.point);
        this.panel.model.setConversation(this.conversation);
        // Disposing right after the first refresh means the commit happens once; later events from
        // these elements no longer reach the binding.
        this.dispose();
    }

    public void dispose() {
        this.panel.toolState.setObserver((ToolActionObserver)null);
        this.conversation.removePropertyChangeListener(this);
        this.point.removePropertyChangeListener(this);
        this.disposed = true;
    }

    public boolean isDisposed() {
        return this.disposed;
    }
}
