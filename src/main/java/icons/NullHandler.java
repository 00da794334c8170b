/*
 * Ends a pipeline branch: handleSource ignores its source and forwards nothing. The target and
 * enabled flag are only stored and returned here, and enabled starts true.
 */
package icons;

/**
 * Swallows every source element without output.
 *
 */
public class NullHandler extends Condition2
{
	private HandlerTarget target;
	private boolean enabled = true;
	
	/**
	 * @see icons.Condition2#handleSource(icons.ExportContext, java.lang.Object, icons.ConditionContext, icons.FilterOutput)
	 */
	@Override
	public void handleSource(
		ExportContext exportContext,
		Object source,
		ConditionContext conditionContext,
		FilterOutput sink)
	{
	}
	
	public HandlerTarget getTarget()
	{
		return target;
	}
	
	public void setTarget(
		HandlerTarget newTarget)
	{
		target = newTarget;
	}

	public boolean isEnabled()
	{
		return enabled;
	}
	
	public void setEnabled(
		boolean newEnabled)
	{
		enabled = newEnabled;
	}
}
