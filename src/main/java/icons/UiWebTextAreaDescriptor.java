/*
 * Registers UIWebTextArea, backed by WebTextArea, with ValueDescriptor2 and the label "TextArea".
 * It adds the shared block of five properties, then elementId, value, a required flag and two
 * alignment scalars.
 */
package icons;

/**
 * Descriptor for UIWebTextArea
 */
public class UiWebTextAreaDescriptor extends ValueDescriptor2 {

  public UiWebTextAreaDescriptor() {
    super(
      WebTextArea.class,
      "UIWebTextArea",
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

    setLabel("TextArea");
    addProperty(new ReferenceProperty("stereotypes", 8, null));
    addProperty(new ReferenceProperty("taggedValues", 10, new String[] {"TaggedValueContainer"}));
    addProperty(new ReferenceProperty("syncMappingModels", 6, null));
    addProperty(new ScalarProperty("qualityScore", 5));
    addProperty(new ScalarProperty("qualityReason", 14));
    // elementId and value come after the shared block here, whereas the UIWeb input descriptors
    // register them first.
    addProperty(new ScalarProperty("elementId", 14));
    addProperty(new ScalarProperty("value", 14));
    // requiredField passes code 1 and both alignments pass code 5, the same codes the text input
    // descriptor uses for them.
    addProperty(new ScalarProperty("requiredField", 1));
    addProperty(new ScalarProperty("horizontalAlignment", 5));
    addProperty(new ScalarProperty("verticalAlignment", 5));
    
    
  }
}
