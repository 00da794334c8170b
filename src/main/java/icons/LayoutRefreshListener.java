/*
 * Reacts to a DetailPanel's scroll bar being shown or hidden by queuing a LayoutRefreshTask on the
 * event thread. The content panel is therefore laid out after the current event completes. Moves
 * and resizes are ignored.
 */
package icons;

import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;

import javax.swing.SwingUtilities;

class LayoutRefreshListener implements ComponentListener
{
	final DetailPanel detail;

	LayoutRefreshListener(DetailPanel rule)
	{
		super();
		this.detail = rule;
	}

	public void componentMoved(ComponentEvent e)
	{
	}

	public void componentResized(ComponentEvent e)
	{
	}

	public void componentShown(ComponentEvent e)
	{
		scheduleLayout();
	}

	public void componentHidden(ComponentEvent e)
	{
		scheduleLayout();
	}
	
	private void scheduleLayout()
	{
		SwingUtilities.invokeLater(new LayoutRefreshTask(this));
	}
}
