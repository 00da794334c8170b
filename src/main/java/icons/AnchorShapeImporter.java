package icons;

public class AnchorShapeImporter extends BpmnElementMapping {

  /**
   * @see BpmnElementMapping#getElementName()
   */
  @Override
  protected String getElementName() {
    // Only the element name differs from the inherited mapping.
    return "Anchor";
  }
}
