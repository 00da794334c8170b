/*
 * The constructor turns off the JButton's border, fill, focus ring and opacity, and registers one
 * action listener that calls performAction.
 */
package icons;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

/**
 * A flat, link-like text button (no border or background, hand cursor) that runs performAction
 * when clicked.
 */
abstract class ActionButton extends JButton
{
	protected ActionButton()
	{
		setBorderPainted(false);
		setContentAreaFilled(false);
		setFocusPainted(false);
		setOpaque(false);
		setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				// Swing fires action listeners on the event dispatch thread, so performAction may
				// update components directly.
				performAction();
			}
		});
	}

	/** The work of the button, run on the event thread when it is clicked. */
	protected abstract void performAction();
}
