/*
 * Overrides only the icon-to-text gap factor of the Flamingo layout, scaling it by 1.5 while the
 * static flag is set; a base factor of 1 becomes 1.5.
 */
package icons;

/**
 * Flamingo's medium command button layout with the platform switch that the served Flamingo
 * lacks: on macOS (setMac(true)) the gap between a button's icon and its text is widened by half,
 * as Aqua spaces its controls. MainFrame and RibbonMenuBuilder call setMac under this name, so the
 * switch is set before any button is laid out.
 */
public class CommandButtonLayoutManagerMedium extends org.pushingpixels.flamingo.internal.ui.common.CommandButtonLayoutManagerMedium {
	/**
	 * Static and volatile: one switch for all buttons, visible to layout on any thread once it is
	 * set.
	 */
	private static volatile boolean mac;

	public static void setMac(boolean isMac) {
		mac = isMac;
	}

	@Override
	protected float getIconTextGapFactor() {
		return mac ? 1.5f * super.getIconTextGapFactor() : super.getIconTextGapFactor();
	}
}
