/*
 * Registers ValuePin with ValueDescriptor2, with an empty label. It adds flow rate, parameter and
 * state references, several bound, ordering, type and flag scalars, and a visibility enum. It then
 * adds the shared stereotype, tagged value, sync mapping and quality properties, and finally
 * value.
 */
package icons;

/**
 * Descriptor for ValuePin
 */
public class ValuePinDescriptor extends ValueDescriptor2 {

  public ValuePinDescriptor() {
    super(
      ValuePin.class,
      "ValuePin",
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

    setLabel("");
    // flowRate passes code 10 with two accepted names, SysMLFlowRateContinuous and
    // SysMLFlowRateDiscrete. parameter passes 9 with ActivityParameter.
    addProperty(new ReferenceProperty("flowRate", 10, new String[] {"SysMLFlowRateContinuous", "SysMLFlowRateDiscrete"}));
    addProperty(new ReferenceProperty("parameter", 9, new String[] {"ActivityParameter"}));
    // inStates names State2 as it stands.
    addProperty(new ReferenceProperty("inStates", 6, new String[] {"State2"}));
    addProperty(new ScalarProperty("upperBound", 14));
    addProperty(new ScalarProperty("orderingKind", 5));
    addProperty(new ScalarProperty("controlType", 1));
    // type passes code 20 and typeModifier passes 18, the same pair VariableDescriptor registers.
    addProperty(new ScalarProperty("type", 20));
    addProperty(new ScalarProperty("typeModifier", 18));
    addProperty(new ScalarProperty("mustIsolate", 1));
    addProperty(new ScalarProperty("leaf", 1));
    addProperty(new EnumProperty("visibility", 18, VisibilityKind.PUBLIC));
    addProperty(new ReferenceProperty("stereotypes", 8, null));
    addProperty(new ReferenceProperty("taggedValues", 10, new String[] {"TaggedValueContainer"}));
    addProperty(new ReferenceProperty("syncMappingModels", 6, null));
    addProperty(new ScalarProperty("qualityScore", 5));
    addProperty(new ScalarProperty("qualityReason", 14));
    addProperty(new ScalarProperty("value", 14));
    
    
  }
}
