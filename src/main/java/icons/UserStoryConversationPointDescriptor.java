/*
 * Registers UserStoryConversationPoint with ClassDescriptor under the label "Point". Its points
 * reference names its own type, so points nest within points as in UseCaseNotePointDescriptor, and
 * it adds transitFrom and transitTo scalars.
 */
package icons;

/**
 * Descriptor for UserStoryConversationPoint
 */
public class UserStoryConversationPointDescriptor extends ClassDescriptor {

  public UserStoryConversationPointDescriptor() {
    super(
      UserStoryConversationPoint.class,
      "UserStoryConversationPoint",
      false,
      0,
      new String[] {},
      1,
      false,
      new String[] {},
      new String[] {},
      false,
      false,
      true,
      false);

    setLabel("Point");
    addProperty(new ReferenceProperty("points", 7, new String[] {
      "UserStoryConversationPoint"
      }));
    addProperty(new ScalarProperty("transitFrom", 14));
    addProperty(new ScalarProperty("transitTo", 14));
    
  }
}
