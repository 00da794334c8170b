/*
 * Registers UIWebPanel, backed by the WebPanel class, with ModelDescriptor. The constructor passes
 * a fourteen-name list of UIWeb element type names, and that list includes UIWebPanel itself. It
 * then sets the label "Panel" and adds five properties.
 */
package icons;

/**
 * Descriptor for UIWebPanel
 */
public class UiWebPanelDescriptor extends ModelDescriptor {

  public UiWebPanelDescriptor() {
    super(
      WebPanel.class,
      "UIWebPanel",
      true,
      0,
      new String[] {
            "UIWebComboBox",
        "UIWebInput",
        "UIWebLabel",
        "UIWebList",
        "UIWebPanel",
        "UIWebTextArea",
        "UIWebButtonInput",
        "UIWebCheckBoxInput",
        "UIWebFileInput",
        "UIWebPasswordInput",
        "UIWebRadioInput",
        "UIWebResetInput",
        "UIWebSubmitInput",
        "UIWebTextInput"
        
        },
      0,
      false,
      new String[] {},
      new String[] {},
      false,
      true,
      true,
      false);

    setLabel("Panel");
    // stereotypes and syncMappingModels pass null where taggedValues passes a one-name array
    // holding TaggedValueContainer.
    addProperty(new ReferenceProperty("stereotypes", 8, null));
    addProperty(new ReferenceProperty("taggedValues", 10, new String[] {"TaggedValueContainer"}));
    addProperty(new ReferenceProperty("syncMappingModels", 6, null));
    addProperty(new ScalarProperty("qualityScore", 5));
    addProperty(new ScalarProperty("qualityReason", 14));
    
    
  }
}
