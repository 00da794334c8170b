/*
 * A thin wrapper over EditorManager.openDiagram that passes a new ComponentAttacher, built from
 * this object and the diagram, for each editor opened.
 */
package icons;

import java.awt.Image;

/**
 * Opens diagram editors in window components through the editor manager, handing each new
 * component the diagram editor it shows (see {@link ComponentAttacher}).
 */
class EditorComponents
{
	private final EditorManager manager;

	EditorComponents(EditorManager manager)
	{
		this.manager = manager;
	}

	/** Opens a window component for the editor under the given name, tooltip and icon. */
	public void open(DiagramEditor diagram, String name, String description, Image icon)
	{
		manager.openDiagram(diagram, name, description, icon, new ComponentAttacher(this, diagram));
	}
}
