/*
 * Validates a sprint's start and finish dates, stored as epoch-millisecond strings, and its closed
 * state. prepare records the dates so that a start-after-finish case can be rolled back to them.
 * repair then reports missing dates, queues DefaultSprintDatesFix when both are missing, corrects
 * an unordered pair, and queues SprintCloseFix or SprintDatesRollbackFix by state. The recorded
 * dates live on the rule instance, so prepare must run on the same target just before repair.
 */
package icons;

import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.Map;

// Validate sprint's start date and finish date
public class SprintDatesRule extends BaseRule {

    @Override
    public void apply(ModelElement2 target, XmlElement xml, ConversionScope scope, ConversionTarget peer,
                      Collection diagramLookups, Map diagramMaps) {
        // None.
    }

    //keep original dates before "repair" may reset them
    private String originalStart;
    private String originalFinish;

    @Override
    public boolean prepare(XmlElement xml, ModelElement2 target, ValidationContext context, RuleContext rule) {
        // Captured before the superclass prepare runs, so the values reflect the target as it was
        // on entry.
        Sprint check = (Sprint) target;
        originalStart = check.getStartDate();
        originalFinish = check.getFinishDate();
        return super.prepare(xml, target, context, rule);
    }

    @Override
    public void repair(XmlElement xml, ModelElement2 target, ValidationContext context, RuleContext rule) {
        Sprint check = (Sprint) target;
        String oStart = check.getStartDate();
        String oFinish = check.getFinishDate();

        // When both sprint's start date and finish date are empty
        if (oStart == null && oFinish == null) {
            // With no date to derive from, the choice is queued with addLateFix, so it can look at
            // the other sprints' finish dates.
            rule.fixes.addLateFix(new DefaultSprintDatesFix(this, check, xml));
        }
        else if (oStart == null) {
            // The suggested start is one month before the finish, e.g. a finish on 15 March
            // suggests 15 February; this branch only reports it.
            Date start = DateUtil.addMonths(new Date(Long.parseLong(oFinish)), -1);
            SimpleDateFormat df = new SimpleDateFormat(AppContext2.getInstance().getPreferences().getDateFormat());
            rule.report(new RuleIssue(check, rule.getRepository(), 2, "'s start date is required. Change start date to "
                    + df.format(start) + " (1 month before finish date)", xml));
        } else if (oFinish == null) {
            // The suggested finish is one month after the start, e.g. a start on 10 May suggests
            // 10 June; this branch only reports it.
            Date finish = DateUtil.addMonths(new Date(Long.parseLong(oStart)), 1);
            SimpleDateFormat df1 = new SimpleDateFormat(AppContext2.getInstance().getPreferences().getDateFormat());
            rule.report(new RuleIssue(check, rule.getRepository(), 2, "'s finish date is required. Change finish date to "
                    + df1.format(finish) + " (1 month after start date)", xml));
        } else {
            // when start date is after than finish date
            if (!DateUtil.isOrdered(new Date(Long.parseLong(oStart)), new Date(Long.parseLong(oFinish)))) {
                // If we have the original data, use that as a rollback.
                if (originalStart != null) {
                    // Restores both dates captured by prepare, returning the sprint to the values
                    // it had before this repair.
                    rule.report(new RuleIssue(check, rule.getRepository(), 2,
                            "'s start date cannot after finish date. Rollback to original start/finish date.", xml));
                    check.setStartDate(originalStart);
                    check.setFinishDate(originalFinish);
                }
                else {
                    // Without earlier dates, the start is kept and the finish moves to one month
                    // after it; the variable named start holds that new finish, e.g. a start on 1
                    // June gives a finish on 1 July, stored back as its millisecond string.
                    Date start = DateUtil.addMonths(new Date(Long.parseLong(oStart)), 1);
                    SimpleDateFormat df2 = new SimpleDateFormat(AppContext2.getInstance().getPreferences().getDateFormat());
                    rule.report(new RuleIssue(check, rule.getRepository(), 2, "'s start date cannot after finish date. Change finish date to "
                            + df2.format(start) + " (1 month after start date).", xml));
                    check.setStartDate(oStart);
                    check.setFinishDate(String.valueOf(start.getTime()));
                }
            }
        }

        // State 2 is closed
        if (check.getState() == 2) {
            // Closed sprints get the story-status check, which may move the state to 1 or 0.
            rule.fixes.addFix(new SprintCloseFix(this, check, xml));
        }

        // States 0 and 1 get a late SprintDatesRollbackFix; a state-2 sprint takes only the close
        // check above.
        if (check.getState() == 1 || check.getState() == 0) {
            rule.fixes.addLateFix(new SprintDatesRollbackFix(this));
        }
    }
}
