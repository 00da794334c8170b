/*
 * Shows a condition item as one line of text and keeps a two-way link with it. setContent detaches
 * the old item only if that item still points at this entry, then attaches the new item, resizes
 * the entry and repaints it. The size is measured from the shown text in the current font; with no
 * text or no font it is zero.
 */
package icons;

import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.JComponent;

/**
 * The entry of an extend link's view that shows its condition, as "Condition: {text}".
 */
public class ConditionEntry extends JComponent {

	private ShowConditionItem content;

	/** Shows the condition in this entry. */
	public void setContent(ShowConditionItem content) {
		if (this.content != null && this.content.getEntry() == this) {
			this.content.setEntry(null);
		}
		this.content = content;
		if (content != null) {
			content.setEntry(this);
		}
		contentChanged();
	}

	public ShowConditionItem getContent() {
		return content;
	}

	/** The text shown, or null without content. */
	public String getDisplayText() {
		return content == null || content.getText() == null ? null : "Condition: {" + content.getText() + "}";
	}

	void contentChanged() {
		setSize(getPreferredSize());
		revalidate();
		repaint();
	}

	@Override
	public Dimension getPreferredSize() {
		String text = getDisplayText();
		if (text == null || getFont() == null) {
			return new Dimension(0, 0);
		}
		FontMetrics fm = getFontMetrics(getFont());
		// Adds two pixels across on each side and one pixel above and below. For example, text 100
		// px wide in a font 14 px high gives 104 by 16.
		return new Dimension(fm.stringWidth(text) + 4, fm.getHeight() + 2);
	}

	@Override
	protected void paintComponent(Graphics g) {
		String text = getDisplayText();
		if (text != null) {
			Graphics2D g2 = (Graphics2D) g;
			g2.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
			g2.setColor(getForeground());
			g2.drawString(text, 2, g2.getFontMetrics().getAscent() + 1);
		}
	}
}
