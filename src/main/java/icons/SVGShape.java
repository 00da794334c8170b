/*
 * Creates the SVG shape by passing its type name to ClassFigure.
 */
package icons;

/**
 * The SVG shape shape (type "SVGShape").
 */
public class SVGShape extends ClassFigure {
	public SVGShape() {
		super("SVGShape");
	}
}
