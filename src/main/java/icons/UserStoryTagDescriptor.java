/*
 * Registers UserStoryTag with ClassDescriptor under the label "Tag", passing 1 as the fourth
 * argument. It adds a documentation scalar with code 16 and two colour scalars with code 5.
 */
package icons;

/**
 * Descriptor for UserStoryTag
 */
public class UserStoryTagDescriptor extends ClassDescriptor {

  public UserStoryTagDescriptor() {
    super(
      UserStoryTag.class,
      "UserStoryTag",
      false,
      1,
      new String[] {},
      1,
      false,
      new String[] {},
      new String[] {},
      false,
      false,
      false,
      false);

    setLabel("Tag");
    addProperty(new ScalarProperty("documentation", 16));
    addProperty(new ScalarProperty("backgroundColor", 5));
    addProperty(new ScalarProperty("foregroundColor", 5));
  }
}
