package icons;

import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

/**
 * Drives the button's state from mouse events; a left press then release returns to hover if
 * inside, otherwise to normal.
 */
class IconToggleMouseAdapter extends MouseAdapter
{
	final StateIconButton button;

	IconToggleMouseAdapter(StateIconButton button)
	{
		this.button = button;
	}

	@Override
	public void mouseClicked(MouseEvent e)
	{
		// Only a single left click fires, and only with a listener set; double clicks and other
		// buttons do nothing.
		if(SwingUtilities.isLeftMouseButton(e) && e.getClickCount() == 1 && button.listener != null)
		{
			// The event has id 0 and a null command.
			button.listener.actionPerformed(new ActionEvent(this.button, 0, null));
		}
	}

	/**
	 * When the mouse button is pressed, set the state to STATE_PRESSED and repaint the host
	 *
	 * @param e the event to be processed
	 */
	@Override
	public void mousePressed(MouseEvent e)
	{
		if(SwingUtilities.isLeftMouseButton(e) && button.state != StateIconButton.STATE_PRESSED)
		{
			button.state = StateIconButton.STATE_PRESSED;
			button.repaint();
		}
	}

	/**
	 * When the mouse button is released from a pressed state, set the state to STATE_HOVER if the host contains
	 * the point of the mouse event, and STATE_NORMAL otherwise. Repaint the host.
	 *
	 * @param e - the event to handle
	 */
	@Override
	public void mouseReleased(MouseEvent e)
	{
		if(SwingUtilities.isLeftMouseButton(e) && button.state == StateIconButton.STATE_PRESSED)
		{
			button.state = button.contains(e.getPoint()) ? StateIconButton.STATE_HOVER : StateIconButton.STATE_NORMAL;
			button.repaint();
		}
	}

	/**
	 * Sets the toggle state to {@link StateIconButton#STATE_HOVER} and repaints the host component when the mouse enters if the state is not already in hover state.
	 *
	 * @param e the mouse event
	 */
	@Override
	public void mouseEntered(MouseEvent e)
	{
		if(button.state != StateIconButton.STATE_HOVER)
		{
			button.state = StateIconButton.STATE_HOVER;
			button.repaint();
		}
	}

	/**
	 * If the toggle state is STATE_HOVER, then set it to STATE_NORMAL and repaint the host component.
	 *
	 * @param e the mouse event
	 */
	@Override
	public void mouseExited(MouseEvent e)
	{
		if(button.state == StateIconButton.STATE_HOVER)
		{
			button.state = StateIconButton.STATE_NORMAL;
			button.repaint();
		}
	}
}
