/*
 * Registers Viewpoint with ClassDescriptor under the label "Viewpoint", passing 1 as the fourth
 * argument. It adds a stakeholders reference, two code-14 text scalars, concerns and aspects, and
 * ten code-1 flag scalars between them.
 */
package icons;

/**
 * Descriptor for Viewpoint
 */
public class ViewpointDescriptor extends ClassDescriptor {

  public ViewpointDescriptor() {
    super(
      Viewpoint.class,
      "Viewpoint",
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

    setLabel("Viewpoint");
    // stakeholders passes code 6 and names ViewpointStakeholder.
    addProperty(new ReferenceProperty("stakeholders", 6, new String[] {
      "ViewpointStakeholder"
      }));
    addProperty(new ScalarProperty("concerns", 14));
    // The ten flags run from designing through implementationAndMigrationLayer, and each passes
    // code 1.
    addProperty(new ScalarProperty("designing", 1));
    addProperty(new ScalarProperty("deciding", 1));
    addProperty(new ScalarProperty("informing", 1));
    addProperty(new ScalarProperty("overview", 1));
    addProperty(new ScalarProperty("coherence", 1));
    addProperty(new ScalarProperty("details", 1));
    addProperty(new ScalarProperty("businessLayer", 1));
    addProperty(new ScalarProperty("applicationLayer", 1));
    addProperty(new ScalarProperty("technologyLayer", 1));
    addProperty(new ScalarProperty("implementationAndMigrationLayer", 1));
    addProperty(new ScalarProperty("aspects", 14));
    
  }
}
