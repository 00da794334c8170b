/*
 * The constructor builds one swatch button per preset and a button that opens the full colour
 * dialog; both paths end in select. select stores the colour, hides the enclosing popup when
 * close-on-select is set, then tells each listener. getColor returns the last pick, or the
 * starting colour when nothing was picked.
 */
package icons;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;

/**
 * A grid of colour swatches (the preset colours of a ColorModels) with a "More Colors..." button
 * behind them that opens the full colour chooser. The swatch of the current colour is framed.
 * Picking a colour tells the listeners and, with close-on-select, closes the popup holding the
 * palette.
 */
public class ColorPalette extends JPanel {
	private final List<ColorPaletteListener> listeners = new ArrayList<ColorPaletteListener>();
	/**
	 * Starts as the given current colour; may be null, in which case no swatch is framed.
	 */
	private Color color;
	private boolean closeOnSelect;
	private Component owner;

	public ColorPalette(ColorModels colors, Color current) {
		super(new BorderLayout(0, 4));
		this.color = current;
		List<Color> presets = colors.getColors();
		// Zero rows with six columns lets the grid grow one row per six presets.
		JPanel grid = new JPanel(new GridLayout(0, 6, 2, 2));
		for (final Color preset : presets) {
			JButton swatch = new JButton();
			swatch.setBackground(preset);
			swatch.setOpaque(true);
			swatch.setContentAreaFilled(false);
			swatch.setFocusable(false);
			swatch.setPreferredSize(new Dimension(16, 16));
			// The frame is fixed here; selecting later does not move it to another swatch.
			swatch.setBorder(BorderFactory.createLineBorder(preset.equals(current) ? Color.BLACK : Color.GRAY, preset.equals(current) ? 2 : 1));
			// The tooltip shows the RGB parts, e.g. "255, 200, 0".
			swatch.setToolTipText(preset.getRed() + ", " + preset.getGreen() + ", " + preset.getBlue());
			swatch.addActionListener(e -> select(preset));
			grid.add(swatch);
		}
		add(grid, BorderLayout.CENTER);
		JButton more = new JButton(Messages.getInstance().translate("More Colors..."));
		more.addActionListener(e -> {
			// Uses the set owner as parent, else the palette's root; the dialog starts from the
			// current colour and a cancel gives null, which is ignored.
			Color chosen = Dialogs.chooseColor(owner != null ? owner : SwingUtilities.getRoot(this), Messages.getInstance().translate("Select Color"), color);
			if (chosen != null) {
				select(chosen);
			}
		});
		add(more, BorderLayout.SOUTH);
		setBorder(BorderFactory.createEmptyBorder(4, 4, 4, 4));
	}

	public Color getColor() {
		return color;
	}

	public void setCloseOnSelect(boolean closeOnSelect) {
		this.closeOnSelect = closeOnSelect;
	}

	/** The parent of the full colour chooser. */
	public void setOwner(Component owner) {
		this.owner = owner;
	}

	public void addColorListener(ColorPaletteListener listener) {
		listeners.add(listener);
	}

	private void select(Color selected) {
		color = selected;
		if (closeOnSelect) {
			// Finds the popup holding the palette; when the palette isn't in a popup nothing is
			// closed.
			JPopupMenu popup = (JPopupMenu) SwingUtilities.getAncestorOfClass(JPopupMenu.class, this);
			if (popup != null) {
				popup.setVisible(false);
			}
		}
		// Loops over a copy, so a listener may add or remove listeners during the call; the popup
		// is already hidden when they run.
		for (ColorPaletteListener listener : new ArrayList<ColorPaletteListener>(listeners)) {
			listener.colorSelected(selected);
		}
	}
}
