/*
 * Drop-down colour button for a colour selector. Clicking it opens a popup grid of the palette's
 * colours and a "More Colors..." item that falls back to the inherited full chooser. A picked
 * swatch calls colorChosen on the owning button. That updates the button's colour, ticks the
 * selector's check box and fires a value change on the selector, from its previous colour to the
 * new one.
 */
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
 * Colour button of a {@link ColorSelector}: offers the palette's colours in a popup, with the full
 * chooser behind "More Colors...". A chosen colour checks the selector's box and is reported as its
 * new value.
 */
class ColorPanel extends ColorButton {
	final ColorSelector selector;
	private final ColorModels palette;

	ColorPanel(ColorSelector selector, ColorModels palette) {
		super(new ColorModel(selector.defaultColor));
		this.selector = selector;
		this.palette = palette;
	}

	@Override
	protected void chooseColor() {
		// The lambda captures the superclass chooser, so "More Colors..." opens the full dialog
		// instead of calling this override again.
		showPalette(this, palette, () -> ColorPanel.super.chooseColor());
	}

	/**
	 * Offers the palette's colours in a popup under the button; a picked colour goes to the button's
	 * colorChosen, and "More Colors..." runs the given full chooser.
	 */
	static void showPalette(final ColorButton button, ColorModels palette, final Runnable moreColors) {
		final JPopupMenu popup = new JPopupMenu();
		// Zero rows with six columns lets the grid add rows as needed, e.g. 14 colours give three
		// rows of six, six and two.
		JPanel swatches = new JPanel(new GridLayout(0, 6, 2, 2));
		swatches.setBorder(BorderFactory.createEmptyBorder(2, 2, 2, 2));
		for (final Color color : palette.getColors()) {
			ColorButton swatch = new ColorButton(new ColorModel(color)) {
				@Override
				protected void chooseColor() {
					// The popup is hidden before the colour is reported, so it closes whatever
					// colorChosen then does.
					popup.setVisible(false);
					button.colorChosen(color);
				}
			};
			swatch.setPreferredSize(new Dimension(18, 18));
			swatches.add(swatch);
		}
		popup.add(swatches);
		JMenuItem more = new JMenuItem(Messages.getInstance().translate("More Colors..."));
		more.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				moreColors.run();
			}
		});
		popup.add(more);
		// Opens at the button's left edge, just below its bottom edge.
		popup.show(button, 0, button.getHeight());
	}

	@Override
	protected void colorChosen(Color color) {
		// Read before super.colorChosen runs, so the event's old value is the selector's colour
		// before this choice.
		Color old = selector.getColor();
		super.colorChosen(color);
		selector.getCheckBox().setSelected(true);
		selector.firePropertyChange(ColorSelector.PROP_VALUE, old, color);
	}
}
