/*
 * Keeps the sprint panel and the current sprint's summary row in step with property changes. Each
 * handled property name first updates the matching part of the panel for currentSprint. Then, when
 * sprintRows holds a row updater for that sprint, it refreshes the matching parts of the row. A
 * deletion instead rebuilds the sprint list, and unknown names are ignored.
 */
package icons;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

class StoryPropertyListener implements PropertyChangeListener
{
	final SprintPanel sprintPanel;

	StoryPropertyListener(SprintPanel sprintPanel)
	{
		this.sprintPanel = sprintPanel;
	}

	public void propertyChange(PropertyChangeEvent event)
	{
		String name = event.getPropertyName();
		if("name".equals(name))
		{
			sprintPanel.updateTitle(sprintPanel.currentSprint);
			// The row is found by currentSprint, not by the event's source.
			SprintSummaryUpdater summary = (SprintSummaryUpdater)sprintPanel.sprintRows.get(sprintPanel.currentSprint);
			if(summary != null)
			{
				summary.updateName(sprintPanel.currentSprint);
			}
		}
		else if("startDate".equals(name))
		{
			sprintPanel.updateStartDate(sprintPanel.currentSprint);
			SprintSummaryUpdater summary = (SprintSummaryUpdater)sprintPanel.sprintRows.get(sprintPanel.currentSprint);
			if(summary != null)
			{
				summary.updateDates(sprintPanel.currentSprint);
			}
		}
		else if("finishDate".equals(name))
		{
			sprintPanel.updateFinishDate(sprintPanel.currentSprint);
			SprintSummaryUpdater summary = (SprintSummaryUpdater)sprintPanel.sprintRows.get(sprintPanel.currentSprint);
			if(summary != null)
			{
				summary.updateDates(sprintPanel.currentSprint);
			}
		}
		else if("userStories".equals(name))
		{
			// A change to the story list refreshes counts and members; a member change below
			// refreshes counts and icons instead.
			sprintPanel.updateSummary(sprintPanel.currentSprint);
			SprintSummaryUpdater summary = (SprintSummaryUpdater)sprintPanel.sprintRows.get(sprintPanel.currentSprint);
			if(summary != null)
			{
				summary.updateCounts(sprintPanel.currentSprint);
				summary.updateMembers(sprintPanel.currentSprint);
			}
		}
		else if("members".equals(name))
		{
			sprintPanel.updateSummary(sprintPanel.currentSprint);
			SprintSummaryUpdater summary = (SprintSummaryUpdater)sprintPanel.sprintRows.get(sprintPanel.currentSprint);
			if(summary != null)
			{
				summary.updateCounts(sprintPanel.currentSprint);
				summary.updateIcons(sprintPanel.currentSprint);
			}
		}
		else if("deleted".equals(name))
		{
			sprintPanel.refreshSprints();
		}
	}
}
