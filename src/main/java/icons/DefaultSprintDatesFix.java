/*
 * Deferred ModelFix, queued by SprintDatesRule when a sprint has neither a start nor a finish
 * date, that reports a suggested default date range. It walks the project's sprint list from the
 * end to find the latest finish date and proposes a month-long range starting one month after it,
 * or starting today when no sprint has a finish date. The result is reported as a RuleIssue built
 * from the sprint, the repository and the stored XmlElement.
 */
package icons;

import java.text.SimpleDateFormat;
import java.util.Date;

class DefaultSprintDatesFix implements ModelFix {

    final Sprint sprint;
    final XmlElement context;
    final SprintDatesRule rule;

    DefaultSprintDatesFix(SprintDatesRule rule, Sprint sprint, XmlElement context) {
        this.rule = rule;
        this.sprint = sprint;
        this.context = context;
    }

    public void apply(FixSession session, RuleContext ruleCtx) {
        // Get the last sprint finish date;
        UeXcelerInfo ueXcelerInfo = StoryUtils.getUeXcelerInfo(sprint.getModelRepository().getProject(), true);
        Sprint[] cases = StoryUtils.getCaseStories(ueXcelerInfo);
        String finishDate = null;
        if (cases != null) {
            // Scans backwards, so the first non-null finish date found belongs to the last sprint
            // in the list; if every entry is null, finishDate stays null and the today-based
            // branch is taken.
            for (int i = cases.length - 1; i >= 0; i--) {
                finishDate = cases[i].getFinishDate();
                if (finishDate != null) {
                    break;
                }
            }
        }
        if (finishDate != null) {
            // set the default sprint dates to be 1 month later from the last sprint finish date;
            Date start = DateUtil.offsetMonths(new Date(Long.parseLong(finishDate)), 1);
            Date finish = DateUtil.addMonths(start, 1);
            // Dates are formatted with the date pattern from the application preferences.
            SimpleDateFormat df2 = new SimpleDateFormat(AppContext2.getInstance().getPreferences().getDateFormat());
            ruleCtx.report(new RuleIssue(sprint, ruleCtx.getRepository(), 2, "'s start/finish date are required. "
                    + "Set to " + df2.format(start) + " - " + df2.format(finish) + " (1 month after latest sprint)", context));
        }
        else {
            // set the default sprint dates to be recent 1 month from today
            Date now = new Date();
            // The suggested range runs from the current time to one month after it.
            Date finish = DateUtil.addMonths(now, 1);
            SimpleDateFormat df2 = new SimpleDateFormat(AppContext2.getInstance().getPreferences().getDateFormat());
            ruleCtx.report(new RuleIssue(sprint, ruleCtx.getRepository(), 2, "'s start/finish date are required. "
                    + "Set to " + df2.format(now) + " - " + df2.format(finish) + " (1 month after today)", context));
        }
    }
}
