/*
 * Imports accept-event actions that wait on time: after the inherited attributes are applied, the
 * action gets a trigger, and that trigger's event is given the time event type. Both objects are
 * looked up in the model by key.
 */
package icons;

public class AcceptTimeEventActionShapeImporter extends AcceptEventActionShapeImporter {

  @Override
  protected void applyAttributes(ModelElement modelElement, ModelRepository model, DiagramElement3 sheetElement,
      ComponentState state, ModelElement2 element, ShapeOptions instance) {
    super.applyAttributes(modelElement, model, sheetElement, state, element, instance);
    AcceptEventElement action = (AcceptEventElement) element;
    // The event is typed before it is attached, so the action's trigger already carries its time
    // type.
    EventTrigger event = (EventTrigger) model.getElement("Event");
    event.setEventTimeType((EventTimeType) model.getElement("EventTypeTime"));
    action.setTrigger(event);
  }

  @Override
  protected String getNameField() {
    // Only the name field changes; the element name stays AcceptEventAction.
    return "AcceptTimeEventAction";
  }

  /**
   * @see icons.AcceptEventActionShapeImporter#getElementName()
   */
  @Override
  protected String getElementName() {
    return super.getElementName();
  }
}
