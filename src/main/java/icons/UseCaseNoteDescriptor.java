/*
 * Registers UseCaseNote with ClassDescriptor under the label "Note". It adds noteDate, location
 * and attendees with code 14, and a notePoints reference, with code 7, whose name list holds
 * UseCaseNotePoint.
 */
package icons;

/**
 * Descriptor for UseCaseNote
 */
public class UseCaseNoteDescriptor extends ClassDescriptor {

  public UseCaseNoteDescriptor() {
    super(
      UseCaseNote.class,
      "UseCaseNote",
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

    setLabel("Note");
    addProperty(new ScalarProperty("noteDate", 14));
    addProperty(new ScalarProperty("location", 14));
    addProperty(new ScalarProperty("attendees", 14));
    addProperty(new ReferenceProperty("notePoints", 7, new String[] {"UseCaseNotePoint"}));
    
  }
}
