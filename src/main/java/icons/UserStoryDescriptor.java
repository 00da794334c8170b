/*
 * Registers UserStory with ClassDescriptor, with an empty label and empty name arrays. It adds
 * description and status scalars, then references to members, tags, one conversation,
 * confirmations, scenarios and references, then task pool fields and two referenced-by lists.
 */
package icons;

/**
 * Descriptor for UserStory
 */
public class UserStoryDescriptor extends ClassDescriptor {

  public UserStoryDescriptor() {
    super(
      UserStory.class,
      "UserStory",
      true,
      0,
      new String[0],
      0,
      false,
      new String[0],
      new String[0],
      false,
      false,
      true,
      false);

    setLabel("");
    addProperty(new ScalarProperty("description", 14));
    addProperty(new ScalarProperty("status", 5));
    addProperty(new ReferenceProperty("members", 6, new String[] {"TasifierMember"}));
    addProperty(new ReferenceProperty("userStoryTags", 6, new String[] {"UserStoryTag"}));
    // conversation passes code 10, while confirmations and scenarios pass 7.
    addProperty(new ReferenceProperty("conversation", 10, new String[] {
      "UserStoryConversation"
      }));
    addProperty(new ReferenceProperty("confirmations", 7, new String[] {
      "UserStoryConfirmation"
      }));
    addProperty(new ReferenceProperty("scenarios", 7, new String[] {
      "StepContainer"
      }));
    addProperty(new ScalarProperty("taskPoolId", 5));
    addProperty(new ScalarProperty("taskPoolName", 14));
    addProperty(new ReferenceProperty("references", 7, new String[] {"Reference"}));
    // referencedByDiagramIds and referencedByModelAddresses are the only properties in this
    // document registered with code 22.
    addProperty(new ScalarProperty("referencedByDiagramIds", 22));
    addProperty(new ScalarProperty("referencedByModelAddresses", 22));
    
  }
}
