/*
 * Forwards every Graphics2D call unchanged to one wrapped graphics, and keeps a lazily filled,
 * index-sorted set of child painters, each owning its own copy of that graphics. Callers pass the
 * root painter down, call child(i) for each part they paint, and finally call dispose on the root,
 * which releases all the children before the wrapped graphics. A child's copy is taken the first
 * time its index is asked for, so it starts from the parent's state at that moment; later changes
 * on the parent do not reach an existing child.
 */
package icons;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.util.Map;
import java.util.TreeMap;

/**
 * Graphics that paint through another Graphics2D, with child painters: each child paints through
 * its own copy of these graphics (made when first asked for), so a child's changes to the
 * transform, clip or color stay its own. A composite element paints each of its children through
 * the child painter at the child's index; a negative index has no painter.
 */
public class Painter extends Graphics2D {

	/**
	 * Every forwarded call below goes to this object, and dispose releases it after the children.
	 */
	private final Graphics2D graphics;
	/**
	 * The TreeMap keeps children in ascending index order, so dispose walks them from the lowest
	 * index up; only child() adds entries.
	 */
	private final Map<Integer, Painter> children = new TreeMap<Integer, Painter>();

	public Painter(Graphics2D graphics) {
		this.graphics = graphics;
	}

	/** The graphics this painter paints through. */
	public Graphics2D getGraphics() {
		// Returns the wrapped graphics itself, so changes made on it show through this painter as
		// well.
		return graphics;
	}

	/** The child painter at the index, made on first use; null for a negative index. */
	public Painter child(int index) {
		// A negative index makes no copy and stores nothing, so callers must handle the null.
		if (index < 0) {
			return null;
		}
		// A second call for the same index returns the same painter, so its accumulated transform,
		// clip and color carry over between calls.
		Painter child = children.get(index);
		if (child == null) {
			// The copy reflects the parent's state now: if the parent was translated by (10, 0)
			// before child(0) is first called, child 0 starts translated by (10, 0), and a later
			// translate on the parent leaves child 0 where it was.
			child = new Painter((Graphics2D) graphics.create());
			children.put(index, child);
		}
		return child;
	}

	/**
	 * Unlike child, the new painter is not stored in the child map, so this painter's dispose
	 * never reaches it; whoever calls create must dispose it.
	 */
	public Graphics create() {
		return new Painter((Graphics2D) graphics.create());
	}

	/** Disposes the child painters, then the graphics. */
	public void dispose() {
		// Each child disposes its own children recursively, so one call on the root releases the
		// whole painter tree.
		for (Painter child : children.values()) {
			child.dispose();
		}
		// Clearing drops the disposed children, so a later child(i) makes a fresh copy instead of
		// returning a disposed one.
		children.clear();
		graphics.dispose();
	}

	/**
	 * From here on each method only forwards; all state (transform, paint, stroke, clip, font,
	 * hints) lives in the wrapped graphics, not in the painter.
	 */
	public void scale(double a0, double a1) {
		graphics.scale(a0, a1);
	}

	public void fill(java.awt.Shape a0) {
		graphics.fill(a0);
	}

	public void transform(java.awt.geom.AffineTransform a0) {
		graphics.transform(a0);
	}

	public void rotate(double a0, double a1, double a2) {
		graphics.rotate(a0, a1, a2);
	}

	public void rotate(double a0) {
		graphics.rotate(a0);
	}

	/**
	 * Results of the forwarded calls, like this hit test, are returned exactly as the wrapped
	 * graphics gives them.
	 */
	public boolean hit(java.awt.Rectangle a0, java.awt.Shape a1, boolean a2) {
		return graphics.hit(a0, a1, a2);
	}

	/**
	 * Getters read the wrapped graphics, so they also reflect changes made directly through
	 * getGraphics.
	 */
	public java.awt.Paint getPaint() {
		return graphics.getPaint();
	}

	public void setPaint(java.awt.Paint a0) {
		graphics.setPaint(a0);
	}

	public void draw(java.awt.Shape a0) {
		graphics.draw(a0);
	}

	public boolean drawImage(java.awt.Image a0, java.awt.geom.AffineTransform a1, java.awt.image.ImageObserver a2) {
		return graphics.drawImage(a0, a1, a2);
	}

	public void drawImage(java.awt.image.BufferedImage a0, java.awt.image.BufferedImageOp a1, int a2, int a3) {
		graphics.drawImage(a0, a1, a2, a3);
	}

	public void drawRenderedImage(java.awt.image.RenderedImage a0, java.awt.geom.AffineTransform a1) {
		graphics.drawRenderedImage(a0, a1);
	}

	public void drawRenderableImage(java.awt.image.renderable.RenderableImage a0, java.awt.geom.AffineTransform a1) {
		graphics.drawRenderableImage(a0, a1);
	}

	public void drawString(String a0, float a1, float a2) {
		graphics.drawString(a0, a1, a2);
	}

	public void drawString(String a0, int a1, int a2) {
		graphics.drawString(a0, a1, a2);
	}

	public void drawString(java.text.AttributedCharacterIterator a0, float a1, float a2) {
		graphics.drawString(a0, a1, a2);
	}

	public void drawString(java.text.AttributedCharacterIterator a0, int a1, int a2) {
		graphics.drawString(a0, a1, a2);
	}

	public void drawGlyphVector(java.awt.font.GlyphVector a0, float a1, float a2) {
		graphics.drawGlyphVector(a0, a1, a2);
	}

	public java.awt.GraphicsConfiguration getDeviceConfiguration() {
		return graphics.getDeviceConfiguration();
	}

	public void setComposite(java.awt.Composite a0) {
		graphics.setComposite(a0);
	}

	public void setStroke(java.awt.Stroke a0) {
		graphics.setStroke(a0);
	}

	public void setRenderingHint(java.awt.RenderingHints.Key a0, Object a1) {
		graphics.setRenderingHint(a0, a1);
	}

	public Object getRenderingHint(java.awt.RenderingHints.Key a0) {
		return graphics.getRenderingHint(a0);
	}

	/**
	 * The raw Map matches the Graphics2D signature and is handed over as is.
	 */
	public void setRenderingHints(java.util.Map a0) {
		graphics.setRenderingHints(a0);
	}

	public void addRenderingHints(java.util.Map a0) {
		graphics.addRenderingHints(a0);
	}

	public java.awt.RenderingHints getRenderingHints() {
		return graphics.getRenderingHints();
	}

	public void translate(double a0, double a1) {
		graphics.translate(a0, a1);
	}

	public void translate(int a0, int a1) {
		graphics.translate(a0, a1);
	}

	public void shear(double a0, double a1) {
		graphics.shear(a0, a1);
	}

	public void setTransform(java.awt.geom.AffineTransform a0) {
		graphics.setTransform(a0);
	}

	public java.awt.geom.AffineTransform getTransform() {
		return graphics.getTransform();
	}

	public java.awt.Composite getComposite() {
		return graphics.getComposite();
	}

	public void setBackground(java.awt.Color a0) {
		graphics.setBackground(a0);
	}

	public java.awt.Color getBackground() {
		return graphics.getBackground();
	}

	public java.awt.Stroke getStroke() {
		return graphics.getStroke();
	}

	public void clip(java.awt.Shape a0) {
		graphics.clip(a0);
	}

	public java.awt.font.FontRenderContext getFontRenderContext() {
		return graphics.getFontRenderContext();
	}

	public void setColor(java.awt.Color a0) {
		graphics.setColor(a0);
	}

	public java.awt.Color getColor() {
		return graphics.getColor();
	}

	public void fillRect(int a0, int a1, int a2, int a3) {
		graphics.fillRect(a0, a1, a2, a3);
	}

	public boolean drawImage(java.awt.Image a0, int a1, int a2, int a3, int a4, int a5, int a6, int a7, int a8, java.awt.image.ImageObserver a9) {
		return graphics.drawImage(a0, a1, a2, a3, a4, a5, a6, a7, a8, a9);
	}

	public boolean drawImage(java.awt.Image a0, int a1, int a2, java.awt.image.ImageObserver a3) {
		return graphics.drawImage(a0, a1, a2, a3);
	}

	public boolean drawImage(java.awt.Image a0, int a1, int a2, java.awt.Color a3, java.awt.image.ImageObserver a4) {
		return graphics.drawImage(a0, a1, a2, a3, a4);
	}

	public boolean drawImage(java.awt.Image a0, int a1, int a2, int a3, int a4, java.awt.image.ImageObserver a5) {
		return graphics.drawImage(a0, a1, a2, a3, a4, a5);
	}

	public boolean drawImage(java.awt.Image a0, int a1, int a2, int a3, int a4, int a5, int a6, int a7, int a8, java.awt.Color a9, java.awt.image.ImageObserver a10) {
		return graphics.drawImage(a0, a1, a2, a3, a4, a5, a6, a7, a8, a9, a10);
	}

	public boolean drawImage(java.awt.Image a0, int a1, int a2, int a3, int a4, java.awt.Color a5, java.awt.image.ImageObserver a6) {
		return graphics.drawImage(a0, a1, a2, a3, a4, a5, a6);
	}

	public void clipRect(int a0, int a1, int a2, int a3) {
		graphics.clipRect(a0, a1, a2, a3);
	}

	public java.awt.Font getFont() {
		return graphics.getFont();
	}

	public java.awt.FontMetrics getFontMetrics(java.awt.Font a0) {
		return graphics.getFontMetrics(a0);
	}

	public void drawLine(int a0, int a1, int a2, int a3) {
		graphics.drawLine(a0, a1, a2, a3);
	}

	public void drawPolygon(int[] a0, int[] a1, int a2) {
		graphics.drawPolygon(a0, a1, a2);
	}

	public void fillPolygon(int[] a0, int[] a1, int a2) {
		graphics.fillPolygon(a0, a1, a2);
	}

	public java.awt.Rectangle getClipBounds() {
		return graphics.getClipBounds();
	}

	public void setPaintMode() {
		graphics.setPaintMode();
	}

	public void setXORMode(java.awt.Color a0) {
		graphics.setXORMode(a0);
	}

	public void setFont(java.awt.Font a0) {
		graphics.setFont(a0);
	}

	public void setClip(int a0, int a1, int a2, int a3) {
		graphics.setClip(a0, a1, a2, a3);
	}

	public void setClip(java.awt.Shape a0) {
		graphics.setClip(a0);
	}

	public java.awt.Shape getClip() {
		return graphics.getClip();
	}

	public void copyArea(int a0, int a1, int a2, int a3, int a4, int a5) {
		graphics.copyArea(a0, a1, a2, a3, a4, a5);
	}

	public void clearRect(int a0, int a1, int a2, int a3) {
		graphics.clearRect(a0, a1, a2, a3);
	}

	public void drawRoundRect(int a0, int a1, int a2, int a3, int a4, int a5) {
		graphics.drawRoundRect(a0, a1, a2, a3, a4, a5);
	}

	public void fillRoundRect(int a0, int a1, int a2, int a3, int a4, int a5) {
		graphics.fillRoundRect(a0, a1, a2, a3, a4, a5);
	}

	public void drawOval(int a0, int a1, int a2, int a3) {
		graphics.drawOval(a0, a1, a2, a3);
	}

	public void fillOval(int a0, int a1, int a2, int a3) {
		graphics.fillOval(a0, a1, a2, a3);
	}

	public void drawArc(int a0, int a1, int a2, int a3, int a4, int a5) {
		graphics.drawArc(a0, a1, a2, a3, a4, a5);
	}

	public void fillArc(int a0, int a1, int a2, int a3, int a4, int a5) {
		graphics.fillArc(a0, a1, a2, a3, a4, a5);
	}

	public void drawPolyline(int[] a0, int[] a1, int a2) {
		graphics.drawPolyline(a0, a1, a2);
	}
}
