/*
 * Tree pane that, after its own deactivation, makes the detail pane fall back to its default
 * selection.
 */
package icons;

class ScenarioTreePane extends WireframeListPanel
{
	final StoryboardPanel owner;

	ScenarioTreePane(StoryboardPanel owner, ModelController controller)
	{
		super(controller);
		this.owner = owner;
	}

	@Override
	protected void onDeactivate()
	{
		super.onDeactivate();
		owner.detailPane.selectDefault();
	}
}
