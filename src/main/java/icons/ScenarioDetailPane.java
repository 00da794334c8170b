/*
 * Detail pane whose selection callback forwards the chosen element holder to the panel's tree
 * pane, so the two panes stay in step.
 */
package icons;

class ScenarioDetailPane extends WireframePanel
{
	final StoryboardPanel owner;

	ScenarioDetailPane(StoryboardPanel owner, ModelController controller)
	{
		super(controller);
		this.owner = owner;
	}

	@Override
	protected void onSelect(StoryboardElementHolder holder)
	{
		owner.treePane.selectElement(holder);
	}
}
