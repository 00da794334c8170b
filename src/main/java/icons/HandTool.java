/*
 * Hand palette tool whose behavior is a single SelectionBehavior created with the tool, so
 * createBehavior hands out that same instance on every call.
 */
package icons;

public class HandTool extends Renderer
{
	private SelectionBehavior handBehavior = new SelectionBehavior();
	
	final ToolsPalette owner;

	//~ Constructors ..........................................................................................................

	HandTool(final ToolsPalette owner) {
		super("Hand");
		this.owner = owner;
	}


	@Override
	protected PaletteBehavior createBehavior() {
		return handBehavior;
	}

}
