/*
 * Narrows ShapeSelectionEditPolicy's resize rule by reading the action's trigger part and then
 * that part's eventType part.
 */
package icons;

/**
 * Edit policy of accept event actions: besides the shape rules, the hourglass of a time event
 * keeps its size, so a shape whose trigger is a time event is not resized.
 */
public class AcceptEventEditPolicy extends ShapeSelectionEditPolicy {

	public AcceptEventEditPolicy(NamedLeaf shape) {
		super(shape);
	}

	@Override
	public boolean canResize() {
		// A missing shape or model counts as not being a time event, so the superclass's answer
		// stands.
		return super.canResize() && !isTimeEvent(getShape() == null ? null : getShape().getModel());
	}

	private static boolean isTimeEvent(ModelElement2 action) {
		ModelElement2 event = action == null ? null : action.getModelPropertyAsCompositeMetaModelElement("trigger");
		ModelElement2 type = event == null ? null : event.getModelPropertyAsCompositeMetaModelElement("eventType");
		// The model type string is compared exactly; any other event type, or a missing trigger or
		// type, allows resizing.
		return type != null && "EventTypeTime".equals(type.getModelType());
	}
}
