/*
 * Registers UseCaseStatement with ClassDescriptor, with an empty label. It adds five code-14
 * scalars: actor, function and businessValue, plus transitFrom and transitTo as used by the note
 * point and conversation point descriptors.
 */
package icons;

/**
 * Descriptor for UseCaseStatement
 */
public class UseCaseStatementDescriptor extends ClassDescriptor {

  public UseCaseStatementDescriptor() {
    super(
      UseCaseStatement.class,
      "UseCaseStatement",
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
    addProperty(new ScalarProperty("actor", 14));
    addProperty(new ScalarProperty("function", 14));
    addProperty(new ScalarProperty("businessValue", 14));
    addProperty(new ScalarProperty("transitFrom", 14));
    addProperty(new ScalarProperty("transitTo", 14));
    
  }
}
