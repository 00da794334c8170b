/*
 * Makes a diagram command that first tells the editor's selection handler which layout variant to
 * use and then runs the base command's execution. Subclasses supply the variant's name.
 */
package icons;

/**
 * Command that lays out the selected shapes of an editable diagram (align, distribute, match
 * size...). Its name is the variant of the layout it applies (see SelectionHandler).
 */
abstract class LayoutCommand extends DiagramCommand {

	private final String layoutName;

	private final DiagramActionManager layoutActions;

	LayoutCommand(DiagramActionManager actions, String layoutName) {
		super(actions, true);
		this.layoutName = layoutName;
		this.layoutActions = actions;
	}

	/** Tells the editor's selection handler which layout to apply, then applies it. */
	protected void doExecute() {
		// The name is set before the base execution, so it is already in place when that runs.
		layoutActions.editor.getSelectionHandler().setLayout(layoutName);
		super.doExecute();
	}

	String getLayoutName() {
		return layoutName;
	}
}
