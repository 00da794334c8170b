/*
 * Holds the pretty-print switch that XmlWriter reads for indentation and line breaks, and formats
 * every attribute and element value the writer emits.
 */
package icons;

/**
 * Turns the values of an XML export into attribute and element text, and decides whether the
 * written document is indented.
 */
public class XmlValueFormatter {
	private boolean prettyPrint;

	public boolean isPrettyPrint() {
		return prettyPrint;
	}

	public void setPrettyPrint(boolean prettyPrint) {
		this.prettyPrint = prettyPrint;
	}

	/** The text of a value: "" for null, true/false for booleans, whole numbers without a fraction. */
	public String format(Object value) {
		if (value == null) {
			return "";
		}
		if (value instanceof Double || value instanceof Float) {
			double d = ((Number) value).doubleValue();
			// Whole numbers drop the fraction: 2.0 gives "2" and 2.5 gives "2.5"; infinities and
			// NaN fall through to Double.toString and give "Infinity" and "NaN".
			if (d == Math.rint(d) && !Double.isInfinite(d)) {
				return Long.toString((long) d);
			}
			return Double.toString(d);
		}
		if (value instanceof ModelElement2) {
			// A model element is written as its id, so the output refers to the element rather
			// than holding its text.
			return ((ModelElement2) value).getId();
		}
		return value.toString();
	}
}
