/*
 * Pairs a panel with an item position, so a later step can select whatever item then sits at that
 * index.
 */
package icons;

/**
 * A selection remembered by position: the inspector section and the index of the item in it,
 * so that the item at that place can be selected again after the section was refilled.
 */
class SectionIndexRef {
	final NavigableContainer panel;
	final int index;

	SectionIndexRef(NavigableContainer panel, int index) {
		this.panel = panel;
		this.index = index;
	}
}
