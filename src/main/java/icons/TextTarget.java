/*
 * Contract for a label drawn on a shape, given as getter and setter pairs. Through them the
 * drawing code can read and replace the label's look, the style it came from, its position, and
 * the model parts its text comes from.
 */
package icons;

import java.awt.Color;
import java.awt.Font;

/**
 * A text label as drawn on a shape: its font and colour, the text style it was made from, and
 * the point it is placed at.
 */
public interface TextTarget {

	Font getFont();

	void setFont(Font font);

	Color getColor();

	void setColor(Color color);

	TextState getTextState();

	void setTextState(TextState state);

	PointModel getPoint();

	void setPoint(PointModel point);

	/** The page settings composite the label shows, or null. */
	CompositeModel getComposite();

	void setComposite(CompositeModel composite);

	/** The run of text the label shows, with its formatting. */
	TextElement getElement();

	void setElement(TextElement element);

	/** The formatting settings (font family, size, colour) the label's text is shown with. */
	TextSettings getSettings();

	void setSettings(TextSettings settings);
}
