/*
 * Sweeper palette tool that builds a new button icon on each getIcon call but borrows its behavior
 * from the owning palette's connectorTool, read at call time.
 */
package icons;

import javax.swing.Icon;

class SweeperTool extends Renderer
{
	final ToolsPalette owner;

	//~ Constructors ..........................................................................................................

	SweeperTool(ToolsPalette owner, String name) {
		super(name);
		this.owner = owner;
	}

	//~ Methods ...............................................................................................................

	@Override
	public Icon getIcon() {
		return new ButtonIcon(IconFactory.create(new SweeperIcon()));
	}
	
	@Override
	public PaletteBehavior getBehavior() {
		return owner.connectorTool;
	}
}
