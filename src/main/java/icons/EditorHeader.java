/*
 * Keeps a bold title label (icon and scenario name) in the centre and a state count on the right,
 * in one panel; showScenario refills both labels and lays the panel out again, and the controller
 * is only stored for getController.
 */
package icons;

import java.awt.BorderLayout;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Header shown above the storyboard's state editor: the scenario's icon and name, and how many
 * states the scenario holds.
 */
public class EditorHeader
{
	private final JPanel panel = new JPanel(new BorderLayout(6, 0));
	private final JLabel titleLabel = new JLabel();
	private final JLabel countLabel = new JLabel();
	private final ModelController controller;

	public EditorHeader(Icon icon, ModelController controller)
	{
		this.controller = controller;
		titleLabel.setIcon(icon);
		titleLabel.setFont(titleLabel.getFont().deriveFont(Font.BOLD));
		panel.setBorder(BorderFactory.createEmptyBorder(4, 6, 4, 6));
		panel.add(titleLabel, BorderLayout.CENTER);
		panel.add(countLabel, BorderLayout.EAST);
	}

	public JComponent getComponent()
	{
		return panel;
	}

	/**
	 * Shows the scenario's name and its number of states, e.g. "Login" and "3 state(s)".
	 */
	public void showScenario(String name, int count)
	{
		// A null name shows as empty; revalidate and repaint follow because the new texts can
		// change the labels' sizes.
		titleLabel.setText(name == null ? "" : name);
		countLabel.setText(Messages.getInstance().get("{0} state(s)", count));
		panel.revalidate();
		panel.repaint();
	}

	public ModelController getController()
	{
		return controller;
	}
}
