/*
 * State shared by one validation pass: the project, the message log, rule tables, and two ordered
 * lists of ValidationAction objects. Handlers queue actions with addCheck or addDeferredCheck, and
 * runChecks and runDeferredChecks run them in the order added. checkSprint validates each sprint's
 * dates once per context and queues follow-up actions by sprint state, while checkWorkingSprints,
 * also once per context, leaves at most one sprint in state 1 and promotes the first state-0
 * sprint when none is.
 */
package icons;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;

public class ValidationContext {
    private final Collection checks = new ArrayList();
    private final Collection deferredChecks = new ArrayList();
    /**
     * Actions such as SprintDateDefaulter and ConfirmationCheck add their messages to this log
     * directly.
     */
    public final MessageLog messages;
    private final ModelRepository project;

    public ValidationContext(ModelRepository project, MessageLog log) {
        this.project = project;
        messages = log;
    }

    /** The model the read elements are validated in. */
    public ModelRepository getProject() {
        return project;
    }

    private final RuleCollector ruleCollector = new RuleCollector();

    /** The validation rules of the read elements, by XML id. */
    public RuleCollector getRuleCollector() {
        return ruleCollector;
    }

    private final RuleRegistry rules = new RuleRegistry();

    /** The conversion rules of the read nodes, by XML id. */
    public RuleRegistry getRules() {
        return rules;
    }

    /** The ends of the element when it is a relationship (from, then to, those it has); else none. */
    public RelationshipEnd[] getEnds(ModelElement2 element) {
        // Non-relationships get an empty array, never null; a relationship yields 0, 1 or 2 ends,
        // from before to.
        if (!(element instanceof Relationship)) {
            return new RelationshipEnd[0];
        }
        Relationship relationship = (Relationship) element;
        java.util.List<RelationshipEnd> ends = new ArrayList<RelationshipEnd>();
        if (relationship.getFrom() != null) {
            ends.add(relationship.getFrom());
        }
        if (relationship.getTo() != null) {
            ends.add(relationship.getTo());
        }
        return ends.toArray(new RelationshipEnd[ends.size()]);
    }

    public void addCheck(ValidationAction check) {
        checks.add(check);
    }

    public void runChecks() {
        // Runs the actions present when the call starts; actions added during the loop are not run
        // here, and the list is not cleared.
        ValidationAction[] r = (ValidationAction[]) checks.toArray(new ValidationAction[checks.size()]);
        for (int i=0; i<r.length; ++i) r[i].run();
    }

    public void addDeferredCheck(ValidationAction check) {
        deferredChecks.add(check);
    }

    public void runDeferredChecks() {
        // Same snapshot behaviour as runChecks, applied to the deferred list.
        ValidationAction[] r = (ValidationAction[]) deferredChecks.toArray(new ValidationAction[deferredChecks.size()]);
        for (int i=0; i<r.length; ++i) r[i].run();
    }

    private Collection checkedSprints = new ArrayList();
    public void checkSprint(Sprint sprint) {
        // Repeat calls for a sprint already in checkedSprints, compared with equals, do nothing.
        if (checkedSprints.contains(sprint)) return;
        checkedSprints.add(sprint);
        checkSprintDates(sprint, project, this);
    }

    private static void checkSprintDates(Sprint sprint, ModelRepository project, ValidationContext context) {
        // These values are read at entry and written back if start falls after finish.
        String oldStart = sprint.getStartDate();
        String oldFinish = sprint.getFinishDate();

        String start = sprint.getStartDate();
        String finish = sprint.getFinishDate();
        // With neither date, SprintDateDefaulter is queued as a deferred action rather than run
        // here.
        if (start == null && finish == null) {
            context.addDeferredCheck(new SprintDateDefaulter(sprint, context, project));
        } else {
            if (start == null) {
                // With only a finish date, the message suggests a start one month earlier; the
                // sprint's dates are left as they are.
                Date d = new Date(Long.parseLong(finish));
                d = DateUtil.addMonths(d, -1);
                SimpleDateFormat formatter = new SimpleDateFormat(
                    AppContext2.getInstance().getPreferences().getDatePattern());
                context.messages.add(new ValidationMessage(sprint, project, 2,
                "'s start date is required. Change start date to " + formatter.format(d) +
                " (1 month before finish date)", null));
            } else if (finish == null) {
                // With only a start date, the suggested finish is one month later, again given as
                // a message only.
                Date d = new Date(Long.parseLong(start));
                d = DateUtil.addMonths(d, 1);
                SimpleDateFormat formatter = new SimpleDateFormat(
                    AppContext2.getInstance().getPreferences().getDatePattern());
                context.messages.add(new ValidationMessage(sprint, project, 2,
                "'s finish date is required. Change finish date to " + formatter.format(d) +
                " (1 month after start date)", null));
            } else {
                // When isNotAfter is false, start lies after finish; the dates read at entry are
                // written back and a message added.
                if (!DateUtil.isNotAfter(new Date(Long.parseLong(start)), new Date(Long.parseLong(finish)))) {
                    if (oldStart != null) {
                        context.messages.add(new ValidationMessage(sprint, project, 2,
                        "'s start date cannot after finish date. Rollback to original start/finish date.", null));
                        sprint.setStartDate(oldStart);
                        sprint.setFinishDate(oldFinish);
                    } else {
                        Date d = new Date(Long.parseLong(start));
                        d = DateUtil.addMonths(d, 1);
                        SimpleDateFormat formatter = new SimpleDateFormat(
                            AppContext2.getInstance().getPreferences().getDatePattern());
                        context.messages.add(new ValidationMessage(sprint, project, 2,
                        "'s start date cannot after finish date. Change finish date to " + formatter.format(d) +
                        " (1 month after start date).", null));
                        sprint.setStartDate(oldStart);
                        sprint.setFinishDate(oldFinish);
                    }
                }
            }
        }

        // State 2 queues a CompletedSprintCheck on the immediate list; states 0 and 1 queue a
        // WorkingSprintCheck on the deferred list, and other states queue nothing.
        switch (sprint.getState()) {
            case 2:
                context.addCheck(new CompletedSprintCheck(sprint, context, project));
                break;
        }

        switch (sprint.getState()) {
            case 1:
            case 0:
                context.addDeferredCheck(new WorkingSprintCheck(context));
                break;
        }
    }

    /**
     * Makes checkWorkingSprints act only once per context, however many callers reach it.
     */
    private boolean workingChecked = false;

    final void checkWorkingSprints() {
        if (workingChecked) return;
        workingChecked = true;

        // if more than one working sprint exists, then mark extra working sprints as planning
        // if NO working sprint exists, then mark first planning sprint as working

        Sprint[] sprintArr = StoryUtils.getSortedSprintMembers(StoryUtils.getUeXcelerInfo(project.getModel(), false));
        // getUeXcelerInfo is called with false here, and a null sprint array skips both repairs.
        if (sprintArr != null) {
            // check if there are more than one working sprint
            int workingCount = 0;
            Sprint firstPlanning = null;
            // Example: sorted states [1, 0, 1, 0] leave the first sprint working and set the third
            // to 0 with a message; states [0, 0] set the first to 1.
            for (int i = 0; i < sprintArr.length; ++i) {
                Sprint s = sprintArr[i];
                switch (s.getState()) {
                    case 1:
                        ++workingCount;
                        if (workingCount > 1) {
                            // working sprint not more than 1
                            s.setState(0);
                            ValidationMessage m = new ValidationMessage(s, project,
                                                                        2, null, null);
                            m.setText("More than one WORKING sprint, change Sprint " + s.getNickname() +
                                      " to PLANNING.");
                            messages.add(m);
                        }
                        break;
                    case 0:
                        // Only the first state-0 sprint in sorted order is kept as the candidate
                        // for promotion.
                        if (firstPlanning == null) {
                            firstPlanning = s;
                        }
                        break;
                }
            }
            // Promotion happens only when no state-1 sprint was seen and a state-0 one exists.
            if (workingCount==0 && firstPlanning != null) {
                firstPlanning.setState(1);
                ValidationMessage m = new ValidationMessage(firstPlanning, project,
                                                            2,
                                                            null, null);
                m.setText("Missing WORKING sprint, change first PLANNING Sprint "
                           + firstPlanning.getNickname() + " to WORKING.");
                messages.add(m);
            }
        }

    } // checkWorkingSprints()
}
