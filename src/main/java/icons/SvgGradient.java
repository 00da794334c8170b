package icons;

import java.awt.Color;
import java.awt.Paint;
import java.awt.PaintContext;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;
import java.awt.image.ColorModel;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * A <code>gradient</code> element of SVG documents.
 * 
 */

public class SvgGradient extends
		SvgPaintBase implements Paint {
	/**
	 * The backing gradient that does the painting.
	 */
	protected StrokeCaps spec = null;
	
	private SvgResolver resolver;
	
	private Element element;

	/**
	 * spec stays null here. parseStops, parseTransform and parseSpreadMethod all dereference spec,
	 * so setSpec must run first.
	 */
	public SvgGradient(SvgResolver resolver, Element element, SvgContext painter) {
		super(element, painter);
		
		this.resolver = resolver;
		this.element = element;
		
	}

	public SvgGradient(SvgContext painter) {

		super(painter);
	}

	/**
	 * @param spec
	 *            The backing gradient for this class.
	 */
	public SvgGradient(SvgContext painter, StrokeCaps spec) {

		super(painter);
		this.spec = spec;
	}

	/**
	 * Parses the color and offset values of this gradient's <code>stop</code> elements.
	 * If the node has no stops, the stops of the elements it refers to are used.
	 * 
	 * @param node
	 */
	protected void parseStops(Element node) {

		NodeList stops;
		Element parent;

		stops = node.getElementsByTagName("stop");
		if (!(stops.getLength() > 0)) {
			// follow the xlink:href references until an element with stops is found
		  parent = element;
			do {
				parent = resolveHref(parent);
				if(parent==null){
					break;
				}else{
				stops = parent.getElementsByTagName("stop");
				
				}
			} while (!(stops.getLength() > 0));
		
		}
		Vector g = new Vector();
		for (int j = 0; j < stops.getLength(); j++) {
			if (stops.item(j).getNodeType() == Node.ELEMENT_NODE) {
				if (stops.item(j).getNodeName().equals("stop")) {
					Element node1 = (Element) stops.item(j);

					g.add(new GradientStop(this, node1, this));
				}
			}
		}
		Color colors[] = new Color[g.size()];
		double fraction[] = new double[g.size()];

		Color fillStart = null, fillEnd = null;

		// When the gradient is used as a fill, stop colors equal to the fill's start or end color
		// are replaced by those Color objects.
		if (node.getAttribute("useType").equals("fill") && super.getFill() instanceof FillPaint ){
			fillStart = ((FillPaint)super.getFill()).getStartColor();
			fillEnd = ((FillPaint)super.getFill()).getEndColor();
		}
		double prev = 0;
		for (int k = 0; k < g.size(); k++) {
			// Offsets are forced to be non-decreasing and clamped to 0..1, so 0.5, 0.3, 1.2 become
			// 0.5, 0.5, 1.
			fraction[k] = Math.max(prev, ((GradientStop) g.elementAt(k)).getOffset());
			if(fraction[k]<0){
				fraction[k]=0;
			}else if(fraction[k]>1){
				fraction[k]=1;
			}
			prev = fraction[k];
			colors[k] = ((GradientStop) g.elementAt(k)).getColor();
			
			
			if(fillStart!=null && fillStart.equals(colors[k])){
				colors[k] = fillStart;
			}else if(fillEnd!=null && fillEnd.equals(colors[k])){
				colors[k] = fillEnd;
			}
			// A stop whose color could not be parsed paints black.
			if(colors[k]==null){
				colors[k] = Color.BLACK;
			}
		}
		spec.setColors(colors);
		spec.setOffsets(fraction);
	}

	/**
	 * Parses the definition for the affine transform matrix transform attribute and
	 * attaches it to this gradient.
	 * 
	 * @param node
	 */
	protected void parseTransform(Element node) {
		if (node.getAttribute("gradientTransform") == "") {
			spec.setTransform(new AffineTransform());
			return;
		}

		// Splits the attribute into name(arguments) tokens and collects the numbers inside each
		// one. For example, "translate(10,5) scale(2)" yields [translate, 10, 5] and [scale, 2].
		final String def = node.getAttribute("gradientTransform"), letters = "([^(]+)\\(([^)]+)\\)", numbers = "([0-9\\-\\.eE]+)";
		Pattern token = Pattern.compile(letters), number = Pattern.compile(numbers);
		Matcher find = token.matcher(def), read = null;
		String temp = null;
		Vector elements = new Vector();
		Vector entry = null;
		AffineTransform at = new AffineTransform();

		while (find.find()) {
			entry = new Vector();
			entry.add(find.group(1).trim());
			read = number.matcher(find.group(2).trim());
			while (read.find()) {
				entry.add(read.group(1).trim());
			}
			elements.add(entry);
		}

		entry = null;
		temp = null;
		String data;
		// The operations are concatenated in the order they are written, so the leftmost one is
		// outermost when applied to points.
		for (int m = 0; m < elements.size(); m++) {
			entry = (Vector) elements.elementAt(m);
			data = (String) entry.elementAt(0);
			if (data.equals("matrix")) {
				at.concatenate(new AffineTransform(Double.parseDouble((String)entry.elementAt(1)),
						Double.parseDouble((String)entry.elementAt(2)), Double.parseDouble((String)entry.elementAt(3)),
						Double.parseDouble((String)entry.elementAt(4)), Double.parseDouble((String)entry.elementAt(5)),
						Double.parseDouble((String)entry.elementAt(6))));
			} else if (data.equals("translate")) {
				// A translate with one number moves along x only, and a scale with one number
				// scales both axes by it.
				if (entry.size() == 3) {
					at.translate(Double.parseDouble((String)entry.elementAt(1)), Double.parseDouble((String)entry.elementAt(2)));
				} else {
					at.translate(Double.parseDouble((String)entry.elementAt(1)), 0);
				}

			} else if (data.equals("scale")) {

				if (entry.size() == 3) {
					at.scale(Double.parseDouble((String)entry.elementAt(1)), Double.parseDouble((String)entry.elementAt(2)));
				} else {
					at.scale(Double.parseDouble((String)entry.elementAt(1)), Double.parseDouble((String)entry.elementAt(1)));
				}

			} else if (data.equals("rotate")) {
				// Angles are in degrees; with three numbers the rotation is about the point (cx,
				// cy).
				if (entry.size() == 4) {
					at.rotate(Math.toRadians(Double.parseDouble((String)entry.elementAt(1))),
							Double.parseDouble((String)entry.elementAt(2)), Double.parseDouble((String)entry.elementAt(3)));
				} else {
					at.rotate(Math.toRadians(Double.parseDouble((String)entry.elementAt(1))));
				}

			} else if (data.equals("skewX")) {
				// A skew enters the matrix as the tangent of its angle.
				at.concatenate(new AffineTransform(1, 0, Math.tan(Math.toRadians(Double.parseDouble((String)entry.elementAt(1)))),
						1, 0, 0));
			} else if (data.equals("skewY")) {
				at.concatenate(new AffineTransform(1, Math.tan(Math.toRadians(Double.parseDouble((String)entry.elementAt(1)))), 0, 1,
						0, 0));
			}
		}

		spec.setTransform(at);
	}

	/**
	 * Parses the definition for the spread method and attaches it to this gradient.
	 * 
	 * @param node
	 */
	protected void parseSpreadMethod(Element node) {
		if (node.getAttribute("spreadMethod") == "") {
			spec.setSpreadMethod(StrokeCaps.PAD);
			return;
		}

		final String def = node.getAttribute("spreadMethod");

		// Any value other than reflect or repeat falls back to pad.
		if (def.trim().equals("reflect")) {
			spec.setSpreadMethod(StrokeCaps.REFLECT);
		} else if (def.trim().equals("repeat")) {
			spec.setSpreadMethod(StrokeCaps.REPEAT);
		} else {
			spec.setSpreadMethod(StrokeCaps.PAD);
		}
	}

	/**
	 * Creates a new paint context from the backing gradient.
	 * 
	 * @param cm
	 *            The <code>ColorModel</code> that receives the <code>Paint</code> data.
	 *            This is used only as a hint.
	 * @param deviceBounds
	 *            The device space bounding box of the graphics primitive being rendered.
	 * @param userBounds
	 *            The user space bounding box of the graphics primitive being rendered.
	 * @param xform
	 *            The AffineTransform from user coordinates to device coordinates.
	 * @param hints
	 *            The hints that the context object uses to choose between rendering
	 *            alternatives.
	 * @return The Paint context used to generate the color pattern.
	 */

	public PaintContext createContext(ColorModel cm, Rectangle deviceBounds, Rectangle2D userBounds, AffineTransform xform,
			RenderingHints hints) {

		return spec.createContext(cm, deviceBounds, userBounds, xform, hints);
	}

	/**
	 * Returns the transparency of the backing gradient.
	 * 
	 * @return The transparency mode of the backing gradient.
	 */
	public int getTransparency() {

		return spec.getTransparency();
	}

	/**
	 * The result applies the existing transform first, then at. at is cloned so the caller's
	 * transform is not changed.
	 */
	public void concatTransform(AffineTransform at) {

		AffineTransform oldT = spec.getTransform();
		at = (AffineTransform) at.clone();
		at.concatenate(oldT);

		spec.setTransform(at);
	}

	/**
	 * @return the spec
	 */
	public StrokeCaps getSpec() {
		return spec;
	}

	/**
	 * @param spec
	 *            the spec to set
	 */
	public void setSpec(StrokeCaps spec) {
		this.spec = spec;
	}
	
	/**
	 * Resolves only local "#id" references through the resolver. A missing or empty href returns
	 * null, and any other form is logged and also returns null.
	 */
	public Element resolveHref(Element node){
		
		if(node==null){
			return null;
		}
		
		String href = node.getAttribute("xlink:href");
		if(href != null && !href.isEmpty()){
			if(href.charAt(0) == '#'){
				String id = href.substring(1);
				return this.resolver.find(id);
				
			}else{
				
				ErrorLogger.warn("not support this reference : "+href);
				return null;
			}
		}else{
			
			return null;
		}
	}

}
