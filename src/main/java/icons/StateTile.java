/*
 * Ties a state of the overview panel to the view that draws it; the view reads the panel and the
 * state back through this tile.
 */
package icons;

import java.awt.Dimension;

/**
 * One state shown in the state overview, with the view that draws it.
 */
public class StateTile {
	private final StateOverviewPanel panel;
	private final ComponentFactory2 state;
	private final StateTileView view;

	public StateTile(StateOverviewPanel panel, ComponentFactory2 state, Dimension size) {
		this.panel = panel;
		this.state = state;
		// The view is built last because its constructor already reads getState() for the tooltip.
		this.view = new StateTileView(this, size);
	}

	public StateOverviewPanel getPanel() {
		return panel;
	}

	public ComponentFactory2 getState() {
		return state;
	}

	public StateTileView getView() {
		return view;
	}
}
