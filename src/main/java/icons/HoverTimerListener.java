package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class HoverTimerListener implements ActionListener {
	
	private final boolean expandOnHover;
	final DiagramItemPanel panel;
	
	public HoverTimerListener(DiagramItemPanel panel, boolean expandOnHover) {
		this.panel = panel;
		this.expandOnHover = expandOnHover;
	}
	
	@Override
	public void actionPerformed(ActionEvent e) {
		// A running task in the same direction is reused; one running the other way is stopped
		// and replaced. Clearing hoverTimer lets the next mouseEntered start a new timer.
		if(panel.hoverTask == null || !panel.hoverTask.isAlive() || panel.hoverTask.reverse != expandOnHover) {
			if(panel.hoverTask != null) {
				panel.hoverTask.setStopped(true);
			}
			panel.hoverTask = new AutoScrollThread(panel.itemsPanel, expandOnHover);
			panel.hoverTask.start();
		}
		panel.hoverTimer = null;							
	}
	
}
