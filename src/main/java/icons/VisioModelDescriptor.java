/*
 * Registers VisioModel with ModelDescriptor under the label "Visio Shape". Its name list holds
 * "Message". It adds the shared stereotype, tagged value, sync mapping and quality properties,
 * then four code-14 path and tag scalars.
 */
package icons;

/**
 * Descriptor for VisioModel
 */
public class VisioModelDescriptor extends ModelDescriptor {

  public VisioModelDescriptor() {
    // Both diagram type arguments pass the same DiagramNames2.DIAGRAM_TYPES array object, so any
    // change to it reaches both.
    super(
      VisioModel.class,
      "VisioModel",
      true,
      0,
      new String[] {
        "Message"
        },
      0,
      true,
      DiagramNames2.DIAGRAM_TYPES,
      DiagramNames2.DIAGRAM_TYPES,
      true,
      true,
      false,
      false);

    setLabel("Visio Shape");
    addProperty(new ReferenceProperty("stereotypes", 8, null));
    addProperty(new ReferenceProperty("taggedValues", 10, new String[] {"TaggedValueContainer"}));
    addProperty(new ReferenceProperty("syncMappingModels", 6, null));
    addProperty(new ScalarProperty("qualityScore", 5));
    addProperty(new ScalarProperty("qualityReason", 14));
    addProperty(new ScalarProperty("visioPath", 14));
    addProperty(new ScalarProperty("imagePath", 14));
    addProperty(new ScalarProperty("emfPath", 14));
    addProperty(new ScalarProperty("tagValue", 14));
    
  }
}
