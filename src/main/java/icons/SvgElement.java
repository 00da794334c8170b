/*
 * Base for painted SVG elements. The constructor reads the opacity attribute and adds the new
 * element to a group parent, so children join in construction order, which is also the painting
 * order. render wraps the subclass's draw with a visibility check, a culling check, the element's
 * transform and a combined opacity, and restores the graphics state afterwards. parseColor turns
 * SVG color text into a Color, and SvgPaintBase also uses it for the fill attribute. getBounds and
 * contains work in the parent's coordinate space.
 */
package icons;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Composite;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;
import java.util.HashMap;
import java.util.Map;

import org.w3c.dom.Element;

/**
 * An element of an SVG drawing that paints itself: it lies in a parent (and joins the parent's
 * children when the parent is a group), may be hidden, and has its own transform and opacity.
 * {@link #render} applies those around {@link #draw}, on the graphics it is given, and restores
 * them afterwards.
 */
public abstract class SvgElement extends SvgPaintBase {

	/**
	 * Lookup table for parseColor, used after the value is trimmed and lowercased; a name that is
	 * not here gives null.
	 */
	private static final Map<String, Color> NAMED_COLORS = new HashMap<String, Color>();
	static {
		NAMED_COLORS.put("black", Color.BLACK);
		NAMED_COLORS.put("white", Color.WHITE);
		NAMED_COLORS.put("red", new Color(255, 0, 0));
		NAMED_COLORS.put("green", new Color(0, 128, 0));
		NAMED_COLORS.put("lime", new Color(0, 255, 0));
		NAMED_COLORS.put("blue", new Color(0, 0, 255));
		NAMED_COLORS.put("yellow", new Color(255, 255, 0));
		NAMED_COLORS.put("cyan", new Color(0, 255, 255));
		NAMED_COLORS.put("aqua", new Color(0, 255, 255));
		NAMED_COLORS.put("magenta", new Color(255, 0, 255));
		NAMED_COLORS.put("fuchsia", new Color(255, 0, 255));
		NAMED_COLORS.put("gray", new Color(128, 128, 128));
		NAMED_COLORS.put("grey", new Color(128, 128, 128));
		NAMED_COLORS.put("silver", new Color(192, 192, 192));
		NAMED_COLORS.put("maroon", new Color(128, 0, 0));
		NAMED_COLORS.put("olive", new Color(128, 128, 0));
		NAMED_COLORS.put("navy", new Color(0, 0, 128));
		NAMED_COLORS.put("purple", new Color(128, 0, 128));
		NAMED_COLORS.put("teal", new Color(0, 128, 128));
		NAMED_COLORS.put("orange", new Color(255, 165, 0));
		// Fully transparent black, so "transparent" gives a Color, while "none" gives null.
		NAMED_COLORS.put("transparent", new Color(0, 0, 0, 0));
	}

	/**
	 * The same object goes to the superclass as the context, so fills are inherited along the same
	 * chain as the parent links.
	 */
	private final SvgPaintBase parent;
	private boolean visible;
	/**
	 * Null means the element has no transform of its own, and render then leaves g's transform as
	 * it is.
	 */
	private AffineTransform transform;
	/**
	 * A value of 1 paints unchanged; render skips the element at 0 or below.
	 */
	private float opacity = 1f;

	public SvgElement(SvgPaintBase parent, Element node, boolean visible) {
		super(node, parent);
		this.parent = parent;
		this.visible = visible;
		// getAttribute gives an empty string for a missing attribute, so only an opacity that is
		// present is parsed.
		if (node != null && node.getAttribute("opacity").length() > 0) {
			try {
				opacity = Float.parseFloat(node.getAttribute("opacity").trim());
			}
			catch (NumberFormatException e) {
				ErrorLogger.warn("invalid opacity " + node.getAttribute("opacity"));
			}
		}
		// The element adds itself here, so callers need not add it again; addChild drops
		// duplicates in any case.
		if (parent instanceof SvgGroupBase) {
			((SvgGroupBase) parent).addChild(this);
		}
	}

	/** Paints the element (its own transform and opacity are in force). */
	public abstract void draw(Graphics2D g, PaintContext2 context);

	/** The bounds of what the element paints, in its parent's space; null when it has none. */
	public abstract Rectangle2D getBounds();

	/** The bounds the element takes in a layout; its painted bounds unless it says otherwise. */
	public Rectangle2D getLogicalBounds() {
		return getBounds();
	}

	/**
	 * Tests against the bounding rectangle only, so a point in a corner of the box but outside a
	 * round shape still counts; an element with no bounds never contains a point.
	 */
	public boolean contains(double x, double y) {
		Rectangle2D bounds = getBounds();
		return bounds != null && bounds.contains(x, y);
	}

	public boolean isLeaf() {
		return true;
	}

	/**
	 * Paints the element when it is visible, within the painted area, and not fully transparent:
	 * applies its transform and opacity on g, draws, then puts g's transform and composite back.
	 */
	public void render(Graphics2D g, PaintContext2 context) {
		if (!visible || opacity <= 0f) {
			return;
		}
		// Culls before any graphics state is touched; getBounds is in the parent's space, which
		// matches g's transform at this point.
		if (context != null && !context.isVisible(getBounds())) {
			return;
		}
		// Saved before any change so that the finally block restores g even when draw throws.
		AffineTransform oldTransform = g.getTransform();
		Composite oldComposite = g.getComposite();
		try {
			// transform concatenates onto g's current transform, so the transforms of nested
			// groups compose.
			if (transform != null) {
				g.transform(transform);
			}
			// Example: opacity 0.5 in a context at 0.8 gives 0.4; under an existing AlphaComposite
			// of 0.5 it becomes 0.2.
			float alpha = opacity * (context != null ? context.getOpacity() : 1f);
			// At 1 the existing composite is left in place, so an outer group's alpha still
			// applies to this element.
			if (alpha < 1f) {
				if (oldComposite instanceof AlphaComposite) {
					alpha *= ((AlphaComposite) oldComposite).getAlpha();
				}
				g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, alpha));
			}
			draw(g, context);
		}
		finally {
			g.setTransform(oldTransform);
			g.setComposite(oldComposite);
		}
	}

	public SvgPaintBase getParent() {
		return parent;
	}

	public boolean isVisible() {
		return visible;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public AffineTransform getTransform() {
		return transform;
	}

	public void setTransform(AffineTransform transform) {
		this.transform = transform;
	}

	public float getOpacity() {
		return opacity;
	}

	public void setOpacity(float opacity) {
		this.opacity = opacity;
	}

	/**
	 * Reads an SVG color: "#rgb", "#rrggbb", "rgb(r, g, b)" (numbers or percentages) or a basic
	 * color name. "none", an empty value and anything unreadable give null.
	 */
	public static Color parseColor(String value) {
		if (value == null) {
			return null;
		}
		String v = value.trim().toLowerCase();
		if (v.length() == 0 || v.equals("none")) {
			return null;
		}
		try {
			if (v.startsWith("#")) {
				String hex = v.substring(1);
				if (hex.length() == 3) {
					// The short form doubles each digit: "#f80" becomes "ff8800".
					hex = "" + hex.charAt(0) + hex.charAt(0) + hex.charAt(1) + hex.charAt(1) + hex.charAt(2) + hex.charAt(2);
				}
				if (hex.length() != 6) {
					return null;
				}
				// Color(int) takes the low 24 bits as RGB, so the result is opaque.
				return new Color(Integer.parseInt(hex, 16));
			}
			if (v.startsWith("rgb(") && v.endsWith(")")) {
				String[] parts = v.substring(4, v.length() - 1).split(",");
				if (parts.length != 3) {
					return null;
				}
				int[] rgb = new int[3];
				for (int i = 0; i < 3; i++) {
					String part = parts[i].trim();
					// A percentage is scaled to 0..255, so "50%" gives 127.5; the value is then
					// clamped and rounded, so 127.5 gives 128 and 300 gives 255.
					double n = part.endsWith("%") ? Double.parseDouble(part.substring(0, part.length() - 1)) * 255 / 100
							: Double.parseDouble(part);
					rgb[i] = (int) Math.round(Math.max(0, Math.min(255, n)));
				}
				return new Color(rgb[0], rgb[1], rgb[2]);
			}
		}
		catch (NumberFormatException e) {
			return null;
		}
		// Any other value, including an "rgb(" value without the closing parenthesis, is looked up
		// as a name.
		return NAMED_COLORS.get(v);
	}
}
