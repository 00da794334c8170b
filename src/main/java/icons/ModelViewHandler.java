package icons;

/**
 * Handles model views.
 */
public abstract class ModelViewHandler extends Condition2
{
	/**
	 * @see icons.Condition2#handleView(icons.ExportContext, icons.Presentation, icons.ConditionContext, icons.FilterOutput)
	 */
	@Override
	protected abstract void handleView(
		ExportContext exportContext,
		Presentation presentation,
		ConditionContext conditionContext,
		FilterOutput sink);
}
