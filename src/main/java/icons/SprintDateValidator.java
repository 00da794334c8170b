/*
 * Element rule for sprints that checks their start and finish dates, held as millisecond strings,
 * and their closed state during import. snapshot stores the dates beforehand so validate can
 * restore them. validate queues a fix task when both dates are missing and reports a date one
 * month away when only one is missing. It also queues a refresh for states 0 and 1. repair reopens
 * a sprint in state 2 that has no user stories or has unconfirmed ones.
 */
package icons;

import java.text.SimpleDateFormat;
import java.util.Date;

public class SprintDateValidator implements ElementRule
{

	/**
	 * Start date captured by snapshot; it is null when none was set, and it is restored together
	 * with lastFinish when validate finds the dates out of order.
	 */
	private String lastStart;

	private String lastFinish;

	public boolean snapshot(ModelElement2 element)
	{
		Sprint sprint = (Sprint) element;
		lastStart = sprint.getStartDate();
		lastFinish = sprint.getFinishDate();
		return true;
	}

	public void validate(ModelElement2 element, XmlElement node, ImportContext context)
	{
		Sprint sprint = (Sprint) element;
		String start = sprint.getStartDate();
		String finish = sprint.getFinishDate();

		if(start == null && finish == null)
		{
			context.addTask(new SprintDateFix(this, sprint, node));
		}
		else if(start == null)
		{
			// Only a message is added here. The proposed date, for example a finish in March
			// giving February, is formatted with the application's date format and reported.
			Date date = DateUtil.addMonths(new Date(Long.parseLong(finish)), -1);
			SimpleDateFormat sdf = new SimpleDateFormat(AppContext2.getInstance().getOptions().getDateFormat());
			context.addMessage(new ImportMessage(sprint, context.getProject().getProjectModel(), 2,
					"'s start date is required. Change start date to "
							+ sdf.format(date) + " (1 month before finish date)", node));
		}
		else if(finish == null)
		{
			Date date = DateUtil.addMonths(new Date(Long.parseLong(start)), 1);
			SimpleDateFormat sdf = new SimpleDateFormat(AppContext2.getInstance().getOptions().getDateFormat());
			context.addMessage(new ImportMessage(sprint, context.getProject().getProjectModel(), 2,
					"'s finish date is required. Change finish date to "
							+ sdf.format(date) + " (1 month after start date)", node));
		}
		else
		{
			// When the start is not before the finish, both branches restore the snapshot dates;
			// they differ only in the message they add.
			if(!DateUtil.isBefore(new Date(Long.parseLong(start)), new Date(Long
					.parseLong(finish))))
			{
				if(lastStart != null)
				{
					context.addMessage(new ImportMessage(sprint, context.getProject().getProjectModel(), 2,
							"'s start date cannot after finish date. Rollback to original start/finish date.", node));
					sprint.setStartDate(lastStart);
					sprint.setFinishDate(lastFinish);
				}
				else
				{
					Date date = DateUtil.addMonths(new Date(Long.parseLong(start)), 1);
					SimpleDateFormat sdf = new SimpleDateFormat(AppContext2.getInstance().getOptions().getDateFormat());
					context.addMessage(new ImportMessage(sprint, context.getProject().getProjectModel(), 2,
							"'s start date cannot after finish date. Change finish date to "
									+ sdf.format(date) + " (1 month after start date).", node));
					sprint.setStartDate(lastStart);
					sprint.setFinishDate(lastFinish);
				}

			}
		}
		if(sprint.getState() == 1 || sprint.getState() == 0)
		{
			context.addTask(new SprintRefresher(this));
		}
	}

	public void repair(ModelElement2 element, XmlElement node, ImportContext context)
	{
		Sprint sprint = (Sprint) element;

		if(sprint.getState() == 2)
		{
			boolean check = false;
			// A sprint in state 2 with no stories, or with any story whose status is not 3, is
			// flagged for reopening.
			UserStoryPackageList storyList = sprint.getUserStories(false);
			if(storyList == null || storyList.metaModelElementCount() == 0)
			{
				check = true;
			}
			else
			{
				UserStory[] stories = storyList.getPackages();
				for (UserStory story : stories)
				{
					if(story.getStatus() != 3)
					{
						check = true;
						break;
					}
				}
			}
			//Check is the first sprint.
			if(check)
			{
				UeXcelerInfo infoOwner = StoryUtils.getUeXcelerInfo(sprint.getModelRepository().getModelRoot(), true);
				Sprint[] sprints = StoryUtils.getSortedSprintMembers(infoOwner);
				// Walks the sprints in sorted order. Reaching this sprint before any sprint not in
				// state 2 sets it to 1; otherwise the first earlier sprint not in state 2 makes it
				// 0.
				for (Sprint s : sprints)
				{
					if(s == sprint)
					{
						sprint.setState(1);
						context.addMessage(new ImportMessage(sprint, context.getProject().getProjectModel(), 2,
								" cannot be CLOSED, because not all of its user stories are CONFIRMED.", node));
						return;
					}
					else if(s.getState() != 2)
					{
						sprint.setState(0);
						context.addMessage(new ImportMessage(sprint, context.getProject().getProjectModel(), 2,
								" cannot be CLOSED, because not all of its user stories are CONFIRMED.", node));
						return;
					}
				}
			}
		}
	}

}
