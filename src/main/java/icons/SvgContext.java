package icons;

import java.awt.Paint;

/**
 * What an SVG element paints within: the fill it takes on unless it sets its own (the fill of
 * the element around it, or of the shape the drawing is used for), and the context around it.
 */
public interface SvgContext {

	/** The fill in force here; null when none is set up the chain. */
	Paint getFill();

	/** The context this one lies in; null at the top. */
	SvgContext getParentContext();
}
