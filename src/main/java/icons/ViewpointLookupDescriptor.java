/*
 * Registers ViewpointLookup with ClassDescriptor under the label "Viewpoint Lookup". Its name list
 * holds Viewpoint and ViewpointStakeholder, and it adds no properties.
 */
package icons;

/**
 * Descriptor for ViewpointLookup
 */
public class ViewpointLookupDescriptor extends ClassDescriptor {

  public ViewpointLookupDescriptor() {
    super(
      ViewpointLookup.class,
      "ViewpointLookup",
      true,
      0,
      new String[] {
        "Viewpoint",
        "ViewpointStakeholder"
        },
      0,
      false,
      new String[] {},
      new String[] {},
      false,
      false,
      true,
      false);

    setLabel("Viewpoint Lookup");
  }
}
