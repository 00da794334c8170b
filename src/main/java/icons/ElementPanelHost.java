package icons;

import java.awt.Font;

/**
 * What the entries of an element list ask of the panel that holds them (see
 * {@link ElementSelectorPanel}): the font to label them in, their neighbours for keyboard moves, and
 * the table cell the panel may be editing.
 */
public interface ElementPanelHost {

	/** The font for entry labels, or null for the default. */
	Font getLabelFont();

	/** The entry before the given one, or null. */
	ActorEntry getPreviousItem(ActorEntry item);

	/** The entry after the given one, or null. */
	ActorEntry getNextItem(ActorEntry item);

	/** Whether the panel is editing a table cell now. */
	boolean isEditingCell();

	/** Ends the table cell editing the panel is doing, if any. */
	void stopEditing();
}
