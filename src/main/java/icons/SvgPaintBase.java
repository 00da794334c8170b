/*
 * Base node that carries the source XML element, its parent context and an optional fill of its
 * own, read from the fill attribute. getFill walks up the context chain until some node has a
 * fill.
 */
package icons;

import java.awt.Paint;

import org.w3c.dom.Element;

/**
 * An SVG node that paints within a context: the XML element it was read from and the context it
 * lies in. Its fill is its own when set, else the one of its context (as SVG styles inherit).
 */
public class SvgPaintBase implements SvgContext {

	private final Element node;
	private final SvgContext context;
	private Paint fill;

	public SvgPaintBase(Element node, SvgContext context) {
		this.node = node;
		this.context = context;
		if (node != null) {
			String value = node.getAttribute("fill");
			// url(...) paint references are not parsed. They, "none" and unreadable values all
			// leave fill null, so the context's fill applies.
			if (value.length() > 0 && !value.startsWith("url(")) {
				fill = SvgElement.parseColor(value);
			}
		}
	}

	public SvgPaintBase(SvgContext context) {
		this(null, context);
	}

	/** The XML element read; null for a node made in code. */
	public Element getNode() {
		return node;
	}

	public SvgContext getParentContext() {
		return context;
	}

	public Paint getFill() {
		if (fill != null) {
			return fill;
		}
		// Recursive: each context asks its own parent, and the chain ends with null at the top.
		return context != null ? context.getFill() : null;
	}

	/**
	 * Setting null brings back the inherited fill.
	 */
	public void setFill(Paint fill) {
		this.fill = fill;
	}
}
