/*
 * Writes one named property of the element as text, choosing the source by element kind: an
 * execution node uses the meta model element's typed boolean when that element has the property,
 * else its source's raw value; a diagram element gives its property text; a project only logs an
 * error.
 */
package icons;

public class BooleanPropertyRenderer extends PropertyHandlerBase {

	@Override
	protected void renderElement(ExportContext ctx, ExecutionNode e, ConditionContext c, FilterOutput fi) {
		if (e.metaModelElement != null && e.metaModelElement.getModelPropertyByName(getProperty()) != null) {
			setProperty(ctx, String.valueOf(e.metaModelElement.getModelPropertyAsBoolean(getProperty())), c);
		} else if (e.source != null) {
			setProperty(ctx, String.valueOf(e.source.getPropertyValue(getProperty())), c);
		}
	}

	@Override
	protected boolean isAlwaysVisible() {
		return true;
	}

	@Override
	protected void renderMetaElement(ExportContext ctx, DiagramElement3 e, ConditionContext c, FilterOutput fi) {
		setProperty(ctx, e.getPropertyText(getProperty()), c);
	}

	@Override
	protected void renderProject(ExportContext ctx, Project p, ConditionContext c, FilterOutput fi) {
		ErrorLogger.error("Project does not support boolean property: " + getProperty());
	}
}
