package icons;

import java.awt.Color;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.w3c.dom.Element;

class GradientStop extends
		SvgPaintBase {

	/**
	 * Offset for the stop marker.
	 */

	private double offset;

	/**
	 * Color at this stop.
	 */
	private Color color;

	final SvgGradient owner;

	public GradientStop(SvgGradient owner, Element node, SvgGradient painter) {
		super(node, painter);

		this.owner = owner;
		offset = 0;
		color = null;

		// The style attribute is expanded first so that stop-color and stop-opacity given there
		// are read below; a style value replaces an attribute of the same name.
		parseStyle(node);

		color = SvgElement.parseColor(node.getAttribute("stop-color"));

		// "50%" becomes 0.5 and a plain number is used as given. An unparsable offset is logged
		// and leaves the offset at 0.
		String off_str = node.getAttribute("offset");

		try {
			double val = 0;
			if (off_str.indexOf('%') == -1) {
				val = Double.parseDouble(off_str.trim());
			} else {
				val = Double.parseDouble(off_str.replaceAll("%", "").trim()) / 100;
			}
			offset = val;
		} catch (NumberFormatException e) {
			ErrorLogger.warn("invaild Stop Offset " + off_str);
			ErrorLogger.log(e);
		}

		if (node.getAttribute("stop-opacity") != "") {
			// Opacity is scaled to 0..255 and truncated, so 0.5 gives 127.
			double alpha_ = Double.parseDouble(node.getAttribute("stop-opacity"));
			int alpha = (int) (alpha_ * 255);

			color = new Color(color.getRed(), color.getGreen(), color.getBlue(), alpha);
		}

	}

	/**
	 * Returns the color for this <code>GradientStop</code>.
	 * 
	 * @return color
	 */

	public Color getColor() {

		return color;
	}

	/**
	 * Returns the computed offset for this <code>GradientStop</code>.
	 * 
	 * @return offset
	 */

	public double getOffset() {

		return offset;
	}	

	// copies each "name:value" pair of the style attribute into an attribute of its own
	private void parseStyle(final Element stop) {

		if (stop.getAttribute("style") == "") {
			return;
		}

		final String def = stop.getAttribute("style");
		// A semicolon is appended to the trimmed style so the last pair also matches.
		// "stop-color:red; stop-opacity:0.5" sets two attributes.
		final String letters = "([^:]+):([^;]+);";
		Pattern token = null, number = null;
		Matcher find = null, read = null;
		String temp = null;

		token = Pattern.compile(letters);
		find = token.matcher(def.trim() + ";");
		temp = null;
		temp = null;

		while (find.find()) {
			stop.setAttribute(find.group(1).trim(), find.group(2).trim());
		}
	}
}
