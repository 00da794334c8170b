/*
 * Clicking the button opens chooseColor, which shows the colour dialog and hands a chosen colour
 * to colorChosen; that marks the button specified and stores the colour in the model. The
 * specified flag and placeholder live in the button, the colour only in the model, and every
 * setter repaints. paintComponent fills the swatch inside the insets, outlines it and, while
 * unspecified, centres the placeholder over it.
 */
package icons;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JColorChooser;

/**
 * Button that shows a colour swatch and lets the user choose another colour. The colour lives in
 * the button's {@link ColorModel}. While the colour is not specified the swatch shows the display
 * colour with the placeholder text across it.
 */
class ColorButton extends JButton {
	private final ColorModel model;
	/**
	 * Starts true, so a new button shows no placeholder until set otherwise.
	 */
	private boolean specified = true;
	private String placeholderText = "";
	private Color lineColor = Color.GRAY;

	ColorButton(ColorModel model) {
		this.model = model;
		// Only a preferred size; the layout may still give the button another size.
		setPreferredSize(new Dimension(60, 20));
		addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				chooseColor();
			}
		});
	}

	/** Asks for a colour starting from the displayed one; a chosen colour goes to {@link #colorChosen(Color)}. */
	protected void chooseColor() {
		Color chosen = JColorChooser.showDialog(this, Messages.getInstance().translate("Color"), getDisplayColor());
		// A cancelled dialog returns null and leaves colour and flag unchanged.
		if (chosen != null) {
			colorChosen(chosen);
		}
	}

	/** A colour picked by the user: it becomes the specified display colour. */
	protected void colorChosen(Color color) {
		setSpecified(true);
		setDisplayColor(color);
	}

	public void setSpecified(boolean specified) {
		this.specified = specified;
		repaint();
	}

	public boolean isSpecified() {
		return specified;
	}

	public void setDisplayColor(Color color) {
		// Writes straight to the shared model, so anything holding the same ColorModel sees the
		// new colour.
		model.setColor(color);
		repaint();
	}

	/** The colour the swatch is filled with: the display colour. */
	public void setFillColor(Color color) {
		setDisplayColor(color);
	}

	/** The colour of the swatch's outline. */
	public void setLineColor(Color color) {
		// Null falls back to grey, so painting always has an outline colour.
		lineColor = color == null ? Color.GRAY : color;
		repaint();
	}

	public Color getDisplayColor() {
		return model.getColor();
	}

	public void setPlaceholderText(String text) {
		placeholderText = text;
		repaint();
	}

	@Override
	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		Insets insets = getInsets();
		int w = getWidth() - insets.left - insets.right;
		int h = getHeight() - insets.top - insets.bottom;
		Color color = getDisplayColor();
		// With a null colour the swatch is not filled and only the outline is drawn.
		if (color != null) {
			g.setColor(color);
			g.fillRect(insets.left, insets.top, w, h);
		}
		g.setColor(lineColor);
		// Width and height minus one keep the one-pixel outline inside the area, since drawRect
		// covers one pixel more than its size.
		g.drawRect(insets.left, insets.top, w - 1, h - 1);
		if (!specified && placeholderText != null && placeholderText.length() > 0) {
			FontMetrics metrics = g.getFontMetrics();
			g.setColor(Color.DARK_GRAY);
			// The x centres the text width, e.g. width 60 and text 20 give an offset of 20; the y
			// centres the line height and adds the ascent to reach the baseline.
			g.drawString(placeholderText, insets.left + (w - metrics.stringWidth(placeholderText)) / 2,
					insets.top + (h - metrics.getHeight()) / 2 + metrics.getAscent());
		}
	}
}
