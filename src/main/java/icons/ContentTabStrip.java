/*
 * Ties the use-case filter bar to the panel's content view, so removing or rebuilding bar items
 * also hides or shows the matching stories.
 */
package icons;

class ContentTabStrip extends UseCaseFilterBar
{
	final TabContentPanel owner;
	
	ContentTabStrip(TabContentPanel owner, Project model) 
	{ 
		super(model); 
		this.owner = owner;
	}
	
	@Override
	protected void removeItem(UseCaseItem node)
	{
		// The story is hidden in the content before the bar drops the item, while the node still
		// yields its use case.
		owner.content.hideStory(node.getUseCase());
		super.removeItem(node);
	}
	
	@Override
	protected void rebuildItems(boolean storiesOnly, boolean sameChapter, 
			UseCase[] switchables)
	{
		super.rebuildItems(storiesOnly, sameChapter, switchables);
		
		// The content repeats the same visibility arguments, so it shows exactly the stories the
		// rebuilt bar lists.
		owner.content.setStoriesVisible(storiesOnly, sameChapter, switchables);			
	}
}
