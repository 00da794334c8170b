/*
 * Registers UseCaseNotePoint with ClassDescriptor under the label "Point". Its notePoints
 * reference names UseCaseNotePoint itself, so a point lists further points of its own type. It
 * also adds transitFrom and transitTo scalars.
 */
package icons;

/**
 * Descriptor for UseCaseNotePoint
 */
public class UseCaseNotePointDescriptor extends ClassDescriptor {

  public UseCaseNotePointDescriptor() {
    super(
      UseCaseNotePoint.class,
      "UseCaseNotePoint",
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

    setLabel("Point");
    addProperty(new ReferenceProperty("notePoints", 7, new String[] {"UseCaseNotePoint"}));
    addProperty(new ScalarProperty("transitFrom", 14));
    addProperty(new ScalarProperty("transitTo", 14));
    
  }
}
