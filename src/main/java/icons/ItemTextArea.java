/*
 * Word-wrapping, spell-checked text area for one confirmation row, or for the blank entry row
 * while item is null. Its key, popup and document listeners send edits and navigation to the
 * owning panel. The paired checkbox is stored once ItemCheckBox is built. While the entry row is
 * empty it paints a grey placeholder prompt.
 */
package icons;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JTextArea;

final class ItemTextArea extends JTextArea {

	private final String placeholder = Messages.getInstance().get("Type confirmation item here");
	private JCheckBox checkBox;

	final ConfirmationListPanel owner;
	/**
	 * Null until the entry row's first edit creates an item; ItemDocumentListener and the popup
	 * listener test it to tell the entry row from existing rows.
	 */
	Confirmation item;

	public ItemTextArea(final ConfirmationListPanel owner) {
		super();
		this.owner = owner;

		setFont(getFont().deriveFont((float) 16));
		setWrapStyleWord(true);
		setLineWrap(true);
		setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		final SpellChecker sp = SpellCheckerRegistry.getInstance().attach(this);
		sp.setEnabled(true);
		if (SpellCheckerRegistry.getInstance().isSpellingEnabled())
			sp.checkNow();

		addKeyListener(new ItemKeyListener(this, owner));
		if (owner.editable)
			addMouseListener(new ItemPopupListener(this, owner));
		
		getDocument().addDocumentListener(new ItemDocumentListener(this, owner));
	}

	public ItemTextArea(final ConfirmationListPanel owner, final Confirmation item) {
		this(owner);
		this.item = item;
	}
	
	final void setCheckBox(JCheckBox checkBox) {
		this.checkBox = checkBox;
	}
	
	final JCheckBox getCheckBox() {
		return checkBox;
	}
	
	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		if (null != item) {
			return; // We have text by default, no placeholder needed 
		}
		final String text = getText();
		if (null != text && text.length() > 0) {
			return; // Do not draw the placeholder for items that include text
		}
		// The guard restores the Graphics state after the colour change, so later painting does
		// not come out grey.
		final GraphicsStateGuard scope = new GraphicsStateGuard(g);
		try {
			int xOffset = 0;
			int yOffset = 0;
			final Insets margin = getInsets();
			if (null != margin) {
				xOffset += margin.left;
				yOffset += margin.top;
			}
			final FontMetrics fm = g.getFontMetrics();
			g.setColor(Color.decode("#969696"));
			// The baseline sits at the top inset plus the font ascent; the 10-pixel border and a
			// 15-pixel ascent put it at y 25.
			g.drawString(placeholder, xOffset, yOffset + fm.getAscent());
		} finally {
			scope.restore();
		}
	}

}
