/*
 * User story panel for the frame's user stories tab; its detail panes are StoryDetailsPanel views
 * that use the environment's editor callbacks.
 */
package icons;

@SuppressWarnings("serial")
class UserStoryPanel extends CaseStoryPane
{
	UserStoryPanel(UseCaseFrame aFrame, Project aProject)
	{
		super(aProject);
		this.frame = aFrame;
	}

	@Override
	protected AbstractModelView createDetailPane(UserStory anUserStory){
		return new v.StoryDetailsPanel(this, this.frame.environment.getEditorCallbacks(), anUserStory);
	}

	final UseCaseFrame frame;
}
