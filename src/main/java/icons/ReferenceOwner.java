/*
 * Adapts a use case to ReferenceDescriptor: all reads and writes go through the use case's
 * references property.
 */
package icons;

/** Describes for the reference editor how the references of a use case are reached. */
class ReferenceOwner implements ReferenceDescriptor {

  private final UseCase useCase;

  ReferenceOwner(UseCase useCase) {
    this.useCase = useCase;
  }

  /** The batch is labelled with the property's owning element and its readable name. */
  public void describeChange(ChangeBatch batch, Object property) {
    // The cast expects the value of getProperty, as ReferencePanel.save passes it; the label names
    // the property's owner element and its readable name.
    ModelProperty modelProperty = (ModelProperty) property;
    batch.add(new ChangeLabel(modelProperty.getModelPropertyOwner().getOwnerAsMetaModelElement(), modelProperty.getReadableName(), 0));
  }

  public Object getProperty() {
    return useCase.getModelPropertyByName("references");
  }

  /** The references are owned by the use case, as a story's are owned by the story. */
  public ElementCollection getReferences(boolean create) {
    // Uses the composite collection, so with create true the use case gets one when it has none,
    // and with false the result may be null.
    return useCase.getModelPropertyAsCompositeMetaModelElementCollection("references", create);
  }

  public Object getOwner() {
    return useCase;
  }

  public String getDisplayName() {
    return useCase.getName();
  }
}
