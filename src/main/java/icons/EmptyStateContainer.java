/*
 * A Swing panel whose minimum size collapses to zero while its owning EmptyStatePanel is compact;
 * otherwise the normal JPanel minimum applies. The flag is read on every call, so changing it
 * takes effect at the next layout.
 */
package icons;

import java.awt.Dimension;

import javax.swing.JPanel;

/**
 * The grey panel of an {@link EmptyStatePanel}; a compact one (e.g. in a preview area) may be
 * shrunk to nothing by its layout, a full one keeps room for its label.
 */
class EmptyStateContainer extends JPanel {
	final EmptyStatePanel owner;

	EmptyStateContainer(EmptyStatePanel owner) {
		this.owner = owner;
	}

	@Override
	public Dimension getMinimumSize() {
		return owner.compact ? new Dimension(0, 0) : super.getMinimumSize();
	}
}
