/*
 * Labels and follows a composite undo item. copyFrom lets a replacement renderer take over the old
 * one's settings.
 */
package icons;

/**
 * Describes a composite undo item to the user and is told when the item is undone or redone.
 */
public interface ItemRenderer {
	/**
	 * Takes over the settings of the renderer it replaces. With overwrite false, settings this
	 * renderer already has are kept.
	 */
	void copyFrom(ItemRenderer other, boolean overwrite);

	String describe(CompositeItem item);

	void onUndo();

	void onRedo();
}
