/*
 * Mouse handling for a component that reveals a group of panels. A click makes every panel in the
 * collection visible and hides the clicked component. Hovering darkens the component's text from
 * gray to a darker grey.
 */
package icons;

import java.awt.Color;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Collection;
import java.util.Iterator;

import javax.swing.JPanel;

class TogglePanelMouseAdapter extends MouseAdapter
{
	final Collection panels;
	final SprintPanel sprintPanel;

	TogglePanelMouseAdapter(SprintPanel sprintPanel, Collection panels)
	{
		this.sprintPanel = sprintPanel;
		this.panels = panels;
	}

	@Override
	public void mouseClicked(MouseEvent e)
	{
		super.mouseClicked(e);
		for (Iterator iterator = panels.iterator(); iterator.hasNext();)
		{
			JPanel panel = (JPanel)iterator.next();
			panel.setVisible(true);
		}
		// Hiding the event's own component means it cannot be clicked again until something shows
		// it once more.
		e.getComponent().setVisible(false);
	}

	@Override
	public void mouseEntered(MouseEvent e)
	{
		super.mouseEntered(e);
		e.getComponent().setForeground(Color.decode("#606060"));
	}

	@Override
	public void mouseExited(MouseEvent e)
	{
		super.mouseExited(e);
		e.getComponent().setForeground(Color.gray);
	}
}
