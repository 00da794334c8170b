/*
 * Watches a note and every note point at or beneath the given points. On the first property change
 * or tool action it adds them all to the model repository, adds the note to the owner's note
 * container, detaches, and has the owner refresh its notes. The constructor flattens the point
 * trees through collectChildren before registering, so nested points are watched too. dispose
 * removes the listener from the same flattened array.
 */
package icons;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Collection;

class ConversationElementBinding implements PropertyChangeListener, ToolActionObserver {
    private final Note conversationElement;
    /**
     * A flattened list of the given points and all their nested points, fixed at construction, so
     * points added later are neither watched nor added to the repository.
     */
    private final NotePoint[] children;
    private boolean disposed;
    final NotesTab owner;

    public ConversationElementBinding(NotesTab owner, Note element, NotePoint[] points) {
        this.owner = owner;
        this.disposed = false;
        this.conversationElement = element;
        Collection collected = new ArrayList();
        NotePoint[] pointArray = points;
        int count = points.length;

        for(int index = 0; index < count; ++index) {
            NotePoint point = pointArray[index];
            this.collectChildren(point, collected);
        }

        this.children = (NotePoint[])collected.toArray(new NotePoint[collected.size()]);
        owner.toolState.setObserver(this);
        element.addPropertyChangeListener(this);
        pointArray = this.children;
        count = pointArray.length;

        for(int index = 0; index < count; ++index) {
            NotePoint child = pointArray[index];
            child.addPropertyChangeListener(this);
        }

    }

    /**
     * Depth-first with the parent before its children: for a point A holding B, where B holds C,
     * the order is A, B, C. A point whose list comes back null is treated as a leaf.
     */
    private void collectChildren(NotePoint point, Collection collected) {
        collected.add(point);
        NotePointList container = point.getOrCreateNotePoints(false);
        if (container != null) {
            NotePoint[] nested = container.toNotePointArray();
            int count = nested.length;

            for(int index = 0; index < count; ++index) {
                NotePoint child = nested[index];
                this.collectChildren(child, collected);
            }
        }

    }

    public void propertyChange(PropertyChangeEvent event) {
        this.refresh();
    }

    public void onAction(ToolAction action) {
        this.refresh();
    }

    final void refresh() {
        this.owner.modelRepository.addElement(this.conversationElement);
        NotePoint[] pointArray = this.children;
        int count = this.children.length;

        for(int index = 0; index < count; ++index) {
            NotePoint child = pointArray[index];
            this.owner.modelRepository.addElement(child);
        }

        this.owner.noteOwner.getNoteContainer().addMetaModelElement(this.conversationElement);
        // Listeners are detached before refreshNotes runs, so events raised during the owner's
        // refresh no longer reach this binding.
        this.dispose();
        this.owner.refreshNotes();
    }

    public void dispose() {
        this.owner.toolState.setObserver((ToolActionObserver)null);
        this.conversationElement.removePropertyChangeListener(this);
        NotePoint[] pointArray = this.children;
        int count = pointArray.length;

        for(int index = 0; index < count; ++index) {
            NotePoint child = pointArray[index];
            child.removePropertyChangeListener(this);
        }

        this.disposed = true;
    }

    public boolean isDisposed() {
        return this.disposed;
    }
}
