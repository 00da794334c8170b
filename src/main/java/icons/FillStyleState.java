/*
 * Renames the generic storage of ShapeModel as fill fields: each getter calls one of ShapeModel's
 * methods and every setter calls an overload of a.
 */
package icons;

import java.awt.Color;

/**
 * Stored fill of a drawn shape, kept for undo and syncing: its colour, kind, opacity and, for an
 * image fill (kind 0x5b), the state of the image. These are the colour, int, float and bounds
 * values of the shape state, under their own names, so the shape state edits undo them.
 */
public class FillStyleState extends ShapeModel {

	public Color getColor() {
		return c();
	}

	public void setColor(Color color) {
		// Java picks the overload of a by the static type of the argument, so each setter's call
		// is chosen by the type of the value it passes.
		a(color);
	}

	public int getKind() {
		return b();
	}

	public void setKind(int kind) {
		a(kind);
	}

	public float getOpacity() {
		return a();
	}

	public void setOpacity(float opacity) {
		a(opacity);
	}

	/** The state of the fill's image; null unless the fill is an image fill. */
	public BoundsModel getImageState() {
		return d();
	}

	public void setImageState(BoundsModel imageState) {
		a(imageState);
	}
}
