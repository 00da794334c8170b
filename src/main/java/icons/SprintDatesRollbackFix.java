package icons;

/**
 * Late ModelFix, queued for sprints in state 0 or 1, that passes its RuleContext to
 * FixSession.run.
 */
class SprintDatesRollbackFix implements ModelFix {

    final SprintDatesRule rule;

    SprintDatesRollbackFix(SprintDatesRule rule) {
        this.rule = rule;
    }

    public void apply(FixSession session, RuleContext rule) {
        session.run(rule);
    }
}
