/*
 * Holds a single int show option for the shape.
 */
package icons;

/**
 * The ArchiMate constraint shape (type "ArchiMateConstraint"), with its display options.
 */
public class ConstraintModel extends ClassFigure {
	private int showOption;

	public ConstraintModel() {
		super("ArchiMateConstraint");
	}

	public int getShowOption() {
		return showOption;
	}

	public void setShowOption(int showOption) {
		// Setting the current value again does nothing, so markModified is called only on a real
		// change.
		if (this.showOption != showOption) {
			this.showOption = showOption;
			markModified();
		}
	}
}
