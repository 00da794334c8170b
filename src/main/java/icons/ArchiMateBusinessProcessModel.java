/*
 * Fixes the shape's type string on ClassFigure and keeps a show option, initially 0; only a
 * changed value marks the figure modified.
 */
package icons;

/**
 * The ArchiMate business process shape (type "ArchiMateBusinessProcess"), with its display options.
 */
public class ArchiMateBusinessProcessModel extends ClassFigure {
	private int showOption;

	public ArchiMateBusinessProcessModel() {
		super("ArchiMateBusinessProcess");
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
