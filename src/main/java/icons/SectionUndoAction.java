/*
 * Refresh step of an undo: it holds the section container and, when it runs, lays the container
 * out and then repaints its content.
 */
package icons;

/**
 * Undo step for showing or hiding the header or footer of a section shape. The flag and the
 * shape's size on the node are undone by their own steps (which the shape applies as they come);
 * this step then lays the shape out again and repaints it after undo and redo.
 */
public class SectionUndoAction extends RefreshUndoItem {
	private final SectionContainer section;

	public SectionUndoAction(SectionContainer section) {
		super("Show section header or footer");
		this.section = section;
	}

	protected void refresh() {
		// Layout comes first so that the repaint draws the content at its new size.
		section.doLayout();
		section.repaintContent();
	}
}
