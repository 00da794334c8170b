/*
 * Contract a grid view meets for its host: the selection source and visible columns it exposes, an
 * asynchronous row reload, and the activate and deactivate pair its host calls.
 */
package app;

import icons.ColumnMeta;
import icons.GridSelectionSource;

/**
 * A view component that lists model elements in a grid and is activated and deactivated as its
 * tab or window is shown and left.
 */
public interface GridComponent {

	/** What the view's selection is published through. */
	GridSelectionSource getSelectionHandler();

	/** The columns the view shows. */
	ColumnMeta[] getVisibleColumns();

	/** Reloads the rows off the event thread. */
	void reloadAsync();

	void onActivate();

	void onDeactivate();
}
