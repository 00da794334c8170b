/*
 * Export handler for the integer property named by getProperty(), choosing its source by what it
 * is given. Elements and property targets prefer the model element's own int property and fall
 * back to the view's text value. Diagrams give their property text, and projects only log an
 * error.
 */
package icons;

/**
 * Writes an integer property of the source: of the model element when it has the property (its
 * value as a number), else the value its shape holds under that name; of a diagram, the diagram's
 * property text.
 */
public class IntPropertyRenderer extends PropertyHandlerBase {

	@Override
	protected void renderElement(ExportContext ctx, ExecutionNode e, ConditionContext c, FilterOutput fi) {
		// The property must exist by name on the model element. An element lacking it falls back
		// to the source view, and with neither present nothing is written.
		if (e.metaModelElement != null && e.metaModelElement.getModelPropertyByName(getProperty()) != null) {
			setProperty(ctx, String.valueOf(e.metaModelElement.getModelPropertyAsInt(getProperty())), c);
		}
		else if (e.source != null) {
			setProperty(ctx, e.source.getPropertyValue(getProperty()), c);
		}
	}

	@Override
	protected void export(ExportContext out, PropertyTarget target, ConditionContext context, FilterOutput sink) {
		ModelElement2 element = target.element;
		if (element != null && element.getModelPropertyByName(getProperty()) != null) {
			setProperty(out, String.valueOf(element.getModelPropertyAsInt(getProperty())), context);
		}
		else if (target.owner != null) {
			setProperty(out, target.owner.getPropertyValue(getProperty()), context);
		}
	}

	@Override
	protected void renderMetaElement(ExportContext ctx, DiagramElement3 e, ConditionContext c, FilterOutput fi) {
		setProperty(ctx, e.getPropertyText(getProperty()), c);
	}

	@Override
	protected void renderProject(ExportContext ctx, Project p, ConditionContext c, FilterOutput fi) {
		// A project has no integer properties to report.
		ErrorLogger.error("Project does not support int property: " + getProperty());
	}
}
