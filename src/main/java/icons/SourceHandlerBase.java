/*
 * Overrides the single source entry point of Condition2 so that every source, of any type, goes
 * straight to forward with the same context and sink.
 */
package icons;

/**
 * A template condition that works on its source as a whole, whatever its type: the source is
 * passed on to the children as it is, without the per-type hooks of {@link Condition2}.
 */
public class SourceHandlerBase extends Condition2 {

	@Override
	public void handleSource(ExportContext exportContext, Object source, ConditionContext conditionContext,
			FilterOutput sink) {
		forward(exportContext, source, conditionContext, sink);
	}
}
