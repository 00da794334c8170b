package icons;

/**
 * Replaces a source that is not a root element by the context's fallback.
 */
public class ModelFallbackHandler
	extends SourceHandlerBase
{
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
		// instanceof is false for null, so a null source is also replaced by the fallback.
		if (false == source instanceof RootElement)
		{
			source = conditionContext.getFallback();
		}

		super.handleSource(exportContext, source, conditionContext, sink);
	}
}
