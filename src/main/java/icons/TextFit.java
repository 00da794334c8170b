/*
 * Shortens a single line with an ellipsis when it is measured too wide for a width, and wraps text
 * into TextLayout lines with a LineBreakMeasurer. It also finds the largest font size whose line
 * height fits a given height. The many public names all delegate to these three methods, so a
 * change to one method changes every alias that calls it. Nothing is stored between calls.
 */
package icons;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.font.FontRenderContext;
import java.awt.font.LineBreakMeasurer;
import java.awt.font.TextAttribute;
import java.awt.font.TextLayout;
import java.text.AttributedString;
import java.util.ArrayList;
import java.util.List;

/**
 * Fits text into a width: shortening a line with an ellipsis, or wrapping it into lines.
 */
public final class TextFit {
	private static final String ELLIPSIS = "...";

	private TextFit() {
	}

	/**
	 * The text unchanged when it fits in width, else its longest prefix that fits followed by
	 * "..." (just "..." or "" when even that does not fit).
	 */
	public static String fit(String text, int width, FontMetrics metrics) {
		// Null text and text that already fits come back unchanged, without the ellipsis being
		// measured.
		if (text == null || metrics.stringWidth(text) <= width) {
			return text;
		}
		// room is the width left for the prefix once the ellipsis is reserved. For example, width
		// 10 with an ellipsis 12 wide gives room -2, and then the result is "".
		int room = width - metrics.stringWidth(ELLIPSIS);
		if (room < 0) {
			return metrics.stringWidth(ELLIPSIS) <= width ? ELLIPSIS : "";
		}
		int end = text.length();
		// Trims one char at a time from the full length, measuring each prefix. end can reach 0,
		// which leaves just the ellipsis.
		while (end > 0 && metrics.stringWidth(text.substring(0, end)) > room) {
			end--;
		}
		return text.substring(0, end) + ELLIPSIS;
	}

	/** Same as {@link #fit(String, int, FontMetrics)}. */
	public static String fitText(String text, int width, FontMetrics metrics) {
		return fit(text, width, metrics);
	}

	/** Same as {@link #fit(String, int, FontMetrics)}. */
	public static String fitToWidth(String text, int width, FontMetrics metrics) {
		return fit(text, width, metrics);
	}

	/** Same as {@link #fit(String, int, FontMetrics)}. */
	public static String truncate(String text, int width, FontMetrics metrics) {
		return fit(text, width, metrics);
	}

	/** Same as {@link #fit(String, int, FontMetrics)}, for a fractional width. */
	public static String ellipsize(String text, float width, FontMetrics metrics) {
		// The fractional width is rounded down, so a width of 40.9 is handled as 40.
		return fit(text, (int) Math.floor(width), metrics);
	}

	/**
	 * Wraps the text into lines no wider than width (breaking between words where it can), laid
	 * out in the font for the graphics. Empty text gives no lines.
	 */
	public static TextLayout[] fit(String text, Graphics2D g, float width, Font font) {
		if (text == null || text.length() == 0) {
			return new TextLayout[0];
		}
		AttributedString attributed = new AttributedString(text);
		attributed.addAttribute(TextAttribute.FONT, font);
		FontRenderContext context = g.getFontRenderContext();
		LineBreakMeasurer measurer = new LineBreakMeasurer(attributed.getIterator(), context);
		// The clamp to 1 keeps a zero or negative width usable by the measurer.
		float wrapWidth = Math.max(1f, width);
		List<TextLayout> lines = new ArrayList<TextLayout>();
		// Each nextLayout moves the measurer's position forward, and the loop ends once the whole
		// text has been consumed.
		while (measurer.getPosition() < text.length()) {
			lines.add(measurer.nextLayout(wrapWidth));
		}
		return lines.toArray(new TextLayout[lines.size()]);
	}

	/** Same as {@link #fit(String, Graphics2D, float, Font)}. */
	public static TextLayout[] layout(String text, Graphics2D g, int width, Font font) {
		// The int width is widened to float, so these wrappers give the same lines as the float
		// form.
		return fit(text, g, (float) width, font);
	}

	/** Same as {@link #fit(String, Graphics2D, float, Font)}. */
	public static TextLayout[] layoutText(String text, Graphics2D g, int width, Font font) {
		return fit(text, g, (float) width, font);
	}

	/** Same as {@link #fit(String, Graphics2D, float, Font)}. */
	public static TextLayout[] wrap(String text, Graphics2D g, int width, Font font) {
		return fit(text, g, (float) width, font);
	}

	/**
	 * The largest font size, no larger than the font's own, whose line height (ascent plus
	 * descent) is at most maxHeight; never below 1.
	 */
	public static float fitFont(Graphics2D g, Font font, float maxHeight) {
		float size = font.getSize2D();
		// Steps down by half a point from the font's own size: from 12 it tries 12, 11.5, 11 and
		// so on, and the first size whose ascent plus descent is at most maxHeight is returned.
		while (size > 1f) {
			FontMetrics metrics = g.getFontMetrics(font.deriveFont(size));
			if (metrics.getAscent() + metrics.getDescent() <= maxHeight) {
				break;
			}
			size -= 0.5f;
		}
		// If no size above 1 fits, the result is clamped to 1 even though that line may still be
		// taller than maxHeight.
		return Math.max(1f, size);
	}
}
