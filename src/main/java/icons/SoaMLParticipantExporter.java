/*
 * Lets ConstraintElement, StructuredInterface, Collaboration2 and CollaborationOccurrence shapes
 * pass the export filter on participant diagrams.
 */
package icons;

public class SoaMLParticipantExporter extends ElementExporter {
  
  @Override
  protected String[] getIncludedTypes() {
    return new String[] {
        "ConstraintElement",
        "StructuredInterface",
        "Collaboration2",
        "CollaborationOccurrence",
        };
  }

}
