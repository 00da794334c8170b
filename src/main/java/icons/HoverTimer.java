/*
 * Swing Timer carrying a card panel and an expand-on-hover flag beside its delay and listener.
 */
package icons;

import java.awt.event.ActionListener;

import javax.swing.Timer;

class HoverTimer extends Timer {
	
	private final boolean expandOnHover;
	final DiagramItemPanel panel;
	
	public HoverTimer(DiagramItemPanel panel, int delay, ActionListener listener, boolean expandOnHover) {
		super(delay, listener);
		this.panel = panel;
		this.expandOnHover = expandOnHover;
	}
}
