/*
 * Contract that list or strip items implement, so their container can ask whether each one can be
 * selected, mark it, refresh it and pass mouse events on to it.
 */
package icons;

/**
 * An item of a list or strip that the user can select.
 */
public interface Selectable {
	/** Whether the item can be selected at all. */
	boolean isSelectable();

	/**
	 * Sets whether the item is shown as selected.
	 */
	void setSelected(boolean selected);

	/** Brings what the item shows up to date (e.g. after its element changed). */
	void refreshContent();

	/** Handles a mouse event on the item (e.g. a popup trigger shows the item's menu). */
	void handleMouse(java.awt.event.MouseEvent event);
}
