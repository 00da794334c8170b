/*
 * Extends ColorButton with a specified or unspecified state for targets that may disagree: the
 * constructor sets the mixed state from the targets' colours and selectColor sets a shared one.
 * Clicking opens the palette first and falls back to the plain colour dialog. getColor and
 * getSelectedColor read the result, null while nothing is specified unless the displayed colour is
 * asked for.
 */
package icons;

import java.awt.Color;

/**
 * Colour button of one row of the colour options: it starts on the colour the targets share, or
 * shows "?" when they hold several colours, and offers the palette's colours in a popup with the
 * full chooser behind "More Colors...". Until the user picks a colour (or one is set) a mixed
 * chooser has no selected colour.
 */
class ColorChooser extends ColorButton {
	private final ColorModels palette;

	/**
	 * @param palette the preset colours offered first
	 * @param colors the different colours of the targets, or null when they share one (given by
	 *        {@link #selectColor(Color)})
	 */
	ColorChooser(ColorModels palette, Color[] colors) {
		// The model starts on the first target colour, so even a mixed chooser has a colour to
		// display.
		super(new ColorModel(colors != null && colors.length > 0 ? colors[0] : null));
		this.palette = palette;
		if (colors != null) {
			// For example two colours {red, blue} leave the swatch red, unspecified and marked
			// "?"; getColor then gives null.
			setColor(null, colors.length > 1);
		}
	}

	/** Starts the chooser on the colour all targets share; null leaves it unspecified. */
	public void selectColor(Color color) {
		setColor(color, false);
	}

	/**
	 * Shows the colour as chosen; null shows the chooser unspecified, marked "?" for several
	 * colours and "&lt;Unspecified&gt;" otherwise.
	 */
	public void setColor(Color color, boolean multiSelection) {
		setSpecified(color != null);
		// A null colour keeps the previous display colour in the model; only the flag and
		// placeholder change.
		if (color != null) {
			setDisplayColor(color);
		}
		// With a colour and multiSelection the "?" is stored but not drawn, since the chooser is
		// specified.
		if (multiSelection) {
			setPlaceholderText("?");
		} else if (color == null) {
			setPlaceholderText(Messages.getInstance().translate("<Unspecified>"));
		}
	}

	/** The specified colour, or null while the chooser is unspecified. */
	public Color getColor() {
		return isSpecified() ? getDisplayColor() : null;
	}

	/**
	 * The colour to apply: the specified colour; while unspecified, the displayed colour when
	 * orDisplayed is set and null otherwise.
	 */
	public Color getSelectedColor(boolean orDisplayed) {
		// With orDisplayed the unspecified chooser of the red-and-blue example still yields red.
		return isSpecified() || orDisplayed ? getDisplayColor() : null;
	}

	@Override
	protected void chooseColor() {
		// The fallback calls ColorButton's dialog directly, so the palette is not reopened by this
		// override.
		ColorPanel.showPalette(this, palette, () -> ColorChooser.super.chooseColor());
	}
}
