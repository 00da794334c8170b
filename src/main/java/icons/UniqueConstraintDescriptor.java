/*
 * Registers UniqueConstraint with DataTypeDescriptor and an empty label. It adds the quality score
 * and reason scalars and a columns reference, with code 6, whose name list holds Column.
 */
package icons;

/**
 * Descriptor for UniqueConstraint
 */
public class UniqueConstraintDescriptor extends DataTypeDescriptor {

  public UniqueConstraintDescriptor() {
    super(
      UniqueConstraint.class,
      "UniqueConstraint",
      false,
      0,
      new String[0],
      1,
      false,
      new String[] {},
      new String[] {},
      false,
      false,
      false,
      false);

    setLabel("");
    addProperty(new ScalarProperty("qualityScore", 5));
    addProperty(new ScalarProperty("qualityReason", 14));
    addProperty(new ReferenceProperty("columns", 6, new String[] {"Column"}));
    
  }
}
