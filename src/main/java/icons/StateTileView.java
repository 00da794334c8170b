/*
 * Paints one state as a card and forwards clicks to the tile's panel, but only while that panel is
 * interactive; the selected state is asked of the panel on every paint.
 */
package icons;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JComponent;

/**
 * The drawing of one state in the state overview: a card with the state's name, outlined when
 * selected. A click selects the state; a double click opens it.
 */
public class StateTileView extends JComponent {
	private static final Color CARD = Color.WHITE;
	private static final Color OUTLINE = new Color(0x90, 0x90, 0x90);
	private static final Color SELECTION = new Color(0x3d, 0x7b, 0xd6);

	private final StateTile tile;

	public StateTileView(final StateTile tile, Dimension size) {
		this.tile = tile;
		setPreferredSize(size);
		setToolTipText(tile.getState().getName());
		addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
				StateOverviewPanel panel = tile.getPanel();
				if (panel.isInteractive()) {
					// Every click selects first; a double click also delivers a click with count 1
					// before the one with count 2, so the state is selected before it opens.
					panel.selectState(tile.getState(), false);
					if (e.getClickCount() == 2) {
						panel.openState(tile.getState());
					}
				}
			}
		});
	}

	@Override
	protected void paintComponent(Graphics g) {
		// One less than the size, because drawRect(0, 0, w, h) covers w + 1 pixels, so the outline
		// stays inside the component.
		int width = getWidth() - 1;
		int height = getHeight() - 1;
		g.setColor(CARD);
		g.fillRect(0, 0, width, height);
		boolean selected = tile.getPanel().getSelectedState() == tile.getState();
		g.setColor(selected ? SELECTION : OUTLINE);
		g.drawRect(0, 0, width, height);
		if (selected) {
			// A second rectangle one pixel inside makes the selection outline two pixels thick.
			g.drawRect(1, 1, width - 2, height - 2);
		}
		String name = tile.getState().getName();
		if (name != null) {
			FontMetrics metrics = g.getFontMetrics();
			g.setColor(getForeground());
			// Centred across but at least 4 from the left: width 100 and a name 60 wide give x 20,
			// a name 120 wide gives max(4, -10) = 4; the baseline sits the descent plus 4 above
			// the bottom.
			g.drawString(name, Math.max(4, (width - metrics.stringWidth(name)) / 2), height - metrics.getDescent() - 4);
		}
	}
}
