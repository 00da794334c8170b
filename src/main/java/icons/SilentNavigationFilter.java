/*
 * Caret filter for the empty-state message pane; both overrides skip the bypass call, so the caret
 * never moves.
 */
package icons;

import javax.swing.text.NavigationFilter;
import javax.swing.text.Position;

class SilentNavigationFilter extends NavigationFilter {

	final DiagramGroupPanel panel;
	
	SilentNavigationFilter(DiagramGroupPanel panel) {
		this.panel = panel;
	}
	
	/**
	 * Not calling fb.setDot drops clicks that would place the caret.
	 */
	@Override
	public void setDot(javax.swing.text.NavigationFilter.FilterBypass fb, int dot, Position.Bias bias) {
		// do nothing
	}
	
	@Override
	public void moveDot(javax.swing.text.NavigationFilter.FilterBypass fb, int dot, Position.Bias bias) {
		// do nothing
	}
}
