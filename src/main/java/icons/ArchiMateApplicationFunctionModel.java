/*
 * Fixes the shape's type string on ClassFigure and keeps a show option, initially 0, whose setter
 * marks the figure modified only on change.
 */
package icons;

/**
 * The ArchiMate application function shape (type "ArchiMateApplicationFunction"), with its display options.
 */
public class ArchiMateApplicationFunctionModel extends ClassFigure {
	private int showOption;

	public ArchiMateApplicationFunctionModel() {
		super("ArchiMateApplicationFunction");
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
