/*
 * Logs each change of the on-state background colour as an undo entry in the given change set,
 * then tells listeners through "formatSelectedBackgroundColor".
 */
package icons;

import java.awt.Color;

/**
 * Format colours of an Android switch: besides the common colours it keeps the background colour
 * of the switch's "on" state, which starts as the colour read for the switch.
 */
public class AndroidSwitchFormatColors extends FormatColors {

	private Color selectedBackgroundColor;

	public AndroidSwitchFormatColors(ComponentNode element) {
		super(element);
		// The starting colour goes into a throwaway change set, so setting it up adds nothing to
		// the caller's undo history.
		setSelectedBackgroundColor(readSelectedBackgroundColor(element), new ChangeSet(false));
	}

	/** Records the old colour in the change set, then sets the new one. */
	public void setSelectedBackgroundColor(Color color, ChangeSet changeSet) {
		// The command is made first so it holds the previous colour, not the new one.
		changeSet.addCommand(new SetSelectedBackgroundColorCommand(this));
		this.selectedBackgroundColor = color;
		getElement().notifyPropertyChanged("formatSelectedBackgroundColor");
	}

	public Color getSelectedBackgroundColor() {
		return selectedBackgroundColor;
	}

	/** Change set entry that swaps the kept "on" background colour back in. */
	private static final class SetSelectedBackgroundColorCommand extends UndoAction {
		private AndroidSwitchFormatColors target;
		private Color value;

		SetSelectedBackgroundColorCommand(AndroidSwitchFormatColors target) {
			super(target);
			this.target = target;
			this.value = target.getSelectedBackgroundColor();
		}

		@Override
		public void apply(ChangeSet changeSet) {
			Color kept = value;
			// Saves the present colour before restoring the kept one, so each apply flips the two
			// values and logs the reverse step.
			value = target.getSelectedBackgroundColor();
			target.setSelectedBackgroundColor(kept, changeSet);
		}

		@Override
		public void reset() {
			// After reset the command holds nothing and must not be applied.
			target = null;
			value = null;
		}
	}
}
