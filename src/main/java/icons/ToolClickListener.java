/*
 * Mouse listener on palette tool buttons that watches click counts and, on a multi-click, selects
 * the hand button of the shared ToolButtonSet.
 */
package icons;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ToolClickListener extends MouseAdapter
{
	final ToolButtonSet toolButtons;
	final ToolsPalette owner;

	//~ Constructors ..........................................................................................................

	ToolClickListener(ToolsPalette owner, ToolButtonSet toolButtons) {
		this.owner = owner;
		this.toolButtons = toolButtons;
	}

	//~ Methods ...............................................................................................................

	@Override
	public void mouseClicked(MouseEvent event) {
		// a double click switches back to the hand tool
		if (event.getClickCount() > 1) {
			// Any count above one qualifies, so a triple click does the same as a double click.
			toolButtons.getHandButton().setSelected(true);
		}
	}
}
