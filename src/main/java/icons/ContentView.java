/*
 * A story pane for the tab content panel in which adding or removing a note card does nothing.
 */
package icons;

class ContentView extends UserStoryPane
{
	final TabContentPanel owner;
	
	ContentView(TabContentPanel owner, Project model, TagFactory factory,
			TagSet sharedState)
	{
		super(model, factory, sharedState);
		this.owner = owner;
	}
	
	@Override
	public void addNote(UserStoryCard2 component)
	{
	}
	
	@Override
	public void removeNote(UserStoryCard2 component)
	{
	}
}
