/*
 * Registers Usage with RelationshipDescriptor, sets an empty label and the prefix "use", and adds
 * 23 AssociationRule entries, each a source and target type name pair. It then adds two null-typed
 * reference lists, a visibility enum and the shared stereotype, tagged value, sync mapping and
 * quality properties.
 */
package icons;

/**
 * Descriptor for Usage
 */
public class UsageDescriptor extends RelationshipDescriptor {

  public UsageDescriptor() {
    super(
      Usage.class,
      "Usage",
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
    setPrefix("use");
    // The first flag is false for eight pairs: Class, Interface, Component, Artifact,
    // DeploymentSpecification and Node each paired with itself, plus both Port pairs. The other
    // fifteen rules pass true, including the same-type Package, Subsystem, Model and Collaboration
    // pairs.
    addProperty(new AssociationRule(false, "Class", "Class" ,null, null));
    addProperty(new AssociationRule(true, "Class", "Interface" ,null, null));
    addProperty(new AssociationRule(true, "Class", "Package" ,null, null));
    addProperty(new AssociationRule(true, "Class", "Subsystem" ,null, null));
    addProperty(new AssociationRule(false, "Interface", "Interface" ,null, null));
    addProperty(new AssociationRule(true, "Interface", "Package" ,null, null));
    addProperty(new AssociationRule(true, "Package", "Package" ,null, null));
    addProperty(new AssociationRule(true, "Subsystem", "Subsystem" ,null, null));
    addProperty(new AssociationRule(true, "Model", "Model" ,null, null));
    addProperty(new AssociationRule(true, "Collaboration", "Collaboration" ,null, null));
    addProperty(new AssociationRule(false, "Component", "Component" ,null, null));
    // This Class to Component rule sits after the Component self rule rather than with the other
    // Class rules, so rule order does not follow source type.
    addProperty(new AssociationRule(true, "Class", "Component" ,null, null));
    addProperty(new AssociationRule(false, "Port", "Component" ,null, null));
    addProperty(new AssociationRule(false, "Port", "Class" ,null, null));
    addProperty(new AssociationRule(false, "Artifact", "Artifact" ,null, null));
    addProperty(new AssociationRule(true, "Artifact", "Component" ,null, null));
    addProperty(new AssociationRule(true, "Artifact", "DeploymentSpecification" ,null, null));
    addProperty(new AssociationRule(true, "Artifact", "Node" ,null, null));
    addProperty(new AssociationRule(false, "DeploymentSpecification", "DeploymentSpecification" ,null, null));
    addProperty(new AssociationRule(true, "DeploymentSpecification", "Component" ,null, null));
    addProperty(new AssociationRule(true, "DeploymentSpecification", "Node" ,null, null));
    addProperty(new AssociationRule(true, "Component", "Node" ,null, null));
    addProperty(new AssociationRule(false, "Node", "Node" ,null, null));
    // Both additional reference lists pass code 6 and null instead of a name array.
    addProperty(new ReferenceProperty("additionalClients", 6, null));
    addProperty(new ReferenceProperty("additionalSuppliers", 6, null));
    // The enum property passes code 18 with VisibilityKind.PUBLIC as its third argument.
    // ValuePinDescriptor and VariableDescriptor repeat this same call.
    addProperty(new EnumProperty("visibility", 18, VisibilityKind.PUBLIC));
    addProperty(new ReferenceProperty("stereotypes", 8, null));
    addProperty(new ReferenceProperty("taggedValues", 10, new String[] {"TaggedValueContainer"}));
    addProperty(new ReferenceProperty("syncMappingModels", 6, null));
    addProperty(new ScalarProperty("qualityScore", 5));
    addProperty(new ScalarProperty("qualityReason", 14));
    
  }
}
