/*
 * Fixes the shape's type string on ClassFigure and keeps an int show option, initially 0; setting
 * a different value marks the figure modified.
 */
package icons;

/**
 * The ArchiMate business collaboration shape (type "ArchiMateBusinessCollaboration"), with its display options.
 */
public class ArchiMateBusinessCollaborationModel extends ClassFigure {
	private int showOption;

	public ArchiMateBusinessCollaborationModel() {
		super("ArchiMateBusinessCollaboration");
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
