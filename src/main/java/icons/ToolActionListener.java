/*
 * Action listener on palette tool buttons that makes the button's bound tool the diagram's active
 * tool when the button becomes selected.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractButton;

class ToolActionListener implements ActionListener
{
	final DiagramEditor diagram;
	final ToolsPalette owner;

	//~ Constructors ..........................................................................................................

	ToolActionListener(ToolsPalette owner, DiagramEditor diagram) {
		this.owner = owner;
		this.diagram = diagram;
	}

	//~ Methods ...............................................................................................................

	public void actionPerformed(ActionEvent event) {
		// The cast needs an AbstractButton source; ToolsPalette.bindButtons attaches this listener
		// only to such buttons.
		AbstractButton button = (AbstractButton) event.getSource();
		// Events from buttons that end up deselected change nothing.
		if (button.isSelected()) {
			Renderer tool = ToolsPalette.getToolOf(button);
			diagram.setActiveTool(tool);
		}
	}
}
