/*
 * Typed wrapper over ModelElementList for Note elements. Each method forwards to the matching
 * MetaModelElement operation and casts or copies the result to Note.
 */
package icons;

import java.util.Iterator;

@SuppressWarnings({"serial", "rawtypes"})
public class NoteList extends ModelElementList {

    public NoteList() {
    }

    public NoteList(ElementCollection source) {
        super(source);
    }

    // Load-time constructors pass the stored ids, the owner and the property name to the base list
    // unchanged. This variant also passes a composite flag.
    public NoteList(LoadContext context, Object ids[], boolean composite, TicketedElement owner, String propertyName) {
        super(context, ids, composite, owner, propertyName);
    }

    public NoteList(LoadContext context, Object ids[], TicketedElement owner, String propertyName) {
        super(context, ids, owner, propertyName);
    }

    public boolean addNote(Note note) {
        return super.addMetaModelElement(note);
    }

    public boolean addNoteAt(Note note, int i) {
        return super.addMetaModelElement(note, i);
    }

    // The cast throws ClassCastException if that position does not hold a Note. A null result
    // passes through.
    public Note getNoteAt(int i) {
        return (Note)super.getMetaModelElementAt(i);
    }

    public Note getNoteByName(String name) {
        return (Note)super.getMetaModelElementByName(name);
    }

    public Note getNoteById(String id) {
        return (Note)super.getMetaModelElementById(id);
    }

    public int indexOfNote(Note note) {
        return super.indexOfMetaModelElement(note);
    }

    public boolean moveNoteToIndex(Note note, int i) {
        return super.moveMetaModelElementToIndex(note, i);
    }

    // Copies into a new Note array of the same length. An empty list gives a zero-length array,
    // and a null base array gives null. If an element is not a Note, System.arraycopy throws
    // ArrayStoreException.
    public Note[] toNoteArray() {
        MetaModelElement elements[] = toMetaModelElementArray();
        if(elements != null) {
            Note notes[] = new Note[elements.length];
            System.arraycopy(elements, 0, notes, 0, elements.length);
            return notes;
        } else {
            return null;
        }
    }

    // Returns the untyped base iterator, so callers cast each element to Note.
    public Iterator noteIterator() {
        return metaModelElementIterator();
    }
}
