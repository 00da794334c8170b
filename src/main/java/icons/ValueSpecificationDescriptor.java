/*
 * Registers ValueSpecification with DataTypeDescriptor, with an empty label. It adds the shared
 * stereotype, tagged value, sync mapping and quality properties, then one value scalar.
 */
package icons;

/**
 * Descriptor for ValueSpecification
 */
public class ValueSpecificationDescriptor extends DataTypeDescriptor {

  public ValueSpecificationDescriptor() {
    super(
      ValueSpecification.class,
      "ValueSpecification",
      false,
      0,
      new String[0],
      0,
      false,
      new String[] {},
      new String[] {},
      false,
      false,
      false,
      false);

    setLabel("");
    addProperty(new ReferenceProperty("stereotypes", 8, null));
    addProperty(new ReferenceProperty("taggedValues", 10, new String[] {"TaggedValueContainer"}));
    addProperty(new ReferenceProperty("syncMappingModels", 6, null));
    addProperty(new ScalarProperty("qualityScore", 5));
    addProperty(new ScalarProperty("qualityReason", 14));
    // value passes code 20 here, while most value scalars in this document pass 14 and
    // VoiceDescriptor's value also passes 14.
    addProperty(new ScalarProperty("value", 20));
    
  }
}
