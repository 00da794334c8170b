/*
 * Sprint panel for the frame's sprints tab; its story details are StoryDetailsPanel views built
 * with this panel's context.
 */
package icons;

class SprintTabPanel extends SprintPanel
{
	SprintTabPanel(UseCaseFrame aFrame, Project aProject, EditorCallbacks callbacks)
	{
		super(aProject, callbacks);
		this.frame = aFrame;
	}

	@Override
	public AbstractModelView createDetails(UserStory story) {
		return new v.StoryDetailsPanel(this, getContext(), story);
	}

	final UseCaseFrame frame;
}
