/*
 * Fixes the shape's type string and stores an int show option, initially 0; only a changed value
 * marks the figure modified.
 */
package icons;

/**
 * The ArchiMate application interaction shape (type "ArchiMateApplicationInteraction"), with its display options.
 */
public class ArchiMateApplicationInteractionModel extends ClassFigure {
	private int showOption;

	public ArchiMateApplicationInteractionModel() {
		super("ArchiMateApplicationInteraction");
	}

	public int getShowOption() {
		return showOption;
	}

	public void setShowOption(int showOption) {
		if (this.showOption != showOption) {
			this.showOption = showOption;
			markModified();
		}
	}
}
