package icons;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;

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
		super(new ColorModel(colors != null && colors.length > 0 ? colors[0] : null));
		this.palette = palette;
		if (colors != null) {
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
		if (color != null) {
			setDisplayColor(color);
		}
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
		return isSpecified() || orDisplayed ? getDisplayColor() : null;
	}

	@Override
	protected void chooseColor() {
		final JPopupMenu popup = new JPopupMenu();
		JPanel swatches = new JPanel(new GridLayout(0, 6, 2, 2));
		swatches.setBorder(BorderFactory.createEmptyBorder(2, 2, 2, 2));
		for (final Color color : palette.getColors()) {
			ColorButton swatch = new ColorButton(new ColorModel(color)) {
				@Override
				protected void chooseColor() {
					popup.setVisible(false);
					ColorChooser.this.colorChosen(color);
				}
			};
			swatch.setPreferredSize(new Dimension(18, 18));
			swatches.add(swatch);
		}
		popup.add(swatches);
		JMenuItem more = new JMenuItem(Messages.getInstance().translate("More Colors..."));
		more.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				ColorChooser.super.chooseColor();
			}
		});
		popup.add(more);
		popup.show(this, 0, getHeight());
	}
}
