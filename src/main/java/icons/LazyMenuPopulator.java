/*
 * Supplies the populator base with the lazy listener's element and items provider. Populating
 * items only rebuilds the owning menu; the element, diagrams and collapsed flag passed in are not
 * used.
 */
package icons;

class LazyMenuPopulator extends MenuPopulatorBase {
  final LazyMenuListener parent;

  LazyMenuPopulator(LazyMenuListener parent) {
    this.parent = parent;
  }
  @Override
  protected void populateItems(ModelElement2 element, DiagramElement3[]
                               diagrams, boolean collapsed) {
    parent.owner.refreshMenu();
  }
  @Override
  protected boolean isEditable() {
    return parent.owner.metaModelElement.isAllowModifyForLocked();
  }
  @Override
  protected DiagramProject getProvider() {
    return parent.itemsProvider;
  }
  @Override
  protected ModelElement2 getElement() {
    return parent.owner.metaModelElement;
  }
  @Override
  protected boolean isModifiable() {
    // Counts as modifiable when the element can be modified or is in mirror mode; isEditable
    // instead applies the lock rule.
    return parent.owner.metaModelElement.canModify() || parent.owner.metaModelElement.isMirrorModeElement();
  }
}
