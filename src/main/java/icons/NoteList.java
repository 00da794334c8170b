package icons;

import java.util.Iterator;

/**
 * Typed view of ModelElementList holding Note elements. Every getter casts, so a non-Note element
 * stored through the base class throws ClassCastException here.
 */
@SuppressWarnings({"serial", "rawtypes"})
public class NoteList extends ModelElementList {

    public NoteList() {
    }

    public NoteList(ElementCollection elementcollection) {
        super(elementcollection);
    }

    public NoteList(LoadContext loadcontext, Object aobj[], boolean flag, TicketedElement ticketedelement, String s) {
        super(loadcontext, aobj, flag, ticketedelement, s);
    }

    public NoteList(LoadContext loadcontext, Object aobj[], TicketedElement ticketedelement, String s) {
        super(loadcontext, aobj, ticketedelement, s);
    }

    public boolean addNote(Note note) {
        return super.addMetaModelElement(note);
    }

    public boolean addNoteAt(Note note, int i) {
        return super.addMetaModelElement(note, i);
    }

    public Note getNoteAt(int i) {
        return (Note)super.getMetaModelElementAt(i);
    }

    public Note getNoteByName(String s) {
        return (Note)super.getMetaModelElementByName(s);
    }

    public Note getNoteById(String s) {
        return (Note)super.getMetaModelElementById(s);
    }

    public int indexOfNote(Note note) {
        return super.indexOfMetaModelElement(note);
    }

    public boolean moveNoteToIndex(Note note, int i) {
        return super.moveMetaModelElementToIndex(note, i);
    }

    // Returns null, not an empty array, when the base list returns null. arraycopy throws
    // ArrayStoreException if any element is not a Note.
    public Note[] toNoteArray() {
        MetaModelElement aelement[] = toMetaModelElementArray();
        if(aelement != null) {
            Note anote[] = new Note[aelement.length];
            System.arraycopy(aelement, 0, anote, 0, aelement.length);
            return anote;
        } else {
            return null;
        }
    }

    public Iterator noteIterator() {
        return metaModelElementIterator();
    }
}
