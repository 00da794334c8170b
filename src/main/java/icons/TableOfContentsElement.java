/*
 * Template node holding a title and a level count, which start at the template model's defaults;
 * each time it handles a source it adds one table of contents part carrying them.
 */
package icons;

/** Adds the table of contents to the export where the template places it; the source is not used. */
public class TableOfContentsElement extends Condition2 {

	private String title = TableOfContentsTemplateModel.DEFAULT_TITLE;
	private int levels = TableOfContentsTemplateModel.DEFAULT_LEVELS;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public int getLevels() {
		return levels;
	}

	public void setLevels(int levels) {
		this.levels = levels;
	}

	@Override
	public void handleSource(ExportContext out, Object source, ConditionContext context, FilterOutput sink) {
		// The part takes the values current at this call, so later setter calls do not change
		// parts already pushed.
		out.push(new TableOfContentsPart(title, levels));
	}
}
