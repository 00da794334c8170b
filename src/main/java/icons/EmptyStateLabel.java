/*
 * A JLabel whose preferred and minimum sizes depend on the owner's compact flag, which is read on
 * every layout pass. When the panel is compact, both sizes are computed from the current font and
 * text, and any size set on the label is ignored.
 */
package icons;

import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Insets;

import javax.swing.JLabel;

/**
 * The large centred text of an {@link EmptyStatePanel}. A full panel keeps the label's set size
 * (with its wide margins); a compact one asks only for the text and the outer 10-pixel margin.
 */
class EmptyStateLabel extends JLabel {
	final EmptyStatePanel owner;

	EmptyStateLabel(EmptyStatePanel owner) {
		this.owner = owner;
	}

	@Override
	public Dimension getPreferredSize() {
		return owner.compact ? textSize() : super.getPreferredSize();
	}

	@Override
	public Dimension getMinimumSize() {
		return owner.compact ? textSize() : super.getMinimumSize();
	}

	private Dimension textSize() {
		FontMetrics fm = getFontMetrics(getFont());
		String text = getText();
		// A null text measures zero wide, so a compact label with no text still asks for 20 by
		// (line height + 20).
		int width = text == null ? 0 : fm.stringWidth(text);
		Insets outer = new Insets(10, 10, 10, 10);
		// For example, text 120 pixels wide in a font with line height 16 gives 140 by 36.
		return new Dimension(width + outer.left + outer.right, fm.getHeight() + outer.top + outer.bottom);
	}
}
