/*
 * Renders a group's children through per-index sub-painters. draw wraps a copy of the incoming
 * graphics in a fresh Painter and asks it for the child painter at indices[j] for child j. Glyph
 * children get that painter itself, and other children get its Graphics2D.
 */
package icons;

import java.awt.Graphics2D;

/**
 * An element that renders each child through the child painter at its index.
 */
public class CompositeElement extends
		SvgGroupBase {

	private int[] indices = null;

	private Painter graphics = null;

	public CompositeElement(SvgPaintBase parent, Painter painter, int[] indices) {
		this(parent, indices);
		this.graphics = painter;
	}

	public CompositeElement(SvgPaintBase parent, int[] indices) {
		super(parent, null, true, null);
		this.indices = indices;
	}

	@Override
	public void draw(Graphics2D g, PaintContext2 context) {

		if (super.getChildren() == null) {

			return;
		}

		// Works on a copy, so state changes made by children stay off the caller's graphics; the
		// copy is disposed at the end.
		Graphics2D g2 = (Graphics2D) g.create();
		graphics = new Painter(g2);

		Painter gp = null;

		for (int j = 0; j < super.getChildren().length; j++) {

			SvgElement node = super.getChildren()[j];

			// indices must hold at least as many entries as there are children; a null child
			// painter skips that child.
			gp = graphics.child(indices[j]);
			if (gp != null) {
				if (node instanceof GlyphElement) {
					node.render(gp, context);
				} else {
					node.render(gp.getGraphics(), context);
				}
			}
		}

		if (gp != null) {
			gp.dispose();
		}

		g2.dispose();

	}

	/**
	 * @return the indices
	 */
	public int[] getIndices() {
		return indices;
	}

	/**
	 * @param indices
	 *            the indices to set
	 */
	public void setIndices(int[] indices) {
		this.indices = indices;
	}

	/**
	 * @return the painter
	 */
	public Painter getGraphics() {
		return graphics;
	}

}
