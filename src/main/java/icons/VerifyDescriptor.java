/*
 * Registers Verify with RelationshipDescriptor, with an empty label. It adds one AssociationRule
 * from any type, written "*", to Requirement, followed by the shared stereotype, tagged value,
 * sync mapping and quality properties.
 */
package icons;

/**
 * Descriptor for Verify
 */
public class VerifyDescriptor extends RelationshipDescriptor {

  public VerifyDescriptor() {
    super(
      Verify.class,
      "Verify",
      false,
      0,
      new String[0],
      0,
      false,
      new String[] {},
      new String[] {},
      false,
      true,
      false,
      true);

    setLabel("");
    // This rule alone passes a non-null fourth argument, a one-name array holding "Verify".
    addProperty(new AssociationRule(false, "*", "Requirement", new String[] {"Verify"} ,null));
    addProperty(new ReferenceProperty("stereotypes", 8, null));
    addProperty(new ReferenceProperty("taggedValues", 10, new String[] {"TaggedValueContainer"}));
    addProperty(new ReferenceProperty("syncMappingModels", 6, null));
    addProperty(new ScalarProperty("qualityScore", 5));
    addProperty(new ScalarProperty("qualityReason", 14));
    
  }
}
