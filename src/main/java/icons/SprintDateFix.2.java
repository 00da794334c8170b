package icons;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Deferred task for a sprint with neither date. It reports a proposed range but never sets the
 * sprint's dates.
 */
class SprintDateFix implements ImportTask
{

	SprintDateFix(SprintDateValidator owner, Sprint story, XmlElement node)
	{
		this.owner = owner;
		this.story = story;
		this.node = node;
	}

	public void execute(ImportContext context)
	{
		String lastDate = null;
		//get UeXcelerInfo
		UeXcelerInfo infoOwner = StoryUtils.getUeXcelerInfo(story.getModelRepository().getModelRoot(), true);
		
		Sprint[] sprints = StoryUtils.getSortedSprintMembers(infoOwner);
		if(sprints != null)
		{
			// Walks from the end of the sorted list and takes the first non-null finish date.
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
			// Example: a latest finish of 10 June proposes 11 June to 11 July.
			Date date = DateUtil.addDays(new Date(Long.parseLong(lastDate)), 1);
			Date finish = DateUtil.addMonths(date, 1);
			SimpleDateFormat sdf = new SimpleDateFormat(AppContext2.getInstance().getOptions().getDateFormat());
			context.addMessage(new ImportMessage(story, context.getProject().getProjectModel(), 2,
					"'s start/finish date are required. Set to " + sdf.format(date) + " - " + sdf.format(finish) + " (1 month after latest sprint)", node));
		}
		else
		{
			// With no sprint finish date at all, the range starts at the current time.
			Date date = new Date();
			Date finish = DateUtil.addMonths(date, 1);
			SimpleDateFormat sdf = new SimpleDateFormat(AppContext2.getInstance().getOptions().getDateFormat());
			context.addMessage(new ImportMessage(story, context.getProject().getProjectModel(), 2,
					"'s start/finish date are required. Set to " + sdf.format(date) + " - " + sdf.format(finish) + " (1 month after today)", node));
		}
	}

	final Sprint story;

	final XmlElement node;

	final SprintDateValidator owner;
}
