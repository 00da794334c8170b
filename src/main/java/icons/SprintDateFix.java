package icons;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Load-time fix for a sprint without start/finish dates. It reports a one-month default range that
 * starts the day after the latest sprint finish, or today if no sprint has a finish date.
 */
class SprintDateFix implements ModelFix {
	final Sprint sprint;
	final XmlElement props;
	final SprintHandler context;

	SprintDateFix(SprintHandler whichcontext, Sprint whichsprint, XmlElement whichprops) {
		context = whichcontext;
		sprint = whichsprint;
		props = whichprops;
	}

	public void apply(LoadedModel model, LoadReport report) {
		String newStart = null;
		Sprint[] sprints =
			StoryUtils.getSprints(
				StoryUtils.getUeXcelerInfo(sprint.getModelRepository().getProject(), true));
		// take the last sprint in the list that has a finish date
		if (sprints != null) {
			// Walks backwards so the last sprint in the list that has a finish date wins.
			for (int ii = sprints.length - 1; ii >= 0; --ii) {
				newStart = sprints[ii].getFinishDate();
				if (newStart != null) {
					break;
				}
			}
		}
		if (newStart != null) {
			// The finish date is held as epoch milliseconds in text, and parseLong throws on other
			// text. Example: a finish on day D gives D+1 through D+1 plus one month.
			Date defaultStart =
				DateUtil.addDays(
					new Date(Long.parseLong(newStart)),
					1);
			Date defaultEnd = DateUtil.addMonths(defaultStart, 1);
			SimpleDateFormat format =
				new SimpleDateFormat(AppContext2.getInstance().getOptions().getDatePattern());
			report.addMessage(
				new LoadMessage(
					sprint,
					report.getModel(),
					2,
					"'s start/finish date are required. Set to "
						+ format.format(defaultStart)
						+ " - "
						+ format.format(defaultEnd)
						+ " (1 month after latest sprint)",
					props));
		} else {
			Date defaultStart = new Date();
			Date defaultEnd = DateUtil.addMonths(defaultStart, 1);
			SimpleDateFormat format =
				new SimpleDateFormat(AppContext2.getInstance().getOptions().getDatePattern());
			report.addMessage(
				new LoadMessage(
					sprint,
					report.getModel(),
					2,
					"'s start/finish date are required. Set to "
						+ format.format(defaultStart)
						+ " - "
						+ format.format(defaultEnd)
						+ " (1 month after today)",
					props));
		}
	}
}
