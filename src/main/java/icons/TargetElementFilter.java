/*
 * Replaces each view with a wrapper around the element at its far end and processes that wrapper's
 * children in its place. The wrapper is built from the resolved element and the original view.
 * Presentations are forwarded unchanged.
 */
package icons;

/**
 * Follows the source to the element at its "to" end: for a connector its target shape, for a
 * relationship the element it goes to, for a flow the element it leads to. Sources with no such
 * end pass nothing; any other view passes on unchanged.
 */
public class TargetElementFilter extends ModelViewHandler {

	@Override
	protected void applyToElement(ExportContext out, ElementWrapper view, ConditionContext context, FilterOutput output) {
		ElementWrapper target = null;
		if (view.connection instanceof AssociationConnection) {
			AssociationConnection conn = (AssociationConnection) view.connection;
			if (conn.getTarget() != null) {
				target = new ElementWrapper(conn.getTarget(), view);
			}
		}
		// A connection's target takes precedence; relationship and flow ends are looked up only
		// when the connection gives none.
		if (target == null) {
			if (view.element instanceof Relationship) {
				ModelElement2 to = ((Relationship) view.element).getToModelElement();
				if (to != null) {
					target = new ElementWrapper(to, view);
				}
			}
			else if (view.element instanceof FlowElement) {
				ModelElement2 to = ((FlowElement) view.element).getTo();
				if (to != null) {
					target = new ElementWrapper(to, view);
				}
			}
		}
		// With no resolved target, nothing is passed on, so the view drops out of the output.
		if (target != null) {
			super.processChildren(out, target, context, output);
		}
	}

	@Override
	protected void handleView(ExportContext out, Presentation presentation, ConditionContext context, FilterOutput output) {
		// Presentations are forwarded as they are, without any lookup of a target.
		forward(out, presentation, context, output);
	}
}
