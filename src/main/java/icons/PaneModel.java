/*
 * Declares per-item selection queries and updates for an item pane, plus clearing every selection
 * at once.
 */
package icons;

/**
 * The selection of an {@link ItemPane}: which of its selectable items are selected.
 */
public interface PaneModel {
	boolean isSelected(PaneItem item);

	void setSelected(PaneItem item, boolean selected);

	void clearSelection();
}
