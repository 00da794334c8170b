/*
 * Paints a web text field node on a wireframe canvas, and reads and writes its text through the
 * node's model element. Every property read goes through property(), which returns null when the
 * view has no node or the node has no element. paintComponent fills and frames the box at the
 * canvas zoom. It then draws either the placeholder or the text, chosen by the node's
 * isPlaceholderShown, in the colour WebTextFieldType gives, clipped inside the text inset.
 */
package icons;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.Rectangle2D;

/**
 * The view of a web text field on a wireframe canvas: a framed box with the field's text, or its
 * placeholder in gray while it has no text, starting at the text inset from the left.
 */
public class WebTextFieldView extends ShapeView {

	private static final String TEXT = "text";

	private static final String PLACEHOLDER = "placeholder";

	private static final String DISABLED = "disabled";

	public WebTextFieldView(Canvas canvas, WebTextFieldType type) {
		super(canvas, type);
	}

	/** The text typed in the field ("" for none). */
	public String getText() {
		String text = property(TEXT);
		return text == null ? "" : text;
	}

	/** Stores the text in the field's model element. */
	public void setText(String text) {
		ComponentNode node = getModel();
		// With no node or no element, the text is dropped silently and nothing is refreshed.
		if (node != null && node.getModelElement() != null) {
			node.getModelElement().setModelPropertyAsString(TEXT, text);
			refresh();
		}
	}

	/** Whether the field shows its placeholder: it has no text but a placeholder. */
	public boolean isOptionEnabled() {
		ComponentNode node = getModel();
		return node instanceof WebTextField && ((WebTextField) node).isPlaceholderShown();
	}

	/** Whether the field is drawn disabled (its model element's "disabled" property is true). */
	public boolean isAltOptionEnabled() {
		// parseBoolean gives false for null, so a field without the property counts as enabled.
		return Boolean.parseBoolean(property(DISABLED));
	}

	/** The text drawn: the placeholder while it shows, else the field's text. */
	public String getShownText() {
		// The placeholder can only be chosen when the node is a WebTextField, so any other node
		// always shows its text.
		return isOptionEnabled() ? property(PLACEHOLDER) : getText();
	}

	/** The font of the text at the canvas zoom. */
	public Font getTextFont() {
		ComponentNode node = getModel();
		Font font = resolveFont(node == null ? null : node.getFontState());
		// The resolved font is scaled by the zoom; for example, a 12-pt font at zoom 1.5 becomes
		// 18 pt.
		return font.deriveFont((float) (font.getSize2D() * getZoom()));
	}

	private String property(String name) {
		ComponentNode node = getModel();
		ModelElement2 element = node == null ? null : node.getModelElement();
		return element == null ? null : element.getModelPropertyAsString(name);
	}

	@Override
	protected void paintComponent(Graphics g) {
		// Painting happens on a copy of the graphics, so the hint, stroke, font and clip set below
		// do not reach other painting; the copy is disposed in finally.
		Graphics2D g2 = (Graphics2D) g.create();
		try {
			g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
			ComponentNode node = getModel();
			double zoom = getZoom();
			Color background = node == null ? null : node.getBackgroundColor();
			Color border = node == null ? null : node.getBorderColor();
			if (isAltOptionEnabled()) {
				// A disabled field replaces any set background with light gray, while the border
				// keeps its colour.
				background = new Color(235, 235, 235);
			}
			float stroke = (float) zoom;
			// The stroke is as wide as the zoom and is centred on the box edge, so the box is
			// inset by half the stroke to keep the whole line inside the view; at zoom 2 on a
			// 100x24 view the box is (1, 1, 98, 22).
			Rectangle2D box = new Rectangle2D.Double(stroke / 2, stroke / 2, getWidth() - stroke, getHeight() - stroke);
			g2.setColor(background != null ? background : Color.WHITE);
			g2.fill(box);
			g2.setColor(border != null ? border : new Color(169, 169, 169));
			g2.setStroke(new BasicStroke(stroke));
			g2.draw(box);
			String text = getShownText();
			if (text != null && text.length() > 0) {
				Font font = getTextFont();
				FontMetrics metrics = g2.getFontMetrics(font);
				int inset = (int) Math.round(WebTextFieldType.TEXT_INSET * zoom);
				g2.setFont(font);
				g2.setColor(node instanceof WebTextField ? WebTextFieldType.getTextColor(this) : getForeground());
				// The clip keeps long text between the left and right insets; its width is held at
				// zero or more for views narrower than two insets.
				g2.clipRect(inset, 0, Math.max(0, getWidth() - 2 * inset), getHeight());
				// This baseline centres the line height vertically: with view height 24, font
				// height 16 and ascent 12, y = 4 + 12 = 16.
				int y = (getHeight() - metrics.getHeight()) / 2 + metrics.getAscent();
				g2.drawString(text, inset, y);
			}
		} finally {
			g2.dispose();
		}
	}
}
