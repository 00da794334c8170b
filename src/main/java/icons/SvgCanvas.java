/*
 * Turns Graphics2D calls into SVG element strings kept in one ordered list. SvgCanvas owns the
 * list and its size. SvgGraphics holds the drawing state (transform, paint, stroke, font,
 * composite, clip) and converts each call into a path, text or image element already in canvas
 * coordinates, so only images carry a transform attribute. Graphics made with create copy that
 * state but append to the same list, whose add and read are synchronized. A clipped element is
 * always preceded by its own clipPath element.
 */
package icons;

import java.awt.AlphaComposite;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Composite;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GraphicsConfiguration;
import java.awt.Image;
import java.awt.Paint;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.Stroke;
import java.awt.font.FontRenderContext;
import java.awt.font.GlyphVector;
import java.awt.font.TextLayout;
import java.awt.geom.AffineTransform;
import java.awt.geom.Arc2D;
import java.awt.geom.Area;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Line2D;
import java.awt.geom.PathIterator;
import java.awt.geom.Rectangle2D;
import java.awt.geom.RoundRectangle2D;
import java.awt.image.BufferedImage;
import java.awt.image.BufferedImageOp;
import java.awt.image.ImageObserver;
import java.awt.image.RenderedImage;
import java.awt.image.renderable.RenderableImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.text.AttributedCharacterIterator;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * An SVG drawing surface of a given size: what is painted through its graphics (shapes, text,
 * images) is recorded as SVG elements, which {@link SvgWriter} writes out as a document. Text is
 * kept as text elements, or drawn as outlines when text as shapes is asked for.
 */
public class SvgCanvas {

	private final int width;
	private final int height;
	/**
	 * Fixed per canvas and read by drawString in every graphics the canvas hands out.
	 */
	private final boolean textAsShapes;
	/**
	 * Only appended to, never removed from. Its size also numbers the clip ids, so removing
	 * entries could make ids repeat.
	 */
	private final List<String> elements = new ArrayList<String>();

	public SvgCanvas(int width, int height) {
		this(width, height, false);
	}

	public SvgCanvas(int width, int height, boolean textAsShapes) {
		this.width = width;
		this.height = height;
		this.textAsShapes = textAsShapes;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	public boolean isTextAsShapes() {
		return textAsShapes;
	}

	/** A new graphics that records into this canvas. */
	public Graphics2D getGraphics() {
		// Each call returns a fresh graphics with default state: identity transform, black paint,
		// white background, width-1 stroke, 12-point Dialog font, no clip.
		return new SvgGraphics(this);
	}

	/** The recorded SVG elements, in painting order. */
	public synchronized List<String> getElements() {
		// Returns a copy taken under the lock, so a caller can iterate it while other graphics
		// keep drawing.
		return new ArrayList<String>(elements);
	}

	synchronized void add(String element) {
		elements.add(element);
	}

	// ---------------------------------------------------------------- formatting

	static String number(double value) {
		// Whole values below a billion in magnitude print as integers, so 2.0 gives 2. Other
		// values print with three decimals and lose trailing zeros: 0.5 gives 0.500 and then 0.5,
		// and 1.23456 gives 1.235.
		if (value == Math.rint(value) && Math.abs(value) < 1e9) {
			return Long.toString((long) value);
		}
		// Locale.ROOT keeps a dot as the decimal separator whatever the default locale is, as SVG
		// requires. Example: 1e9 fails the integer test and gives 1000000000.000, then
		// 1000000000., then 1000000000.
		String text = String.format(Locale.ROOT, "%.3f", value);
		text = text.replaceAll("0+$", "");
		return text.endsWith(".") ? text.substring(0, text.length() - 1) : text;
	}

	static String escape(String text) {
		// Escapes the four characters that end markup or an attribute value. Control characters
		// below 0x20 other than tab, newline and carriage return become spaces, because XML 1.0
		// allows only those three.
		StringBuilder sb = new StringBuilder(text.length());
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			switch (c) {
			case '<': sb.append("&lt;"); break;
			case '>': sb.append("&gt;"); break;
			case '&': sb.append("&amp;"); break;
			case '"': sb.append("&quot;"); break;
			default:
				if (c < 0x20 && c != '\t' && c != '\n' && c != '\r') {
					sb.append(' ');
				} else {
					sb.append(c);
				}
			}
		}
		return sb.toString();
	}

	/** The path data of the shape ("M x y L ... Z"). */
	static String pathData(Shape shape, AffineTransform transform) {
		// Points come out of the iterator already mapped by transform (null leaves them as they
		// are). Commands follow each other with no separator, so moveTo(0,0), lineTo(2.5,1) and
		// close give M0 0L2.5 1Z. SEG_CLOSE is the only segment type left for the default branch.
		StringBuilder sb = new StringBuilder();
		double[] c = new double[6];
		for (PathIterator it = shape.getPathIterator(transform); !it.isDone(); it.next()) {
			int type = it.currentSegment(c);
			switch (type) {
			case PathIterator.SEG_MOVETO:
				sb.append('M').append(number(c[0])).append(' ').append(number(c[1]));
				break;
			case PathIterator.SEG_LINETO:
				sb.append('L').append(number(c[0])).append(' ').append(number(c[1]));
				break;
			case PathIterator.SEG_QUADTO:
				sb.append('Q').append(number(c[0])).append(' ').append(number(c[1])).append(' ')
						.append(number(c[2])).append(' ').append(number(c[3]));
				break;
			case PathIterator.SEG_CUBICTO:
				sb.append('C').append(number(c[0])).append(' ').append(number(c[1])).append(' ')
						.append(number(c[2])).append(' ').append(number(c[3])).append(' ')
						.append(number(c[4])).append(' ').append(number(c[5]));
				break;
			default:
				sb.append('Z');
			}
		}
		return sb.toString();
	}

	static String color(Color color) {
		// Writes only red, green and blue as lowercase hex, so Color(255, 0, 128) gives #ff0080.
		// Alpha is carried separately by the opacity attributes.
		return String.format("#%02x%02x%02x", color.getRed(), color.getGreen(), color.getBlue());
	}

	/**
	 * The graphics that records into the canvas. Shapes are stored in canvas coordinates (the
	 * current transform applied), with the stroke width scaled by the transform.
	 */
	static final class SvgGraphics extends Graphics2D {

		/** Measures text and answers device questions. */
		private static final Graphics2D SCRATCH = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB).createGraphics();

		private final SvgCanvas canvas;
		/**
		 * Maps user coordinates to canvas coordinates. Every shape, text anchor and image passes
		 * through it before it is recorded.
		 */
		private AffineTransform transform = new AffineTransform();
		private Paint paint = Color.black;
		private Color background = Color.white;
		private Stroke stroke = new BasicStroke(1);
		private Font font = new Font(Font.DIALOG, Font.PLAIN, 12);
		private Composite composite = AlphaComposite.SrcOver;
		/**
		 * Null means no clip. Otherwise the clip is held in canvas coordinates, not user
		 * coordinates.
		 */
		private Shape clip;
		/**
		 * Read only by the hint getters and by getFontRenderContext for its antialias flag; no
		 * other hint affects the output.
		 */
		private final RenderingHints hints = new RenderingHints(null);

		SvgGraphics(SvgCanvas canvas) {
			this.canvas = canvas;
		}

		/**
		 * Copies the transform because translate, scale and the other transform calls change it in
		 * place. Paint, stroke, font and clip can be shared because this class replaces those
		 * fields rather than changing the objects.
		 */
		private SvgGraphics(SvgGraphics other) {
			this.canvas = other.canvas;
			this.transform = new AffineTransform(other.transform);
			this.paint = other.paint;
			this.background = other.background;
			this.stroke = other.stroke;
			this.font = other.font;
			this.composite = other.composite;
			this.clip = other.clip;
			this.hints.putAll(other.hints);
		}

		/**
		 * Multiplies the composite's alpha by the paint colour's alpha. A composite of 0.5 and a
		 * colour with alpha 128 give 0.5 × 128/255 ≈ 0.251. A composite that is not an
		 * AlphaComposite, or a paint that is not a Color, contributes 1.
		 */
		private float alpha() {
			float alpha = 1f;
			if (composite instanceof AlphaComposite) {
				alpha = ((AlphaComposite) composite).getAlpha();
			}
			if (paint instanceof Color) {
				alpha *= ((Color) paint).getAlpha() / 255f;
			}
			return alpha;
		}

		/**
		 * A paint that is not a Color is written as plain black.
		 */
		private String paintColor() {
			return paint instanceof Color ? color((Color) paint) : "#000000";
		}

		/** The clip as an attribute (a nested clip path element is added first). */
		private String clipAttribute() {
			// The id is the element count before the clipPath is added. With 3 elements the id is
			// clip3, the clipPath becomes element 3 and the clipped element becomes element 4, so
			// in sequential drawing ids do not repeat. The path data gets no transform because the
			// clip is already in canvas coordinates.
			if (clip == null) {
				return "";
			}
			String id = "clip" + canvas.getElements().size();
			canvas.add("<clipPath id=\"" + id + "\"><path d=\"" + pathData(clip, null) + "\"/></clipPath>");
			return " clip-path=\"url(#" + id + ")\"";
		}

		/**
		 * Fully opaque painting writes no attribute; any other value is formatted by number, so an
		 * alpha of 0.25 writes 0.25.
		 */
		private String opacity(String attribute) {
			float alpha = alpha();
			return alpha >= 1f ? "" : " " + attribute + "=\"" + number(alpha) + "\"";
		}

		/**
		 * Anything fully transparent is dropped before any element, including a clipPath, is
		 * recorded.
		 */
		private boolean invisible() {
			return alpha() <= 0f;
		}

		public void draw(Shape shape) {
			if (invisible()) {
				return;
			}
			// Only a BasicStroke maps to SVG stroke attributes. Any other stroke is turned into
			// its outline in user space and filled, so the current transform is still applied
			// exactly once, in fill.
			if (!(stroke instanceof BasicStroke)) {
				fill(stroke.createStrokedShape(shape));
				return;
			}
			BasicStroke basic = (BasicStroke) stroke;
			// The square root of the determinant's magnitude is the transform's average scale.
			// scale(2,3) gives √6 ≈ 2.449, so a width of 1 is written as 2.449; a pure rotation
			// leaves the width unchanged.
			double scale = Math.sqrt(Math.abs(transform.getDeterminant()));
			StringBuilder sb = new StringBuilder("<path fill=\"none\" stroke=\"").append(paintColor()).append('"');
			sb.append(" stroke-width=\"").append(number(basic.getLineWidth() * scale)).append('"');
			// Butt caps and miter joins are the SVG defaults, so they write no attribute. A
			// BasicStroke with square caps writes stroke-linecap square.
			if (basic.getEndCap() != BasicStroke.CAP_BUTT) {
				sb.append(" stroke-linecap=\"").append(basic.getEndCap() == BasicStroke.CAP_ROUND ? "round" : "square").append('"');
			}
			if (basic.getLineJoin() != BasicStroke.JOIN_MITER) {
				sb.append(" stroke-linejoin=\"").append(basic.getLineJoin() == BasicStroke.JOIN_ROUND ? "round" : "bevel").append('"');
			}
			// Dash lengths are scaled by the same factor as the width.
			float[] dash = basic.getDashArray();
			if (dash != null && dash.length > 0) {
				sb.append(" stroke-dasharray=\"");
				for (int i = 0; i < dash.length; i++) {
					sb.append(i == 0 ? "" : ",").append(number(dash[i] * scale));
				}
				sb.append('"');
			}
			sb.append(opacity("stroke-opacity")).append(clipAttribute());
			// The path is appended last, after any clipPath that clipAttribute added, so its clip
			// reference points to an element already in the list.
			sb.append(" d=\"").append(pathData(shape, transform)).append("\"/>");
			canvas.add(sb.toString());
		}

		public void fill(Shape shape) {
			if (invisible()) {
				return;
			}
			// The Area is built in user space only to test for emptiness. The winding rule is read
			// from the original shape: even-odd writes fill-rule evenodd, while non-zero relies on
			// the SVG default.
			Area area = new Area(shape);
			String rule = "";
			PathIterator it = shape.getPathIterator(null);
			if (it.getWindingRule() == PathIterator.WIND_EVEN_ODD) {
				rule = " fill-rule=\"evenodd\"";
			}
			// An empty shape records nothing, except a Rectangle2D, which is recorded even with
			// zero size.
			if (area.isEmpty() && !(shape instanceof Rectangle2D)) {
				return;
			}
			canvas.add("<path fill=\"" + paintColor() + "\"" + rule + opacity("fill-opacity") + clipAttribute()
					+ " d=\"" + pathData(shape, transform) + "\"/>");
		}

		public void drawString(String text, float x, float y) {
			// Null or empty text, and fully transparent paint, record nothing.
			if (text == null || text.length() == 0 || invisible()) {
				return;
			}
			if (canvas.isTextAsShapes()) {
				// In text-as-shapes mode the glyph outlines at (x, y) are filled, so the output
				// needs no font to display; the transform is applied in fill.
				fill(font.createGlyphVector(getFontRenderContext(), text).getOutline(x, y));
				return;
			}
			double[] point = { x, y };
			// Only the anchor point is transformed. With translate(10, 20), a string at (5, 5) is
			// written at x 15, y 25. The font size is scaled like stroke widths, so 12 under
			// scale(2,2) becomes 24.
			transform.transform(point, 0, point, 0, 1);
			double size = font.getSize2D() * Math.sqrt(Math.abs(transform.getDeterminant()));
			// xml:space preserve keeps runs of spaces that SVG would otherwise collapse.
			StringBuilder sb = new StringBuilder("<text xml:space=\"preserve\" x=\"").append(number(point[0])).append("\" y=\"")
					.append(number(point[1])).append("\" font-family=\"").append(escape(font.getFamily()))
					.append("\" font-size=\"").append(number(size)).append('"');
			if (font.isBold()) {
				sb.append(" font-weight=\"bold\"");
			}
			if (font.isItalic()) {
				sb.append(" font-style=\"italic\"");
			}
			sb.append(" fill=\"").append(paintColor()).append('"').append(opacity("fill-opacity")).append(clipAttribute());
			sb.append('>').append(escape(text)).append("</text>");
			canvas.add(sb.toString());
		}

		public void drawString(String text, int x, int y) {
			drawString(text, (float) x, (float) y);
		}

		public void drawString(AttributedCharacterIterator iterator, int x, int y) {
			drawString(iterator, (float) x, (float) y);
		}

		/**
		 * Attributed text always becomes a filled outline laid out by TextLayout, whatever the
		 * text-as-shapes setting.
		 */
		public void drawString(AttributedCharacterIterator iterator, float x, float y) {
			fill(new TextLayout(iterator, getFontRenderContext()).getOutline(AffineTransform.getTranslateInstance(x, y)));
		}

		/**
		 * Glyph vectors are likewise recorded as filled outlines, never as text elements.
		 */
		public void drawGlyphVector(GlyphVector glyphs, float x, float y) {
			fill(glyphs.getOutline(x, y));
		}

		// ------------------------------------------------------------ images

		/** Records the image as an embedded PNG placed at the transformed rectangle. */
		private boolean image(Image image, AffineTransform at) {
			// A null image counts as drawn and records nothing. An image whose size is not yet
			// known (width or height 0 or less) returns false and records nothing.
			if (image == null) {
				return true;
			}
			int w = image.getWidth(null);
			int h = image.getHeight(null);
			if (w <= 0 || h <= 0) {
				return false;
			}
			BufferedImage buffered;
			// A BufferedImage is encoded as it is; any other image is first painted into an ARGB
			// buffer of the same size.
			if (image instanceof BufferedImage) {
				buffered = (BufferedImage) image;
			} else {
				buffered = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
				Graphics2D g = buffered.createGraphics();
				g.drawImage(image, 0, 0, null);
				g.dispose();
			}
			ByteArrayOutputStream png = new ByteArrayOutputStream();
			try {
				// The pixels are embedded as base64 PNG data in the element itself. A failed
				// encode returns false and records nothing.
				ImageIO.write(buffered, "png", png);
			} catch (IOException e) {
				return false;
			}
			// transform is concatenated with at, so at (placement and scaling in user space)
			// applies first. The getMatrix order m00, m10, m01, m11, m02, m12 is the a-to-f order
			// of SVG matrix(). Example: an identity transform with at = translate(5,7) gives
			// matrix(1 0 0 1 5 7).
			AffineTransform full = new AffineTransform(transform);
			full.concatenate(at);
			double[] m = new double[6];
			full.getMatrix(m);
			canvas.add("<image width=\"" + w + "\" height=\"" + h + "\" transform=\"matrix(" + number(m[0]) + " " + number(m[1]) + " "
					+ number(m[2]) + " " + number(m[3]) + " " + number(m[4]) + " " + number(m[5]) + ")\"" + opacity("opacity")
					+ clipAttribute() + " xlink:href=\"data:image/png;base64," + Base64.getEncoder().encodeToString(png.toByteArray()) + "\"/>");
			return true;
		}

		public boolean drawImage(Image img, AffineTransform xform, ImageObserver obs) {
			return image(img, xform == null ? new AffineTransform() : xform);
		}

		public void drawImage(BufferedImage img, BufferedImageOp op, int x, int y) {
			// The op is applied up front, and only the filtered result is recorded.
			BufferedImage filtered = op == null ? img : op.filter(img, null);
			image(filtered, AffineTransform.getTranslateInstance(x, y));
		}

		public void drawRenderedImage(RenderedImage img, AffineTransform xform) {
			if (img instanceof BufferedImage) {
				image((BufferedImage) img, xform == null ? new AffineTransform() : xform);
			}
		}

		public void drawRenderableImage(RenderableImage img, AffineTransform xform) {
			drawRenderedImage(img.createDefaultRendering(), xform);
		}

		public boolean drawImage(Image img, int x, int y, ImageObserver observer) {
			return image(img, AffineTransform.getTranslateInstance(x, y));
		}

		public boolean drawImage(Image img, int x, int y, int width, int height, ImageObserver observer) {
			// Returns true for a null image and false for one of unknown size, matching image().
			// The scale maps the image's own pixels onto the requested box: a 10 by 20 image drawn
			// 30 by 10 gets translate(x, y) and then scale(3, 0.5).
			int w = img == null ? 0 : img.getWidth(null);
			int h = img == null ? 0 : img.getHeight(null);
			if (w <= 0 || h <= 0) {
				return img == null;
			}
			AffineTransform at = AffineTransform.getTranslateInstance(x, y);
			at.scale((double) width / w, (double) height / h);
			return image(img, at);
		}

		public boolean drawImage(Image img, int x, int y, Color bgcolor, ImageObserver observer) {
			// The background rectangle is recorded before the image, so it lies beneath the image
			// in painting order.
			if (img != null && bgcolor != null) {
				fillWith(bgcolor, new Rectangle(x, y, img.getWidth(null), img.getHeight(null)));
			}
			return drawImage(img, x, y, observer);
		}

		public boolean drawImage(Image img, int x, int y, int width, int height, Color bgcolor, ImageObserver observer) {
			if (bgcolor != null) {
				fillWith(bgcolor, new Rectangle(x, y, width, height));
			}
			return drawImage(img, x, y, width, height, observer);
		}

		public boolean drawImage(Image img, int dx1, int dy1, int dx2, int dy2, int sx1, int sy1, int sx2, int sy2, ImageObserver observer) {
			return drawImage(img, dx1, dy1, dx2, dy2, sx1, sy1, sx2, sy2, null, observer);
		}

		public boolean drawImage(Image img, int dx1, int dy1, int dx2, int dy2, int sx1, int sy1, int sx2, int sy2, Color bgcolor, ImageObserver observer) {
			// A null image or an empty source rectangle reports success without drawing.
			if (img == null || sx2 == sx1 || sy2 == sy1) {
				return true;
			}
			int sw = Math.abs(sx2 - sx1);
			int sh = Math.abs(sy2 - sy1);
			// The source rectangle is cut out into its own ARGB image of sw by sh pixels, then
			// placed into the normalised destination box. Source (10,10)-(30,20) into
			// (0,0)-(40,40) makes a 20 by 10 part drawn at 0,0 and scaled to 40 by 40.
			BufferedImage part = new BufferedImage(sw, sh, BufferedImage.TYPE_INT_ARGB);
			Graphics2D g = part.createGraphics();
			g.drawImage(img, 0, 0, sw, sh, Math.min(sx1, sx2), Math.min(sy1, sy2), Math.max(sx1, sx2), Math.max(sy1, sy2), null);
			g.dispose();
			return drawImage(part, Math.min(dx1, dx2), Math.min(dy1, dy2), Math.abs(dx2 - dx1), Math.abs(dy2 - dy1), bgcolor, observer);
		}

		private void fillWith(Color color, Shape shape) {
			// Swaps the paint only for this one fill and restores it, so the caller's colour is
			// unchanged afterwards.
			Paint old = paint;
			paint = color;
			fill(shape);
			paint = old;
		}

		// ------------------------------------------------------------ primitives

		public void drawLine(int x1, int y1, int x2, int y2) {
			draw(new Line2D.Float(x1, y1, x2, y2));
		}

		public void fillRect(int x, int y, int width, int height) {
			fill(new Rectangle(x, y, width, height));
		}

		public void drawRect(int x, int y, int width, int height) {
			draw(new Rectangle(x, y, width, height));
		}

		public void clearRect(int x, int y, int width, int height) {
			// Clearing paints the background colour over the area; earlier elements stay in the
			// list beneath it.
			fillWith(background, new Rectangle(x, y, width, height));
		}

		public void drawRoundRect(int x, int y, int width, int height, int arcWidth, int arcHeight) {
			draw(new RoundRectangle2D.Float(x, y, width, height, arcWidth, arcHeight));
		}

		public void fillRoundRect(int x, int y, int width, int height, int arcWidth, int arcHeight) {
			fill(new RoundRectangle2D.Float(x, y, width, height, arcWidth, arcHeight));
		}

		public void drawOval(int x, int y, int width, int height) {
			draw(new Ellipse2D.Float(x, y, width, height));
		}

		public void fillOval(int x, int y, int width, int height) {
			fill(new Ellipse2D.Float(x, y, width, height));
		}

		public void drawArc(int x, int y, int width, int height, int startAngle, int arcAngle) {
			draw(new Arc2D.Float(x, y, width, height, startAngle, arcAngle, Arc2D.OPEN));
		}

		public void fillArc(int x, int y, int width, int height, int startAngle, int arcAngle) {
			// Filled arcs close as pie wedges to the centre, while drawn arcs stay open.
			fill(new Arc2D.Float(x, y, width, height, startAngle, arcAngle, Arc2D.PIE));
		}

		private static java.awt.geom.Path2D poly(int[] xPoints, int[] yPoints, int nPoints, boolean close) {
			java.awt.geom.Path2D.Float path = new java.awt.geom.Path2D.Float();
			// The first point starts the path and the rest extend it. With nPoints 0 the path is
			// empty, and fill then records nothing.
			for (int i = 0; i < nPoints; i++) {
				if (i == 0) {
					path.moveTo(xPoints[i], yPoints[i]);
				} else {
					path.lineTo(xPoints[i], yPoints[i]);
				}
			}
			if (close && nPoints > 0) {
				path.closePath();
			}
			return path;
		}

		public void drawPolyline(int[] xPoints, int[] yPoints, int nPoints) {
			draw(poly(xPoints, yPoints, nPoints, false));
		}

		public void drawPolygon(int[] xPoints, int[] yPoints, int nPoints) {
			draw(poly(xPoints, yPoints, nPoints, true));
		}

		public void fillPolygon(int[] xPoints, int[] yPoints, int nPoints) {
			fill(poly(xPoints, yPoints, nPoints, true));
		}

		public void copyArea(int x, int y, int width, int height, int dx, int dy) {
			throw new UnsupportedOperationException("An SVG canvas can not copy areas it has drawn");
		}

		// ------------------------------------------------------------ state

		public Graphics create() {
			// The copy shares the canvas, so its drawing lands in the same list, but its transform
			// and clip changes stay its own.
			return new SvgGraphics(this);
		}

		/**
		 * Nothing is held per instance that needs releasing, and a disposed graphics can still
		 * record.
		 */
		public void dispose() {
		}

		public boolean hit(Rectangle rect, Shape s, boolean onStroke) {
			// Tests in canvas space: the shape, stroked if asked, is mapped by the transform
			// before it is intersected with rect.
			Shape shape = onStroke ? stroke.createStrokedShape(s) : s;
			return transform.createTransformedShape(shape).intersects(rect);
		}

		public GraphicsConfiguration getDeviceConfiguration() {
			// Device and font-metric questions go to a graphics on a 1 by 1 ARGB image, since the
			// canvas has no device of its own.
			return SCRATCH.getDeviceConfiguration();
		}

		public void setComposite(Composite comp) {
			composite = comp;
		}

		public Composite getComposite() {
			return composite;
		}

		public void setPaint(Paint paint) {
			// A null paint is ignored, and the previous paint is kept.
			if (paint != null) {
				this.paint = paint;
			}
		}

		public Paint getPaint() {
			return paint;
		}

		public void setStroke(Stroke s) {
			stroke = s;
		}

		public Stroke getStroke() {
			return stroke;
		}

		public void setRenderingHint(RenderingHints.Key hintKey, Object hintValue) {
			hints.put(hintKey, hintValue);
		}

		public Object getRenderingHint(RenderingHints.Key hintKey) {
			return hints.get(hintKey);
		}

		public void setRenderingHints(Map<?, ?> map) {
			// Replaces all hints, whereas addRenderingHints merges into the existing ones.
			hints.clear();
			hints.putAll(map);
		}

		public void addRenderingHints(Map<?, ?> map) {
			hints.putAll(map);
		}

		public RenderingHints getRenderingHints() {
			// Returns a clone, so callers cannot change this graphics' hints through the returned
			// object.
			return (RenderingHints) hints.clone();
		}

		public void translate(int x, int y) {
			// Transform changes act in place and compose with the current transform.
			// translate(10,0) followed by scale(2,2) maps user point (1,1) to canvas point (12,2).
			transform.translate(x, y);
		}

		public void translate(double tx, double ty) {
			transform.translate(tx, ty);
		}

		public void rotate(double theta) {
			transform.rotate(theta);
		}

		public void rotate(double theta, double x, double y) {
			transform.rotate(theta, x, y);
		}

		public void scale(double sx, double sy) {
			transform.scale(sx, sy);
		}

		public void shear(double shx, double shy) {
			transform.shear(shx, shy);
		}

		public void transform(AffineTransform tx) {
			transform.concatenate(tx);
		}

		public void setTransform(AffineTransform tx) {
			transform = new AffineTransform(tx);
		}

		public AffineTransform getTransform() {
			return new AffineTransform(transform);
		}

		public void setBackground(Color color) {
			background = color;
		}

		public Color getBackground() {
			return background;
		}

		public FontRenderContext getFontRenderContext() {
			Object aa = hints.get(RenderingHints.KEY_TEXT_ANTIALIASING);
			// Identity transform, antialiasing taken from the text hint, and fractional metrics
			// always on.
			return new FontRenderContext(null, RenderingHints.VALUE_TEXT_ANTIALIAS_ON.equals(aa), true);
		}

		public Color getColor() {
			// Reports black when the paint is not a Color, matching what paintColor writes.
			return paint instanceof Color ? (Color) paint : Color.black;
		}

		public void setColor(Color c) {
			if (c != null) {
				paint = c;
			}
		}

		public void setPaintMode() {
			// Resets the composite to SrcOver, which also drops any extra alpha set through
			// setComposite.
			composite = AlphaComposite.SrcOver;
		}

		public void setXORMode(Color c1) {
			// SVG has no XOR painting: painting goes on in paint mode.
			setPaintMode();
		}

		public Font getFont() {
			return font;
		}

		public void setFont(Font font) {
			if (font != null) {
				this.font = font;
			}
		}

		public FontMetrics getFontMetrics(Font f) {
			// Metrics come from the scratch graphics, so they follow its default hints rather than
			// the ones set here.
			return SCRATCH.getFontMetrics(f);
		}

		// Clips are kept in canvas coordinates.

		public Rectangle getClipBounds() {
			Shape c = getClip();
			return c == null ? null : c.getBounds();
		}

		public Shape getClip() {
			// Maps the stored canvas-space clip back through the inverse of the current transform,
			// so the caller sees it in its present user space. After translate(10,10) and
			// clipRect(0,0,5,5), the stored clip is at (10,10) and getClip gives (0,0,5,5). A
			// transform that cannot be inverted, such as scale(0,1), reports no clip.
			if (clip == null) {
				return null;
			}
			try {
				return transform.createInverse().createTransformedShape(clip);
			} catch (java.awt.geom.NoninvertibleTransformException e) {
				return null;
			}
		}

		public void clipRect(int x, int y, int width, int height) {
			clip(new Rectangle(x, y, width, height));
		}

		public void setClip(int x, int y, int width, int height) {
			setClip(new Rectangle(x, y, width, height));
		}

		public void setClip(Shape shape) {
			// The shape is fixed in canvas space at the moment of the call; transforms applied
			// later do not move it.
			clip = shape == null ? null : transform.createTransformedShape(shape);
		}

		public void clip(Shape s) {
			Shape added = transform.createTransformedShape(s);
			if (clip == null) {
				clip = added;
			} else {
				// Clips only narrow: the new shape is intersected with the old one as Areas. A
				// disjoint pair yields an empty area, which still counts as a clip.
				Area area = new Area(clip);
				area.intersect(new Area(added));
				clip = area;
			}
		}
	}
}
