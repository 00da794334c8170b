package icons;

import java.util.Iterator;

/**
 * Typed view over MetaModelCollection. The casts below assume every element is a Confirmation.
 */
public class ConfirmationCollection extends MetaModelCollection {

  public ConfirmationCollection() {
  }

  public ConfirmationCollection(ModelCollection collection) {
    super(collection);
  }

  public ConfirmationCollection(LoadSession ls, Object[] jsonElements, boolean lazy, ModelOwner owner, String ownerProperty) {
    super(ls, jsonElements, lazy, owner, ownerProperty);
  }

  public ConfirmationCollection(LoadSession ls, Object[] jsonArray, ModelOwner owner, String ownerProperty) {
    super(ls, jsonArray, owner, ownerProperty);
  }

  public boolean addConfirmation(Confirmation confirmation) {
    return super.addMetaModelElement(confirmation);
  }

  public boolean addConfirmationAt(Confirmation confirmation, int index) {
    return super.addMetaModelElement(confirmation, index);
  }

  public Confirmation getConfirmationAt(int index) {
    // Throws ClassCastException if the element at this index is not a Confirmation.
    Confirmation result = (Confirmation) super.getMetaModelElementAt(index);
    return result;
  }

  public Confirmation getConfirmationByName(String name) {
    return (Confirmation) super.getMetaModelElementByName(name);
  }

  public Confirmation getConfirmationById(String id) {
    Confirmation result = (Confirmation) super.getMetaModelElementById(id);
    return result;
  }

  public int indexOfConfirmation(Confirmation confirmation) {
    return super.indexOfMetaModelElement(confirmation);
  }

  public boolean moveConfirmationToIndex(Confirmation confirmation, int index) {
    return super.moveMetaModelElementToIndex(confirmation, index);
  }

  public Confirmation[] toConfirmationArray() {
    ModelElement2[] srcArray = super.toMetaModelElementArray();
    // Returns null, not an empty array, when the underlying array is null.
    if (srcArray != null) {
      Confirmation[] result = new Confirmation[srcArray.length];
      // System.arraycopy throws ArrayStoreException if any element is not a Confirmation.
      System.arraycopy(srcArray, 0, result, 0, srcArray.length);
      return result;
    }
    return null;
  }

  /**
   * The iterator is untyped. Callers must cast each element to Confirmation.
   */
  public Iterator confirmationIterator() {
    return super.metaModelElementIterator();
  }
}
