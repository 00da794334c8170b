/*
 * Fixes the shape's type string on ClassFigure and keeps a show option, initially 0, whose setter
 * marks the figure modified only on change.
 */
package icons;

/**
 * The ArchiMate business function shape (type "ArchiMateBusinessFunction"), with its display options.
 */
public class ArchiMateBusinessFunctionModel extends ClassFigure {
	private int showOption;

	public ArchiMateBusinessFunctionModel() {
		super("ArchiMateBusinessFunction");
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
