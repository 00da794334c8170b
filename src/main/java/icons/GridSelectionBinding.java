/*
 * Ties a command button's selected state to a value source. sync copies the setting into the
 * button through ToggleSelectionSync, and detach clears the setting's selection.
 */
package icons;

import org.pushingpixels.flamingo.api.common.JCommandButton;

/**
 * Keeps the Grid button selected while the grid setting is on: the setting syncs it whenever its
 * value may have changed. Detaching stops that.
 */
class GridSelectionBinding implements Syncable, Detachable {
	final JCommandButton button;
	final ValueSource setting;
	final ProjectContext2 context;

	GridSelectionBinding(JCommandButton button, ValueSource setting, ProjectContext2 context) {
		this.button = button;
		this.setting = setting;
		this.context = context;
	}

	public void sync() {
		// Called by the setting, so the button can be out of date only until the next sync.
		ToggleSelectionSync.syncSelected(button, setting);
	}

	public void detach() {
		// Clears the setting's selection; this binding stays in place, and calling sync afterwards
		// still reads the setting.
		setting.setSelection(null);
	}
}
