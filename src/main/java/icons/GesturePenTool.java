/*
 * Palette tool with no behavior or icon of its own: both are read from the owning palette's
 * gestureTool field on every call, so they follow whatever GestureTool that palette currently
 * holds.
 */
package icons;

import javax.swing.Icon;

class GesturePenTool extends Renderer
{
	final ToolsPalette owner;

	//~ Constructors ..........................................................................................................

	GesturePenTool(ToolsPalette owner, String name) {
		super(name);
		this.owner = owner;
	}

	//~ Methods ...............................................................................................................

	@Override
	public PaletteBehavior getBehavior() {
		return owner.gestureTool;
	}

	@Override
	public Icon getIcon() {
		return owner.gestureTool.getIcon();
	}
}
