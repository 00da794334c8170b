/*
 * Forwards single item additions and removals from a collection to its UserStoryNode's addItem and
 * removeItem. Whole-collection change events are ignored.
 */
package icons;

class UserStoryListener implements CollectionListener {
  
  final UserStoryNode owner;
  
  UserStoryListener(UserStoryNode owner){
    this.owner = owner;
  }

  public void onCollectionChanged(CollectionEvent evt) {
    // do nothing
  }

  public void onItemAdded(CollectionEvent evt, ModelElement2 element) {
    owner.addItem(element);
  }

  public void onItemRemoved(CollectionEvent evt, ModelElement2 element) {
    owner.removeItem(element);
  }
  
}
