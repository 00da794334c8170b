/*
 * Pushes a fresh OutputSourceWriter onto the export context on every call; the source is ignored
 * and nothing is forwarded.
 */
package icons;

public class OutputSourceHandler extends Condition2 {
	/**
	 * @see icons.Condition2#handleSource(icons.ExportContext, java.lang.Object, icons.ConditionContext, icons.FilterOutput)
	 */
	@Override
	public void handleSource(ExportContext exportContext, Object source,
			ConditionContext conditionContext, FilterOutput sink) {
		exportContext.push(new OutputSourceWriter());
	}
}
