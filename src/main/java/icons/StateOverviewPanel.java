/*
 * Lays out a tile for every state of a tree in a left-flowing panel, each state before its
 * children. It tracks one selected state and reports selections and open requests as property
 * change events; StatePanelListener acts on the open event. The interactive flag, scroll pane and
 * slide part are stored here for other code to read.
 */
package icons;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * The overview of the states of a wireframe diagram: one tile for the root state and one for each
 * state below it. Selecting a tile fires {@link #SELECTED_STATE}; opening one (double click)
 * fires {@link #OPENED_STATE}, with the state as the new value.
 */
public class StateOverviewPanel extends JPanel {
	public static final String SELECTED_STATE = "selectedState";
	public static final String OPENED_STATE = "openedState";

	/**
	 * Tile sizes in pixels; compact tiles are 120 by 90 instead of 160 by 120.
	 */
	private static final Dimension TILE_SIZE = new Dimension(160, 120);
	private static final Dimension COMPACT_TILE_SIZE = new Dimension(120, 90);

	private final List<StateTile> tiles = new ArrayList<StateTile>();
	private ComponentFactory2 selectedState;
	private boolean interactive = true;
	private JScrollPane scrollPane;
	private SlidePart slidePart;

	/** The overview of the root state and the states below it, on the canvas's background; compact tiles are drawn smaller. */
	public StateOverviewPanel(ComponentFactory2 rootState, OverviewCanvas canvas, boolean compact) {
		// 12-pixel gaps between tiles and between rows.
		super(new FlowLayout(FlowLayout.LEFT, 12, 12));
		setBackground(canvas.getBackground());
		addTiles(rootState, compact ? COMPACT_TILE_SIZE : TILE_SIZE);
	}

	/**
	 * Depth-first walk: a root with children A and B, where A has child A1, gives tiles in the
	 * order root, A, A1, B.
	 */
	private void addTiles(ComponentFactory2 state, Dimension size) {
		StateTile tile = new StateTile(this, state, size);
		tiles.add(tile);
		add(tile.getView());
		for (ComponentFactory2 child : state.getStates()) {
			addTiles(child, size);
		}
	}

	/** The tile of the state, or null when the state is not shown. */
	public StateTile findTile(ComponentFactory2 state) {
		for (StateTile tile : tiles) {
			// Compares by identity, so an equal but distinct state object finds no tile; the
			// search runs over all tiles.
			if (tile.getState() == state) {
				return tile;
			}
		}
		return null;
	}

	public ComponentFactory2 getSelectedState() {
		return selectedState;
	}

	/** Selects the state's tile; with reveal the tile is scrolled into view. */
	public void selectState(ComponentFactory2 state, boolean reveal) {
		ComponentFactory2 old = selectedState;
		selectedState = state;
		repaint();
		StateTile tile = findTile(state);
		if (reveal && tile != null) {
			if (scrollPane != null) {
				// Validating first gives the tile its laid-out size and position, which the scroll
				// request below depends on.
				scrollPane.validate();
			}
			// The rectangle is in the tile view's own coordinates, from 0,0 over its whole size.
			tile.getView().scrollRectToVisible(new java.awt.Rectangle(tile.getView().getSize()));
		}
		// Reselecting the same non-null state fires nothing, because equal old and new values are
		// dropped.
		firePropertyChange(SELECTED_STATE, old, state);
	}

	/** Asks the listeners to open the state (switch back to the diagram showing it). */
	public void openState(ComponentFactory2 state) {
		// With a null old value the event fires every time, even when the same state is opened
		// again.
		firePropertyChange(OPENED_STATE, null, state);
	}

	public boolean isInteractive() {
		return interactive;
	}

	/** While not interactive, clicks on the tiles are ignored (e.g. during the switch animation). */
	public void setInteractive(boolean interactive) {
		// The flag is only stored here.
		this.interactive = interactive;
	}

	/** The scroll pane showing the panel; it is laid out before a tile is scrolled into view. */
	public void setScrollPane(JScrollPane scrollPane) {
		this.scrollPane = scrollPane;
	}

	/** The slide of the side panel played when switching to the overview, played back on the way back. */
	public SlidePart getSlidePart() {
		return slidePart;
	}

	public void setSlidePart(SlidePart slidePart) {
		this.slidePart = slidePart;
	}
}
