/*
 * Swaps the stored header height with the target's current height on each apply, so repeated
 * applies alternate between the two values.
 */
package icons;

/**
 * Change set entry for the header height of an AccordionHeaderHeightModel: it keeps the value from
 * before the change, and applying it swaps that value back in.
 */
class AccordionHeaderHeightEdit extends UndoAction {
	private AccordionHeaderHeightModel target;
	private int value;

	AccordionHeaderHeightEdit(AccordionHeaderHeightModel target) {
		super(target);
		this.target = target;
		this.value = target.getHeaderHeight();
	}

	@Override
	public void apply(ChangeSet changeSet) {
		int kept = value;
		value = target.getHeaderHeight();
		target.setHeaderHeight(kept, changeSet);
	}

	@Override
	public void reset() {
		// Only the target reference is dropped; the int value needs no clearing.
		target = null;
	}
}
