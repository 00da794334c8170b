package icons;

import java.util.Iterator;

/**
 * Typed view of ModelElementList for NotePoint elements, used by both Note and NotePoint. Getters
 * cast, so foreign element types throw ClassCastException.
 */
@SuppressWarnings({"serial", "rawtypes"})
public class NotePointList extends ModelElementList {

    public NotePointList() {
    }

    public NotePointList(ElementCollection elementcollection) {
        super(elementcollection);
    }

    public NotePointList(LoadContext loadcontext, Object aobj[], boolean flag, TicketedElement ticketedelement, String s) {
        super(loadcontext, aobj, flag, ticketedelement, s);
    }

    public NotePointList(LoadContext loadcontext, Object aobj[], TicketedElement ticketedelement, String s) {
        super(loadcontext, aobj, ticketedelement, s);
    }

    public boolean addNotePoint(NotePoint notepoint) {
        return super.addMetaModelElement(notepoint);
    }

    public boolean addNotePointAt(NotePoint notepoint, int i) {
        return super.addMetaModelElement(notepoint, i);
    }

    public NotePoint getNotePointAt(int i) {
        return (NotePoint)super.getMetaModelElementAt(i);
    }

    public NotePoint getNotePointByName(String s) {
        return (NotePoint)super.getMetaModelElementByName(s);
    }

    public NotePoint getNotePointById(String s) {
        return (NotePoint)super.getMetaModelElementById(s);
    }

    public int indexOfNotePoint(NotePoint notepoint) {
        return super.indexOfMetaModelElement(notepoint);
    }

    public boolean moveNotePointToIndex(NotePoint notepoint, int i) {
        return super.moveMetaModelElementToIndex(notepoint, i);
    }

    // Returns null, not an empty array, when the base list has no array. A non-NotePoint element
    // makes arraycopy throw ArrayStoreException.
    public NotePoint[] toNotePointArray() {
        MetaModelElement aelement[] = toMetaModelElementArray();
        if(aelement != null) {
            NotePoint anotepoint[] = new NotePoint[aelement.length];
            System.arraycopy(aelement, 0, anotepoint, 0, aelement.length);
            return anotepoint;
        } else {
            return null;
        }
    }

    public Iterator notePointIterator() {
        return metaModelElementIterator();
    }
}
