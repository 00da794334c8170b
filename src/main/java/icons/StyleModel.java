package icons;

import java.awt.geom.AffineTransform;

/**
 * Stored style of a drawn shape: its position in the style list, its kind and its transform.
 */
public class StyleModel {
	private int index;
	private int kind;
	private AffineTransform transform;

	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public int getKind() {
		return kind;
	}

	public void setKind(int kind) {
		this.kind = kind;
	}

	public AffineTransform getTransform() {
		return transform == null ? null : new AffineTransform(transform);
	}

	public void setTransform(AffineTransform transform) {
		this.transform = transform == null ? null : new AffineTransform(transform);
	}
}
