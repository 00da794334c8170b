/*
 * Template node whose options are filled in from outside. For each element it copies those options
 * into a new TableRenderer and lets that renderer write the element.
 */
package icons;

/**
 * Report template node that writes the procedures of an element as tables, laid out by its
 * options (read by {@link TableProcedureHandler}): one {@link TableRenderer} pass per element.
 */
public class TableProcedureState extends Condition2 {

	/**
	 * Read afresh on every call, so a change to an option applies to the next element written.
	 */
	final TableProcedureOptions options = new TableProcedureOptions();

	/** Writes nothing when showProcedure is FALSE; null or TRUE writes the tables. */
	@Override
	protected void renderElement(ExportContext out, ExecutionNode element, ConditionContext context, FilterOutput sink) {
		if (Boolean.FALSE.equals(options.getShowProcedure())) {
			return;
		}
		// A fresh renderer per element, so no setting carries over from the previous element.
		TableRenderer renderer = new TableRenderer();
		renderer.setTableWidth(options.getTableWidth());
		renderer.setShowRowBorder(options.getShowRowBorder());
		renderer.setShowColumnBorder(options.getShowColumnBorder());
		renderer.setName(options.getName());
		renderer.setShowName(options.isShowName());
		renderer.setIndentText(options.getIndentText());
		renderer.renderElement(out, element, context, sink);
	}
}
