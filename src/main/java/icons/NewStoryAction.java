/*
 * Replaces the empty pane with a StoryPaneController for the same panel and sprint, flagged so
 * that its build schedules a ScrollToNewStoryTask.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NewStoryAction implements ActionListener {
	final StoryPopupMouseAdapter context;

    NewStoryAction(StoryPopupMouseAdapter context) {
	    this.context = context;
    }
	@Override
	public void actionPerformed( ActionEvent e ) {
		StoryPaneController view = new StoryPaneController( context.owner.panel, context.owner.context, context.owner.panel.getContext().getProject() );
		view.setPendingBuild( true );
		context.owner.panel.setView( view );
	}
}
