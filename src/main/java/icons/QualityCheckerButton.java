/*
 * Sets a translated tooltip and, only when the host has icon resources, the icon; the host stays
 * in a package-visible field.
 */
package icons;

/**
 * The palette button that runs the quality checker on the diagram; its icon comes from the host's
 * icon resources ("QUALITY_CHECKER_ICON") and its clicks go to the palette's tool listeners.
 */
class QualityCheckerButton extends IconButton {
	final PaletteHost host;

	QualityCheckerButton(PaletteHost host) {
		this.host = host;
		setToolTipText(Messages.getInstance().translate("Quality Checker"));
		IconResources resources = host.getIconResources();
		if (resources != null) {
			setIcon(resources.getIcon("QUALITY_CHECKER_ICON"));
		}
	}
}
