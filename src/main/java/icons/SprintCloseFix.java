/*
 * Queued by SprintDatesRule for a sprint in state 2; it leaves the sprint as is when it has user
 * stories and every package has status 3. Otherwise it walks the project's sprint list in order.
 * Reaching this sprint first sets its state to 1, while meeting an earlier sprint whose state is
 * not 2 sets it to 0. Either way a RuleIssue is reported and the walk stops.
 */
package icons;

class SprintCloseFix implements ModelFix {

    final Sprint sprint;
    final XmlElement context;
    final SprintDatesRule rule;

    SprintCloseFix(SprintDatesRule rule, Sprint sprint, XmlElement context) {
        this.rule = rule;
        this.sprint = sprint;
        this.context = context;
    }

    public void apply(FixSession session, RuleContext ruleCtx) {
        boolean unconfirmed = false;
        // If all user stories are confirmed (status 3), the sprint may stay closed
        UserStoryPackageList uStories = sprint.getUserStories(false);
        // A sprint with no user stories counts as unconfirmed, so it cannot stay closed.
        if (uStories == null || uStories.metaModelElementCount() == 0) {
            unconfirmed = true;
        }
        else {
            UserStoryPackage[] packages = uStories.getPackages();
            for (UserStoryPackage pack : packages) {
                if (pack.getStatus() != 3) {
                    unconfirmed = true;
                    break;
                }
            }
        }

        if (!unconfirmed) return;

        // Roll back the state depending on whether the earlier sprints are closed
        Sprint[] sprints = StoryUtils.getCaseStories(StoryUtils.getUeXcelerInfo(sprint.getModelRepository().getProject(), true));
        // For sprints A (state 2), B (state 1) and this one C: A passes, B stops the walk and C
        // becomes state 0; with B also in state 2, C is reached and becomes state 1.
        for (Sprint item : sprints) {
            // all earlier sprints are closed
            if (item == sprint) {
                sprint.setState(1);
                ruleCtx.report(new RuleIssue(sprint, ruleCtx.getRepository(), 2,
                        " cannot be CLOSED, because not all of its user stories are CONFIRMED.", context));
                break;
            }
            // an earlier sprint is not closed
            if (item.getState() != 2) {
                sprint.setState(0);
                ruleCtx.report(new RuleIssue(sprint, ruleCtx.getRepository(), 2,
                        " cannot be CLOSED, because not all of its user stories are CONFIRMED.", context));
                break;
            }
        }
    }
}
