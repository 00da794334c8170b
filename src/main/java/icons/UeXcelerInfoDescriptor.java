/*
 * Describes the UeXcelerInfo type to ClassDescriptor. The constructor passes fixed arguments,
 * including a one-entry name list holding "UserStory". It then sets an empty label and registers
 * four reference properties and eight scalar properties, in this order.
 */
package icons;

/**
 * Descriptor for UeXcelerInfo
 */
public class UeXcelerInfoDescriptor extends ClassDescriptor {

  public UeXcelerInfoDescriptor() {
    super(
      UeXcelerInfo.class,
      "UeXcelerInfo",
      true,
      0,
      new String[] {
        "UserStory"
        },
      0,
      false,
      new String[] {},
      new String[] {},
      false,
      false,
      true,
      false);

    setLabel("");
    // Three of the four references pass code 7. userStories alone passes 6, the same code
    // UseCaseDescriptor uses for its own userStories reference.
    addProperty(new ReferenceProperty("useCaseStatements", 7, new String[] {"UseCaseStatement"}));
    addProperty(new ReferenceProperty("userStories", 6, new String[] {"UserStory"}));
    addProperty(new ReferenceProperty("sprints", 7, new String[] {"Sprint"}));
    addProperty(new ReferenceProperty("userStoryTags", 7, new String[] {"UserStoryTag"}));
    // useCaseDiagramId is the only scalar here with code 14. fontSize and the six presentation
    // settings below all pass code 5.
    addProperty(new ScalarProperty("useCaseDiagramId", 14));
    addProperty(new ScalarProperty("fontSize", 5));
    addProperty(new ScalarProperty("useCaseLinkPresentation", 5));
    addProperty(new ScalarProperty("requirementLinkPresentation", 5));
    addProperty(new ScalarProperty("actorLinkPresentation", 5));
    addProperty(new ScalarProperty("businessRuleLinkPresentation", 5));
    addProperty(new ScalarProperty("imageLinkPresentation", 5));
    addProperty(new ScalarProperty("imageLinkLinesOnHeight", 5));
    
  }
}
