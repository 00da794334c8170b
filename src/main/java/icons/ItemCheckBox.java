/*
 * Checkbox for one confirmation row: it links itself to its text area, records toggles through
 * CheckBoxItemListener, and draws centred in a fixed 38x38 cell.
 */
package icons;

import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.JCheckBox;

final class ItemCheckBox extends JCheckBox {

	final ConfirmationListPanel owner;
	final Confirmation item;

	public ItemCheckBox(ConfirmationListPanel owner, final Confirmation item, ItemTextArea text) {
		super();
		this.owner = owner;
		this.item = item;
		
		text.setCheckBox(this);
		
		setVerticalAlignment(JCheckBox.TOP);
		setHorizontalAlignment(JCheckBox.LEFT);
		addItemListener(new CheckBoxItemListener(this, owner));
		if (owner.editable)
			addMouseListener(new ItemPopupListener(text, owner));
	}

	protected void paintComponent(Graphics g) {
		final Dimension d = super.getPreferredSize();
        // Centres the natural box in the 38-pixel cell; a 20x20 box gets a 9-pixel offset each
        // way, which is undone after painting.
        final int adjX = (38 - d.width) / 2;
        final int adjY = (38 - d.height) / 2;
		g.translate(adjX, adjY);
		super.paintComponent(g);
		g.translate(-adjX, -adjY);
	}

	public Dimension getPreferredSize() {
		if (isPreferredSizeSet())
			return super.getPreferredSize();
		return new Dimension(38, 38);
	}

	/**
	 * Minimum equals preferred, so GridBagLayout keeps the box column at one full cell.
	 */
	public Dimension getMinimumSize() {
		return getPreferredSize();
	}

}
