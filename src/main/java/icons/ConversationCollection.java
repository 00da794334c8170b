/*
 * Typed wrapper over MetaModelCollection for Conversation elements: each method forwards to the
 * matching generic member and casts the result to Conversation. The constructors mirror the base
 * ones: empty, built from another collection, and two load-time forms that take a load session,
 * raw element data, the owner and the owner's property name, one of them with a lazy flag. The
 * casts assume only Conversation elements are stored; any other element type surfaces as a
 * ClassCastException on read.
 */
package icons;

import java.util.Iterator;

public class ConversationCollection extends MetaModelCollection {

  public ConversationCollection() {
  }

  public ConversationCollection(ModelCollection collection) {
    super(collection);
  }

  public ConversationCollection(LoadSession ls, Object[] jsonElements, boolean lazy, ModelOwner owner, String ownerProperty) {
    super(ls, jsonElements, lazy, owner, ownerProperty);
  }

  public ConversationCollection(LoadSession ls, Object[] jsonArray, ModelOwner owner, String ownerProperty) {
    super(ls, jsonArray, owner, ownerProperty);
  }

  public boolean addConversation(Conversation conversation) {
    return super.addMetaModelElement(conversation);
  }

  public boolean addConversationAt(Conversation conversation, int index) {
    return super.addMetaModelElement(conversation, index);
  }

  public Conversation getConversationAt(int index) {
    return (Conversation) super.getMetaModelElementAt(index);
  }

  public Conversation getConversationByName(String name) {
    return (Conversation) super.getMetaModelElementByName(name);
  }

  public Conversation getConversationById(String id) {
    return (Conversation) super.getMetaModelElementById(id);
  }

  public int indexOfConversation(Conversation conversation) {
    return super.indexOfMetaModelElement(conversation);
  }

  public boolean moveConversationToIndex(Conversation conversation, int index) {
    return super.moveMetaModelElementToIndex(conversation, index);
  }

  /**
   * A null base array gives null, not an empty array. The copy into Conversation[] throws
   * ArrayStoreException if any entry is not a Conversation.
   */
  public Conversation[] toConversationArray() {
    ModelElement2[] srcArray = super.toMetaModelElementArray();
    if (srcArray != null) {
      Conversation[] result = new Conversation[srcArray.length];
      System.arraycopy(srcArray, 0, result, 0, srcArray.length);
      return result;
    }
    return null;
  }

  public Iterator conversationIterator() {
    return super.metaModelElementIterator();
  }
}
