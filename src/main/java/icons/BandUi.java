/*
 * A band UI that reports a zero title height and paints neither the title nor its background, so
 * the basic band layout has the whole height for buttons.
 */
package icons;

import java.awt.Graphics;
import java.awt.Rectangle;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;

import org.pushingpixels.flamingo.internal.ui.ribbon.BasicRibbonBandUI;

/**
 * The look of the program's own ribbon bands (RibbonMenuBuilder installs it as "RibbonBandUI"):
 * the basic band without its title row, so the buttons take the band's whole height. Bands that
 * show a name, such as those of plug-ins, get the basic band UI back.
 */
public class BandUi extends BasicRibbonBandUI {
	/**
	 * Swing calls this factory when it installs the UI, and each band gets its own instance.
	 */
	public static ComponentUI createUI(JComponent c) {
		return new BandUi();
	}

	@Override
	public int getBandTitleHeight() {
		return 0;
	}

	/** No title row: nothing is painted where the basic UI paints the title. */
	@Override
	protected void paintBandTitle(Graphics g, Rectangle titleRectangle, String title) {
	}

	@Override
	protected void paintBandTitleBackground(Graphics g, Rectangle titleRectangle, String title) {
	}
}
