/*
 * Registers UseCaseDescriptionItemContainer with ClassDescriptor, with an empty label. Its name
 * list holds UseCaseDescriptionItem and FlowOfEventItemContainer, and it adds five scalar layout
 * and template settings.
 */
package icons;

/**
 * Descriptor for UseCaseDescriptionItemContainer
 */
public class UseCaseDescriptionItemContainerDescriptor extends ClassDescriptor {

  public UseCaseDescriptionItemContainerDescriptor() {
    super(
      UseCaseDescriptionItemContainer.class,
      "UseCaseDescriptionItemContainer",
      true,
      0,
      new String[] {
        "UseCaseDescriptionItem",
        "FlowOfEventItemContainer"
        },
      1,
      false,
      new String[] {},
      new String[] {},
      false,
      false,
      true,
      false);

    setLabel("");
    // The first four scalars repeat names and codes that UseCaseDescriptor registers.
    // sequenceDiagramId appears only here.
    addProperty(new ScalarProperty("descNameColumnWidth", 5));
    addProperty(new ScalarProperty("descValueColumnWidth", 5));
    addProperty(new ScalarProperty("scheduleRowHeight", 5));
    addProperty(new ScalarProperty("templateName", 14));
    addProperty(new ScalarProperty("sequenceDiagramId", 14));
  }
}
