/*
 * Fixes the shape's type string on ClassFigure and keeps an int show option, starting at 0; the
 * setter marks the figure modified only when the value really changes.
 */
package icons;

/**
 * The ArchiMate application collaboration shape (type "ArchiMateApplicationCollaboration"), with its display options.
 */
public class ArchiMateApplicationCollaborationModel extends ClassFigure {
	private int showOption;

	public ArchiMateApplicationCollaborationModel() {
		super("ArchiMateApplicationCollaboration");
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
