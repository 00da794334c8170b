/*
 * createEditor asks each kind of row in turn: browse, wrapped combo, combo, then multi-line. It
 * takes the first factory that returns a row, and a plain text field row always ends the chain, so
 * the result is never null. Any kind of binding not claimed earlier ends up as a line of text.
 */
package icons;

/**
 * An editor row whose editor is several lines tall (the panels align its label to the top), and
 * the place that picks the row for a tagged value binding.
 */
public interface HandlerBuilder extends EditorRow {

	/**
	 * The row that edits the binding, by its kind: a referenced element (1), a yes/no or
	 * fixed-choice value, a choice (2), multi-line text (3), else a line of text.
	 *
	 * @param toolbarContext the panel's editor toolbar context; the rows take none
	 */
	static EditorRow createEditor(
		HandlerBinding item,
		Project project,
		ModelElement2 element,
		RowRegistry registry,
		Object toolbarContext,
		TransactionManager lookup,
		GraphicsResources graphicsResources,
		boolean editable,
		Disposer listener,
		HandlerFactory handlerFactory)
	{
		// Only the browse and multi-line rows are given the project and element, and only the two
		// combo rows and the multi-line row are given this factory.
		EditorRow row = BrowseRow.create(item, project, element, registry, lookup, editable);
		if (row == null) {
			row = WrappedComboRow.create2(item, registry, lookup, graphicsResources, editable, listener, handlerFactory);
		}
		if (row == null) {
			row = ComboRow.create(item, registry, lookup, graphicsResources, editable, listener, handlerFactory);
		}
		if (row == null) {
			row = MultiLineRow.create(item, project, element, registry, lookup, graphicsResources, editable, listener, handlerFactory);
		}
		if (row == null) {
			// Order matters: a binding that two factories could handle goes to the earlier one.
			row = new TextFieldRow(item, registry, graphicsResources, editable, listener);
		}
		return row;
	}
}
