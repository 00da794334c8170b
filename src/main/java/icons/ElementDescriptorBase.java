/*
 * An abstract ElementBase subclass that stores a one-character kind given at construction and
 * exposes it to subclasses through getKind. Both initialization hooks are overridden with empty
 * bodies.
 */
package icons;

abstract class ElementDescriptorBase extends ElementBase {

  /**
   * The 'u' initializer is replaced in the only constructor, so the stored kind is whatever the
   * caller passed.
   */
  private char kind = 'u';

  protected ElementDescriptorBase(ModelElement delegate, ModelContext context, EntityKey entityKey, ElementInfo elementInfo, char kind) {
    super(delegate, context, entityKey, elementInfo);
    this.kind = kind;
  }

  protected char getKind() {
    return kind;
  }

  /**
   * This hook and initializeWith do nothing here. A subclass that needs setup has to override them
   * again.
   */
  @Override
  protected void initialize(ModelContext modelContext, ChangeRecord changeRecord) {
  }

  @Override
  protected void initializeWith(ModelContext modelContext, ModelElement relatedModelElementInterface, ChangeRecord changeRecord) {

  }

}
