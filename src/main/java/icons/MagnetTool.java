/*
 * Magnet palette tool whose constructor builds its icon and a MagnetController on the given
 * diagram; createBehavior then returns that one controller on each call.
 */
package icons;

import javax.swing.ImageIcon;

class MagnetTool extends Renderer
{
	private MagnetController magnetController;
	
	final ToolsPalette owner;

	//~ Constructors ..........................................................................................................

	MagnetTool(final ToolsPalette owner, final DiagramEditor diagram) {
		super("Magnet");
		this.owner = owner;
		
		setId(254);
		setIcon(new ButtonIcon(IconFactory.create(new MagnetIcon())));
		// setIcon must come first, because the controller gets the icon through getIcon cast to
		// ImageIcon; ButtonIcon is one, as ToolsPalette.getIcon shows.
		magnetController = new MagnetController(diagram, (ImageIcon) getIcon());
		setDescription("drag on diagram to pull a group of shapes towards a direction");
	}

	//~ Methods ...............................................................................................................

	@Override
	protected PaletteBehavior createBehavior() {		
		return magnetController;
	}

}
