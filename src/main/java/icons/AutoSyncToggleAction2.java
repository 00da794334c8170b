/*
 * Exposes a Swing action that flips the auto-synchronization setting, and keeps its menu label in
 * step with that setting by swapping the label whenever Swing asks isEnabled.
 */
package icons;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Toggle automatic synchronization.
 */
public class AutoSyncToggleAction2 extends AbstractAction {

	private String enabledLabel = Messages.getInstance().getMessage("Enable Auto Synchronization");
	private String disabledLabel = Messages.getInstance().getMessage("Disable Auto Synchronization");

	public AutoSyncToggleAction2() {
		super(Messages.getInstance().getMessage("Enable Auto Synchronization"), IconLoader.getIcon("icons/toolbar/empty.gif"));
	}

	@Override
	public boolean isEnabled() {
		if (!FeatureFlags.autoSync) {
			return false;
		}

		if (!AppState.getInstance().isConnected()) {
			return false;
		}

		// update action toggle status here
		String name = getValue("Name").toString();

		if (name.equals(enabledLabel) && AutoSyncSettings.getInstance().isEnabled()) {
			putValue("Name", disabledLabel);
		}

		if (name.equals(disabledLabel) && !AutoSyncSettings.getInstance().isEnabled()) {
			putValue("Name", enabledLabel);
		}

		return true;
	}

	public void actionPerformed(ActionEvent e) {
		AutoSyncSettings.getInstance().setEnabled(!AutoSyncSettings.getInstance().isEnabled());
	}
}
