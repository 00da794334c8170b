package icons;

/**
 * Forwards the owner element of the source view.
 */
public class OwnerElementHandler extends Condition2 {
	/**
	 * @see icons.Condition2#handleView(icons.ExportContext, icons.Presentation, icons.ConditionContext, icons.FilterOutput)
	 */
	@Override
	protected void handleView(ExportContext exportContext,
			Presentation presentation, ConditionContext conditionContext,
			FilterOutput sink) {
		// Only presentations with a component forward anything. A presentation holding just a
		// model element produces no output.
		ComponentState component = presentation.component;
		
		if (component != null) {
			forward(exportContext, component.getOwnerElement(), conditionContext,sink);
		}
	}
}
