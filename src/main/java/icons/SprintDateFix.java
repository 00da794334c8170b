/*
 * Builds a warning that a sprint lacks start and finish dates and proposes a one-month range. The
 * range starts the day after the last finish date found in the sprint list, or today when no
 * sprint has one. apply runs this as a load fix, and execute runs it as an import task that adds
 * an ImportMessage.
 */
package icons;

import java.text.SimpleDateFormat;
import java.util.Date;

class SprintDateFix extends ImportTask implements ModelFix {
	final Sprint sprint;
	final XmlElement props;
	final SprintHandler context;
	final SprintDateValidator owner;

	/**
	 * Load-fix form: context is set and owner stays null. The second constructor does the reverse.
	 */
	SprintDateFix(SprintHandler whichcontext, Sprint whichsprint, XmlElement whichprops) {
		context = whichcontext;
		owner = null;
		sprint = whichsprint;
		props = whichprops;
	}

	/** The same fix as a task of a model import, asked for by the import's sprint check. */
	SprintDateFix(SprintDateValidator owner, Sprint sprint, XmlElement node) {
		this.context = null;
		this.owner = owner;
		this.sprint = sprint;
		this.props = node;
	}

	public void apply(LoadedModel model, LoadReport report) {
		String newStart = null;
		Sprint[] sprints =
			StoryUtils.getSprints(
				StoryUtils.getUeXcelerInfo(sprint.getModelRepository().getProject(), true));
		// take the last sprint in the list that has a finish date
		if (sprints != null) {
			// Scans from the end, so the start follows the last sprint in list order that has a
			// finish date, chosen by position rather than by comparing dates.
			for (int ii = sprints.length - 1; ii >= 0; --ii) {
				newStart = sprints[ii].getFinishDate();
				if (newStart != null) {
					break;
				}
			}
		}
		if (newStart != null) {
			// The finish date is held as epoch milliseconds in a string, so a non-numeric value
			// makes Long.parseLong throw NumberFormatException. Example: a finish on day N
			// proposes a start on day N+1 and an end addMonths(start, 1) later.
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
			// With no finish date at all, including a null or empty sprint list, the range starts
			// at the current time.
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

	/**
	 * As a deferred import task: reports the proposed range but never sets the sprint's dates.
	 */
	public void execute(ImportContext importContext)
	{
		String lastDate = null;
		//get UeXcelerInfo
		UeXcelerInfo infoOwner = StoryUtils.getUeXcelerInfo(sprint.getModelRepository().getModelRoot(), true);
		
		// Unlike apply, the sprints come sorted from the model root's info element, and dates use
		// getDateFormat rather than getDatePattern.
		Sprint[] sprints = StoryUtils.getSortedSprintMembers(infoOwner);
		if(sprints != null)
		{
			for(int i = sprints.length - 1; i >= 0; i--)
			{
				lastDate = sprints[i].getFinishDate();
				if(lastDate != null)
				{
					break;
				}
			}
		}
		if(lastDate != null)
		{
			Date date = DateUtil.addDays(new Date(Long.parseLong(lastDate)), 1);
			Date finish = DateUtil.addMonths(date, 1);
			SimpleDateFormat sdf = new SimpleDateFormat(AppContext2.getInstance().getOptions().getDateFormat());
			importContext.addMessage(new ImportMessage(sprint, importContext.getProject().getProjectModel(), 2,
					"'s start/finish date are required. Set to " + sdf.format(date) + " - " + sdf.format(finish) + " (1 month after latest sprint)", props));
		}
		else
		{
			Date date = new Date();
			Date finish = DateUtil.addMonths(date, 1);
			SimpleDateFormat sdf = new SimpleDateFormat(AppContext2.getInstance().getOptions().getDateFormat());
			importContext.addMessage(new ImportMessage(sprint, importContext.getProject().getProjectModel(), 2,
					"'s start/finish date are required. Set to " + sdf.format(date) + " - " + sdf.format(finish) + " (1 month after today)", props));
		}
	}
}
