package icons;

/** Describes for the reference editor how the references of a user story are accessed. */
class ReferenceSource implements ReferenceDescriptor {

  public ReferenceSource(UserStory story) {
    this.story = story;
  }

  /**
   * ob must be a ModelProperty. The batch is labelled with the property's owning element and its
   * readable name.
   */
  public void describeChange(ChangeBatch change_batch, Object ob) {
    ModelProperty property = (ModelProperty)ob;
    change_batch.add(new ChangeLabel(property.getModelPropertyOwner().getOwnerAsMetaModelElement(), property.getReadableName(), 0));
  }

  public Object getProperty() {
    // Returns the story's "references" property, which is the one the editor changes.
    return story.getModelPropertyByName("references");
  }

  public ElementCollection getReferences(boolean create) {
    return story.getReferences(create);
  }

  public Object getOwner() {
    return story;
  }

  // Readable name for the UI
  public String getDisplayName() {
    return story.getName();
  }

  private final UserStory story;
}
