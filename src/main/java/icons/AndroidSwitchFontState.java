/*
 * Every change to the on-state font colour is logged as an undo entry in the caller's change set
 * and then announced to listeners as "fontSelectedFontColor".
 */
package icons;

import java.awt.Color;

/**
 * Font state of an Android switch: besides the common font settings it keeps the font colour of
 * the switch's "on" state, which starts as the colour read for the switch.
 */
public class AndroidSwitchFontState extends FontState {

	private Color selectedFontColor;

	public AndroidSwitchFontState(ComponentNode element) {
		super(element);
		// The first value is logged in a fresh change set made just for this call, so it joins no
		// undo history the caller holds.
		setSelectedFontColor(readSelectedFontColor(element), new ChangeSet(false));
	}

	/** Records the old colour in the change set, then sets the new one. */
	public void setSelectedFontColor(Color color, ChangeSet changeSet) {
		// Added before the assignment so the command captures the colour being replaced.
		changeSet.addCommand(new SetSelectedFontColorCommand(this));
		this.selectedFontColor = color;
		getElement().notifyPropertyChanged("fontSelectedFontColor");
	}

	public Color getSelectedFontColor() {
		return selectedFontColor;
	}

	/** Change set entry that swaps the kept "on" font colour back in. */
	private static final class SetSelectedFontColorCommand extends UndoAction {
		private AndroidSwitchFontState target;
		private Color value;

		SetSelectedFontColorCommand(AndroidSwitchFontState target) {
			super(target);
			this.target = target;
			this.value = target.getSelectedFontColor();
		}

		@Override
		public void apply(ChangeSet changeSet) {
			// Swaps: the current colour is saved before the old one is set back, and that set logs
			// a new command, so applying again redoes the change.
			Color kept = value;
			value = target.getSelectedFontColor();
			target.setSelectedFontColor(kept, changeSet);
		}

		@Override
		public void reset() {
			// Once reset drops both references, apply must not run again.
			target = null;
			value = null;
		}
	}
}
