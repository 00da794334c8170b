/*
 * Every field is final and set once in the constructor, so a saved state never changes after it is
 * made. The three flags stand for the inspector's first, second and third sections, in that order.
 */
package icons;

/**
 * What a ModelStructurePanel leaves for the next panel built on the same provider key: the
 * tree's selection snapshot, the diagram list's vertical scroll, and which inspector sections
 * were hidden.
 */
class StructureViewState {
	final Object key;
	final SelectionSnapshot snapshot;
	final int scroll;
	final boolean firstHidden;
	final boolean secondHidden;
	final boolean thirdHidden;

	StructureViewState(Object key, SelectionSnapshot snapshot, int scroll, boolean firstHidden, boolean secondHidden, boolean thirdHidden) {
		this.key = key;
		this.snapshot = snapshot;
		this.scroll = scroll;
		this.firstHidden = firstHidden;
		this.secondHidden = secondHidden;
		this.thirdHidden = thirdHidden;
	}
}
