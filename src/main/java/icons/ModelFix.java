/*
 * Routes the one call that a load makes to the hook for the report's kind. A RuleContext report
 * reaches apply with a FixSession, a ValidationResults report reaches checkOwnership with a
 * FixContext, and any other report is ignored.
 */
package icons;

/**
 * A correction or check that a model load queues while reading and runs once everything is read
 * (see {@link LoadReport#finish()}).
 * <p>
 * The hook is known under three names, one per kind of load; a fix overrides the one of its
 * kind. The load calls {@link #apply(LoadedModel, LoadReport)}, whose default passes the call to
 * the name that goes with the report's kind.
 */
public interface ModelFix {

	default void apply(LoadedModel model, LoadReport report) {
		// The RuleContext test runs first, so a report that is both kinds only reaches the rule
		// hook.
		if (report instanceof RuleContext) {
			apply(FixSession.of(model), (RuleContext) report);
		} else if (report instanceof ValidationResults) {
			checkOwnership(FixContext.of(model), (ValidationResults) report);
		}
	}

	/** The hook under its name in conversion rules; by default nothing more is done. */
	default void apply(FixSession session, RuleContext rule) {
	}

	/** The hook under its name in validation rules; by default nothing more is done. */
	default void checkOwnership(FixContext fc, ValidationResults results) {
	}
}
