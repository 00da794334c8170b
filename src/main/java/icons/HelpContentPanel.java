/*
 * Content panel of the installer frame that reports itself idle only while no download is running.
 */
package icons;

class HelpContentPanel extends BasePanel {
	private static final long serialVersionUID = 7154138906567374818L;
	final HelpInstallerDialog installer;

	HelpContentPanel(HelpInstallerDialog installer) {
		super();
		this.installer = installer;
	}

	@Override
	public boolean isIdle() {
		return !installer.downloading;
	}
}
