package icons;

/**
 * Importer from Visio file data into a UML activity.
 * 
 */
public class ActivityShapeImporter extends BpmnElementMapping {

  /**
   * @see BpmnElementMapping#getElementName()
   */
  @Override
  protected String getElementName() {
    // Only the element name differs from the inherited mapping.
    return "Activity";
  }
}
