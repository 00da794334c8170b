package icons;

/**
 * Pushes a model source writer onto the export context.
 *
 */
public class ModelSourceHandler extends Condition2 {
	/**
	 * @see icons.Condition2#handleSource(icons.ExportContext, java.lang.Object, icons.ConditionContext, icons.FilterOutput)
	 */
	@Override
	public void handleSource(ExportContext exportContext, Object source,
			ConditionContext conditionContext, FilterOutput sink) {
		// The source is ignored and nothing reaches sink. Each call pushes a new writer.
		exportContext.push(new ModelSourceWriter());
	}
}
