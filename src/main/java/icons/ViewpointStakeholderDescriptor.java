/*
 * Registers ViewpointStakeholder with ClassDescriptor under the label "Stakeholder", passing 1 as
 * the fourth argument. It adds one documentation scalar with code 16, as UserStoryTagDescriptor
 * does.
 */
package icons;

/**
 * Descriptor for ViewpointStakeholder
 */
public class ViewpointStakeholderDescriptor extends ClassDescriptor {

  public ViewpointStakeholderDescriptor() {
    super(
      ViewpointStakeholder.class,
      "ViewpointStakeholder",
      false,
      1,
      new String[] {},
      0,
      false,
      new String[] {},
      new String[] {},
      false,
      false,
      false,
      false);

    setLabel("Stakeholder");
    addProperty(new ScalarProperty("documentation", 16));
  }
}
