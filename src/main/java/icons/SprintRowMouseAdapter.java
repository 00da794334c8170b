/*
 * Gives a sprint row hover feedback, and makes a click select that sprint and switch the view
 * selector to its user stories.
 */
package icons;

import java.awt.Color;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JPanel;

class SprintRowMouseAdapter extends MouseAdapter
{
	final JPanel panel;
	final Sprint sprint;
	final SprintPanel sprintPanel;

	SprintRowMouseAdapter(SprintPanel sprintPanel, JPanel panel, Sprint sprint)
	{
		this.sprintPanel = sprintPanel;
		this.panel = panel;
		this.sprint = sprint;
	}

	@Override
	public void mouseEntered(MouseEvent e)
	{
		panel.setBackground(Color.decode("#F0F0F0"));
	}

	@Override
	public void mouseExited(MouseEvent e)
	{
		// On exit, a sprint whose state is 2 keeps a darker grey background and any other state
		// goes back to white, so the lighter hover grey is not left behind.
		if(sprint.getState() != 2)
		{
			panel.setBackground(Color.white);
		}
		else
		{
			panel.setBackground(Color.decode("#E0E0E0"));
		}
	}

	@Override
	public void mouseClicked(MouseEvent e)
	{
		sprintPanel.selectSprint(sprint);
		sprintPanel.viewComboBox.setSelectedItem(SprintTab.UserStories);
	}
}
