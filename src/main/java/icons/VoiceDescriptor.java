/*
 * Registers Voice with DataTypeDescriptor under the lower-case label "voice". It adds active,
 * duration, nicknameID, type and value scalars, then the shared stereotype, tagged value, sync
 * mapping and quality properties.
 */
package icons;

/**
 * Descriptor for Voice
 */
public class VoiceDescriptor extends DataTypeDescriptor {

  public VoiceDescriptor() {
    super(
      Voice.class,
      "Voice",
      false,
      0,
      new String[0],
      1,
      false,
      new String[0],
      new String[0],
      false,
      false,
      false,
      false);

    setLabel("voice");
    addProperty(new ScalarProperty("active", 1));
    addProperty(new ScalarProperty("duration", 5));
    addProperty(new ScalarProperty("nicknameID", 14));
    // type passes code 5 here, unlike the code-20 type scalars in ValuePinDescriptor and
    // VariableDescriptor.
    addProperty(new ScalarProperty("type", 5));
    addProperty(new ScalarProperty("value", 14));
    addProperty(new ReferenceProperty("stereotypes", 8, null));
    addProperty(new ReferenceProperty("taggedValues", 10, new String[] {"TaggedValueContainer"}));
    addProperty(new ReferenceProperty("syncMappingModels", 6, null));
    addProperty(new ScalarProperty("qualityScore", 5));
    addProperty(new ScalarProperty("qualityReason", 14));
    
  }
}
