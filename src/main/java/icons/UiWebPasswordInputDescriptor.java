/*
 * Registers UIWebPasswordInput, backed by WebPasswordInput, with ValueDescriptor2 and an empty
 * name array. The label is "Password". It adds elementId and value, then the stereotype, tagged
 * value, sync mapping, quality score and quality reason properties.
 */
package icons;

/**
 * Descriptor for UIWebPasswordInput
 */
public class UiWebPasswordInputDescriptor extends ValueDescriptor2 {

  public UiWebPasswordInputDescriptor() {
    super(
      WebPasswordInput.class,
      "UIWebPasswordInput",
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

    setLabel("Password");
    addProperty(new ScalarProperty("elementId", 14));
    addProperty(new ScalarProperty("value", 14));
    // The five properties from here down match, in order, the block registered by the other UIWeb
    // input descriptors.
    addProperty(new ReferenceProperty("stereotypes", 8, null));
    addProperty(new ReferenceProperty("taggedValues", 10, new String[] {"TaggedValueContainer"}));
    addProperty(new ReferenceProperty("syncMappingModels", 6, null));
    addProperty(new ScalarProperty("qualityScore", 5));
    addProperty(new ScalarProperty("qualityReason", 14));
    
  }
}
