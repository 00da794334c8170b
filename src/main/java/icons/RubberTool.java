/*
 * Point-eraser palette tool: each getIcon call builds a fresh button icon and each createBehavior
 * call a fresh EraserBehavior, so no icon or behavior instance is shared between calls.
 */
package icons;

import javax.swing.Icon;

class RubberTool extends Renderer
{
	final ToolsPalette owner;

	//~ Constructors ..........................................................................................................

	RubberTool(ToolsPalette owner, String name) {
		super(name);
		this.owner = owner;
	}

	//~ Methods ...............................................................................................................

	@Override
	public Icon getIcon() {
		return new ButtonIcon(IconFactory.create(new RubberIcon()));
	}
	
	@Override
	protected PaletteBehavior createBehavior() {
		return  new EraserBehavior();
	}
}
