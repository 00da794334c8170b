/*
 * ButtonGroup that calls the installer's updateControls after every selection change, so the
 * enabled fields follow the chosen source.
 */
package icons;

import javax.swing.ButtonGroup;
import javax.swing.ButtonModel;

class RadioGroup extends ButtonGroup {
	private static final long serialVersionUID = -6952364364456775085L;
	final HelpInstallerDialog installer;

	RadioGroup(HelpInstallerDialog installer) {
		super();
		this.installer = installer;
	}

	@Override
	public void setSelected(ButtonModel model, boolean selected) {
		super.setSelected(model, selected);
		installer.updateControls();
	}
}
