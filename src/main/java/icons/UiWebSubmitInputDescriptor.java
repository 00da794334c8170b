/*
 * Registers UIWebSubmitInput, backed by WebSubmitInput, with ValueDescriptor2 and an empty name
 * array. The label is "Submit". It adds elementId, value, stereotypes, taggedValues,
 * syncMappingModels, qualityScore and qualityReason, in that order.
 */
package icons;

/**
 * Descriptor for UIWebSubmitInput
 */
public class UiWebSubmitInputDescriptor extends ValueDescriptor2 {

  public UiWebSubmitInputDescriptor() {
    super(
      WebSubmitInput.class,
      "UIWebSubmitInput",
      false,
      0,
      new String[0],
      0,
      false,
      new String[] {},
      new String[] {},
      false,
      true,
      true,
      false);

    setLabel("Submit");
    addProperty(new ScalarProperty("elementId", 14));
    addProperty(new ScalarProperty("value", 14));
    addProperty(new ReferenceProperty("stereotypes", 8, null));
    addProperty(new ReferenceProperty("taggedValues", 10, new String[] {"TaggedValueContainer"}));
    addProperty(new ReferenceProperty("syncMappingModels", 6, null));
    addProperty(new ScalarProperty("qualityScore", 5));
    addProperty(new ScalarProperty("qualityReason", 14));
    
  }
}
