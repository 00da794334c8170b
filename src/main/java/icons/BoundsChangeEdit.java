/*
 * Undo entry for moving or resizing a figure, built on DiagramElementChangeEdit.
 */
package icons;

/**
 * Undo of moving or resizing a figure; see DiagramElementChangeEdit.
 */
public class BoundsChangeEdit extends DiagramElementChangeEdit {
	public BoundsChangeEdit(ClassFigure figure) {
		super(figure);
	}
}
