/*
 * Registers UseCaseDescriptionItem with ClassDescriptor, using an empty name list and an empty
 * label. It adds value and sequenceNumber, a rowHeight, and an allowRename scalar with code 1.
 */
package icons;

/**
 * Descriptor for UseCaseDescriptionItem
 */
public class UseCaseDescriptionItemDescriptor extends ClassDescriptor {

  public UseCaseDescriptionItemDescriptor() {
    super(
      UseCaseDescriptionItem.class,
      "UseCaseDescriptionItem",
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
    addProperty(new ScalarProperty("value", 14));
    addProperty(new ScalarProperty("sequenceNumber", 5));
    addProperty(new ScalarProperty("rowHeight", 5));
    addProperty(new ScalarProperty("allowRename", 1));
    
  }
}
