/*
 * Registers the Confirmation class under the type name "UserStoryConfirmation", so the class name
 * and the registered string differ. The label is "Confirmation", and it has one confirmed scalar
 * with code 1.
 */
package icons;

/**
 * Descriptor for UserStoryConfirmation
 */
public class UserStoryConfirmationDescriptor extends ClassDescriptor {

  public UserStoryConfirmationDescriptor() {
    super(
      Confirmation.class,
      "UserStoryConfirmation",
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

    setLabel("Confirmation");
    addProperty(new ScalarProperty("confirmed", 1));
    
  }
}
