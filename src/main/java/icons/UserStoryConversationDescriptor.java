/*
 * Registers UserStoryConversation with ClassDescriptor under the label "Conversation". Its single
 * property, points, passes code 7 and names UserStoryConversationPoint.
 */
package icons;

/**
 * Descriptor for UserStoryConversation
 */
public class UserStoryConversationDescriptor extends ClassDescriptor {

  public UserStoryConversationDescriptor() {
    super(
      UserStoryConversation.class,
      "UserStoryConversation",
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

    setLabel("Conversation");
    addProperty(new ReferenceProperty("points", 7, new String[] {
      "UserStoryConversationPoint"
      }));
    
  }
}
