/*
 * Registers Variable with DataTypeDescriptor, with an empty label. It adds type, typeModifier and
 * a visibility enum, then the shared stereotype, tagged value, sync mapping and quality
 * properties, then two multiplicity properties.
 */
package icons;

/**
 * Descriptor for Variable
 */
public class VariableDescriptor extends DataTypeDescriptor {

  public VariableDescriptor() {
    super(
      Variable.class,
      "Variable",
      false,
      0,
      new String[] {},
      1,
      false,
      new String[] {},
      new String[] {},
      false,
      false,
      true,
      false);

    setLabel("");
    addProperty(new ScalarProperty("type", 20));
    addProperty(new ScalarProperty("typeModifier", 18));
    addProperty(new EnumProperty("visibility", 18, VisibilityKind.PUBLIC));
    addProperty(new ReferenceProperty("stereotypes", 8, null));
    addProperty(new ReferenceProperty("taggedValues", 10, new String[] {"TaggedValueContainer"}));
    addProperty(new ReferenceProperty("syncMappingModels", 6, null));
    addProperty(new ScalarProperty("qualityScore", 5));
    addProperty(new ScalarProperty("qualityReason", 14));
    // multiplicityDetail is a code-10 reference naming Multiplicity. The multiplicity scalar after
    // it is the only property in this document with code 19.
    addProperty(new ReferenceProperty("multiplicityDetail", 10, new String[] {"Multiplicity"}));
    addProperty(new ScalarProperty("multiplicity", 19));
    
    
    
  }
}
