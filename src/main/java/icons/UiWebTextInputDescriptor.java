/*
 * Registers UIWebTextInput, backed by WebTextInput, with ValueDescriptor2 and the label "Text". It
 * adds elementId and value, then the shared stereotype, tagged value, sync mapping and quality
 * properties, and then four input-specific scalars.
 */
package icons;

/**
 * Descriptor for UIWebTextInput
 */
public class UiWebTextInputDescriptor extends ValueDescriptor2 {

  public UiWebTextInputDescriptor() {
    super(
      WebTextInput.class,
      "UIWebTextInput",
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

    setLabel("Text");
    addProperty(new ScalarProperty("elementId", 14));
    addProperty(new ScalarProperty("value", 14));
    addProperty(new ReferenceProperty("stereotypes", 8, null));
    addProperty(new ReferenceProperty("taggedValues", 10, new String[] {"TaggedValueContainer"}));
    addProperty(new ReferenceProperty("syncMappingModels", 6, null));
    addProperty(new ScalarProperty("qualityScore", 5));
    addProperty(new ScalarProperty("qualityReason", 14));
    // dataType is the one property this type has that the text area descriptor lacks.
    // requiredField and the two alignments repeat that descriptor's codes.
    addProperty(new ScalarProperty("dataType", 5));
    addProperty(new ScalarProperty("requiredField", 1));
    addProperty(new ScalarProperty("horizontalAlignment", 5));
    addProperty(new ScalarProperty("verticalAlignment", 5));
    
  }
}
