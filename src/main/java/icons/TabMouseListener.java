/*
 * Drives a Tab's hover, pressed and normal painting states from mouse events. On a left-button
 * release over the tab it selects that tab through its strip.
 */
package icons;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

class TabMouseListener extends MouseAdapter
{
	final Tab tab;
	TabMouseListener(Tab tab) 
	{ 
		this.tab = tab; 
	}
	
	@Override
	public void mouseEntered(MouseEvent e)
	{
		// Hover and normal changes on enter and exit are skipped when any modifier bit in the mask
		// is set, so the tab keeps its state, for example while a button is held.
		if (isPlainClick(e))
		{
			tab.state = 1; // hover
			tab.repaint();
		}
	}
	
	@Override
	public void mouseExited(MouseEvent e)
	{
		if (isPlainClick(e))
		{
			tab.state = 0; // normal
			tab.repaint();
		}
	}
	
	/**
	 * True only when none of the bits in the mask are set in the event's modifiers.
	 */
	private boolean isPlainClick(MouseEvent e)
	{
		if ((e.getModifiers() & 0x1f5) == 0)
		{
			return true;
		}
		return false;
	}
	
	@Override
	public void mousePressed(MouseEvent e)
	{
		if (SwingUtilities.isLeftMouseButton(e))
		{
			tab.state = 2; // pressed
			tab.repaint();
		}
	}
	
	@Override
	public void mouseReleased(MouseEvent e)
	{
		if (SwingUtilities.isLeftMouseButton(e))
		{
			// Uses Tab.contains, so a release over a cut-away handle corner counts as outside.
			// Released inside, the state stays pressed, but a selected tab paints in the selected
			// colour anyway.
			if (tab.contains(e.getX(), e.getY()))
			{
				if (!tab.selected)
					tab.strip.setSelectedTab(tab);
			}
			else
			{
				tab.state = 0; // normal
			}
			
			tab.repaint();
		}
	}
}
