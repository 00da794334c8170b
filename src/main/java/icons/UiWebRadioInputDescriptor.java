/*
 * Registers UIWebRadioInput, backed by WebRadioInput, with ValueDescriptor2 and the label "Radio".
 * It adds the same seven properties as the password input and then one extra scalar.
 */
package icons;

/**
 * Descriptor for UIWebRadioInput
 */
public class UiWebRadioInputDescriptor extends ValueDescriptor2 {

  public UiWebRadioInputDescriptor() {
    super(
      WebRadioInput.class,
      "UIWebRadioInput",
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

    setLabel("Radio");
    addProperty(new ScalarProperty("elementId", 14));
    addProperty(new ScalarProperty("value", 14));
    addProperty(new ReferenceProperty("stereotypes", 8, null));
    addProperty(new ReferenceProperty("taggedValues", 10, new String[] {"TaggedValueContainer"}));
    addProperty(new ReferenceProperty("syncMappingModels", 6, null));
    addProperty(new ScalarProperty("qualityScore", 5));
    addProperty(new ScalarProperty("qualityReason", 14));
    // checked, with code 1, is the one property this type registers beyond the shared seven.
    addProperty(new ScalarProperty("checked", 1));
    
  }
}
