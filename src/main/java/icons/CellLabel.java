/*
 * Raises a JLabel's preferred and minimum heights to a fixed floor and keeps its widths.
 */
package icons;

import java.awt.Dimension;

import javax.swing.JLabel;

/**
 * A label of a list cell that is never lower than a given height, so rows keep their height when
 * a label is empty.
 */
public class CellLabel extends JLabel {
	private final int minimumHeight;

	public CellLabel(int minimumHeight) {
		this.minimumHeight = minimumHeight;
	}

	public Dimension getPreferredSize() {
		Dimension size = super.getPreferredSize();
		// Example: with a floor of 18, a natural height of 4 gives 18, and a natural height of 22
		// stays 22.
		return new Dimension(size.width, Math.max(size.height, minimumHeight));
	}

	public Dimension getMinimumSize() {
		Dimension size = super.getMinimumSize();
		return new Dimension(size.width, Math.max(size.height, minimumHeight));
	}
}
