/*
 * Fixes the shape's type string and stores an int show option; setting a different value marks the
 * figure modified, repeating the current one does nothing.
 */
package icons;

/**
 * The ArchiMate application component shape (type "ArchiMateApplicationComponent"), with its display options.
 */
public class ArchiMateApplicationComponentModel extends ClassFigure {
	private int showOption;

	public ArchiMateApplicationComponentModel() {
		super("ArchiMateApplicationComponent");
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
