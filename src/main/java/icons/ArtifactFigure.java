/*
 * A figure for the "ArchiMateArtifact" shape that holds two int display settings.
 */
package icons;

/**
 * The ArchiMate artifact shape (type "ArchiMateArtifact"), with its display options.
 */
public class ArtifactFigure extends ClassFigure {
	private int showOption;
	private int shape;

	public ArtifactFigure() {
		super("ArchiMateArtifact");
	}

	public int getShowOption() {
		return showOption;
	}

	/**
	 * Both setters mark the figure modified only when the value actually changes.
	 */
	public void setShowOption(int showOption) {
		if (this.showOption != showOption) {
			this.showOption = showOption;
			markModified();
		}
	}

	/** How the element is drawn (e.g. as a box or as its icon). */
	public int getShape() {
		return shape;
	}

	public void setShape(int shape) {
		if (this.shape != shape) {
			this.shape = shape;
			markModified();
		}
	}
}
