/*
 * An immutable pair of a drawing scale and an editable flag, set once in the constructor.
 */
package icons;

/**
 * How an element preview is drawn: its scale and whether the user may edit through it.
 */
public class PreviewOptions {
	private final double scale;
	private final boolean editable;

	public PreviewOptions(double scale, boolean editable) {
		this.scale = scale;
		this.editable = editable;
	}

	public double getScale() {
		return scale;
	}

	public boolean isEditable() {
		return editable;
	}
}
