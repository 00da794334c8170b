/*
 * Maps shapes to the AcceptEventAction element through the inherited name hook.
 */
package icons;

public class AcceptEventActionShapeImporter extends BpmnElementMapping {

  /**
   * @see BpmnElementMapping#getElementName()
   */
  @Override
  protected String getElementName() {
    return "AcceptEventAction";
  }
}
