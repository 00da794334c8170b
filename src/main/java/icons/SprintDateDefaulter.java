/*
 * Deferred action for a sprint that has neither a start nor a finish date. It looks through the
 * model's sorted sprints for the latest finish date and adds a message suggesting a one-month
 * range derived from it with DateUtil month steps, or starting today when no sprint has a finish
 * date.
 */
package icons;

import java.text.SimpleDateFormat;
import java.util.Date;

final class SprintDateDefaulter implements ValidationAction {
    final Sprint sprint;
    final ValidationContext validation;
    final ModelRepository context;


    SprintDateDefaulter(Sprint sprint, ValidationContext validation, ModelRepository context) {
        this.sprint = sprint;
        this.validation = validation;
        this.context = context;
    }
    public void run() {
        String finish = null;
        Sprint[] sprintArr = StoryUtils.getSortedSprintMembers(StoryUtils.getUeXcelerInfo(
            sprint.getModelRepository().getModel(), true));
        if (sprintArr != null) {
            // Walks backward so the first non-null finish comes from the sprint nearest the end of
            // the sorted order.
            for (int i = sprintArr.length - 1; i >= 0; --i) {
                finish = sprintArr[i].getFinishDate();
                if (finish != null)
                    break;
            }
        }
        if (finish != null) {
            // 1 month after last sprint finish date
            Date start = new Date(Long.parseLong(finish));
            start = DateUtil.addMonthsAt(start, 1);
            Date dueDate2 = DateUtil.addMonths(start, 1);
            // Both dates in the message are formatted with the date pattern taken from application
            // preferences.
            SimpleDateFormat formatter = new SimpleDateFormat(
                AppContext2.getInstance().getPreferences().getDatePattern());
            validation.messages.add(
                new ValidationMessage(sprint, context, 2,
                                      "'s start/finish date are required. Set to " +
                                      formatter.format(start) +
                                      " - " + formatter.format(dueDate2)
                                      + " (1 month after latest sprint)", null));
        } else {
            // 1 month after current date
            Date d = new Date();
            // With no finish date anywhere, the range runs from now to one month later by
            // DateUtil.addMonths.
            Date d2 = DateUtil.addMonths(d, 1);
            SimpleDateFormat formatter = new SimpleDateFormat(
                AppContext2.getInstance().getPreferences().getDatePattern());
            validation.messages.add(
                new ValidationMessage(sprint, context, 2,
                                      "'s start/finish date are required. Set to " +
                                      formatter.format(d) + " - " +
                                      formatter.format(d2)
                                      + " (1 month after today)", null));
        }
    }

}
