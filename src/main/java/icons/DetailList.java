package icons;

import java.util.Iterator;

/**
 * Typed view of ModelElementList for Detail elements. Each getter casts, so a non-Detail element
 * added through the base class throws ClassCastException.
 */
@SuppressWarnings({"serial", "rawtypes"})
public class DetailList extends ModelElementList {

    public DetailList() {
    }

    public DetailList(ElementCollection elementcollection) {
        super(elementcollection);
    }

    public DetailList(LoadContext loadcontext, Object aobj[], boolean flag, TicketedElement ticketedelement, String s) {
        super(loadcontext, aobj, flag, ticketedelement, s);
    }

    public DetailList(LoadContext loadcontext, Object aobj[], TicketedElement ticketedelement, String s) {
        super(loadcontext, aobj, ticketedelement, s);
    }

    public boolean addDetail(Detail detail) {
        return super.addMetaModelElement(detail);
    }

    public boolean addDetailAt(Detail detail, int i) {
        return super.addMetaModelElement(detail, i);
    }

    public Detail getDetailAt(int i) {
        return (Detail)super.getMetaModelElementAt(i);
    }

    public Detail getDetailByName(String s) {
        return (Detail)super.getMetaModelElementByName(s);
    }

    public Detail getDetailById(String s) {
        return (Detail)super.getMetaModelElementById(s);
    }

    public int indexOfDetail(Detail detail) {
        return super.indexOfMetaModelElement(detail);
    }

    public boolean moveDetailToIndex(Detail detail, int i) {
        return super.moveMetaModelElementToIndex(detail, i);
    }

    // Returns null, not an empty array, when the base returns null. arraycopy throws
    // ArrayStoreException if any stored element is not a Detail.
    public Detail[] toDetailArray() {
        MetaModelElement aelement[] = toMetaModelElementArray();
        if(aelement != null) {
            Detail adetail[] = new Detail[aelement.length];
            System.arraycopy(aelement, 0, adetail, 0, aelement.length);
            return adetail;
        } else {
            return null;
        }
    }

    public Iterator detailIterator() {
        return metaModelElementIterator();
    }
}
