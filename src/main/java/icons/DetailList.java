/*
 * Typed wrapper over ModelElementList for Detail elements. Each method forwards to the matching
 * MetaModelElement operation and casts or copies the result to Detail.
 */
package icons;

import java.util.Iterator;

@SuppressWarnings({"serial", "rawtypes"})
public class DetailList extends ModelElementList {

    public DetailList() {
    }

    public DetailList(ElementCollection source) {
        super(source);
    }

    // Load-time constructors pass the stored ids, the owning element and the property name to the
    // base list unchanged. This variant also passes a composite flag.
    public DetailList(LoadContext context, Object ids[], boolean composite, TicketedElement owner, String propertyName) {
        super(context, ids, composite, owner, propertyName);
    }

    public DetailList(LoadContext context, Object ids[], TicketedElement owner, String propertyName) {
        super(context, ids, owner, propertyName);
    }

    public boolean addDetail(Detail detail) {
        return super.addMetaModelElement(detail);
    }

    public boolean addDetailAt(Detail detail, int i) {
        return super.addMetaModelElement(detail, i);
    }

    // The cast throws ClassCastException if the element at that position is not a Detail. A null
    // result passes through as null.
    public Detail getDetailAt(int i) {
        return (Detail)super.getMetaModelElementAt(i);
    }

    public Detail getDetailByName(String name) {
        return (Detail)super.getMetaModelElementByName(name);
    }

    public Detail getDetailById(String id) {
        return (Detail)super.getMetaModelElementById(id);
    }

    public int indexOfDetail(Detail detail) {
        return super.indexOfMetaModelElement(detail);
    }

    public boolean moveDetailToIndex(Detail detail, int i) {
        return super.moveMetaModelElementToIndex(detail, i);
    }

    // Copies into a new Detail array of the same length. An empty list gives a zero-length array,
    // and a null base array gives null. If any element is not a Detail, System.arraycopy throws
    // ArrayStoreException.
    public Detail[] toDetailArray() {
        MetaModelElement elements[] = toMetaModelElementArray();
        if(elements != null) {
            Detail details[] = new Detail[elements.length];
            System.arraycopy(elements, 0, details, 0, elements.length);
            return details;
        } else {
            return null;
        }
    }

    // Returns the untyped base iterator, so callers cast each element themselves.
    public Iterator detailIterator() {
        return metaModelElementIterator();
    }
}
