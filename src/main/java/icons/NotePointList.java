/*
 * Typed wrapper over ModelElementList for NotePoint elements. Both Note and NotePoint use it for
 * their notePoints property, building it from stored ids during loading and from an
 * ElementCollection when it is set through the generic property methods.
 */
package icons;

import java.util.Iterator;

@SuppressWarnings({"serial", "rawtypes"})
public class NotePointList extends ModelElementList {

    public NotePointList() {
    }

    // Used by the collection setters in Note and NotePoint to wrap an incoming ElementCollection.
    public NotePointList(ElementCollection collection) {
        super(collection);
    }

    public NotePointList(LoadContext loadContext, Object ids[], boolean composite, TicketedElement owner, String propertyName) {
        super(loadContext, ids, composite, owner, propertyName);
    }

    // Used during loading with the stored ids, the owning note or point, and the property name
    // "notePoints".
    public NotePointList(LoadContext loadContext, Object ids[], TicketedElement owner, String propertyName) {
        super(loadContext, ids, owner, propertyName);
    }

    public boolean addNotePoint(NotePoint point) {
        return super.addMetaModelElement(point);
    }

    public boolean addNotePointAt(NotePoint point, int i) {
        return super.addMetaModelElement(point, i);
    }

    // The cast throws ClassCastException if that position does not hold a NotePoint. A null result
    // passes through.
    public NotePoint getNotePointAt(int i) {
        return (NotePoint)super.getMetaModelElementAt(i);
    }

    public NotePoint getNotePointByName(String name) {
        return (NotePoint)super.getMetaModelElementByName(name);
    }

    public NotePoint getNotePointById(String id) {
        return (NotePoint)super.getMetaModelElementById(id);
    }

    public int indexOfNotePoint(NotePoint point) {
        return super.indexOfMetaModelElement(point);
    }

    public boolean moveNotePointToIndex(NotePoint point, int i) {
        return super.moveMetaModelElementToIndex(point, i);
    }

    // Copies into a new NotePoint array of the same length. An empty list gives a zero-length
    // array, and a null base array gives null. A non-NotePoint element makes System.arraycopy
    // throw ArrayStoreException.
    public NotePoint[] toNotePointArray() {
        MetaModelElement elements[] = toMetaModelElementArray();
        if(elements != null) {
            NotePoint points[] = new NotePoint[elements.length];
            System.arraycopy(elements, 0, points, 0, elements.length);
            return points;
        } else {
            return null;
        }
    }

    // Returns the untyped base iterator, so callers cast each element to NotePoint.
    public Iterator notePointIterator() {
        return metaModelElementIterator();
    }
}
