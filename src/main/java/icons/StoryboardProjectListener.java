/*
 * On project close, the panel is deactivated first, which caches its state, and then reset, which
 * closes any editor and clears the panes.
 */
package icons;

class StoryboardProjectListener extends ProjectAdapter
{
	final StoryboardPanel outer;

	StoryboardProjectListener(StoryboardPanel outer)
	{
		this.outer = outer;
	}

	@Override
	public void projectClosed(Project project)
	{
		outer.deactivate();
		outer.reset();
	}
}
