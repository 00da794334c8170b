/*
 * Diagram holding an ordered list of template models, which TableOfContentsPresenter lists.
 * setTemplates replaces the whole list, and getTemplates hands out a copy.
 */
package icons;

import java.util.ArrayList;
import java.util.List;

/**
 * The diagram of a report designer project that shows its table of contents templates (diagram
 * type "TableOfContentsTemplates"); it is opened in template mode.
 */
public class TableOfContentsTemplates extends DiagramElement3 {

	public static final String DIAGRAM_TYPE = "TableOfContentsTemplates";

	private final List<TableOfContentsTemplateModel> templates = new ArrayList<TableOfContentsTemplateModel>();

	public TableOfContentsTemplates() {
		super(DIAGRAM_TYPE);
	}

	/** The templates shown, in order. */
	public TableOfContentsTemplateModel[] getTemplates() {
		// A new array on each call, so callers cannot change the list held here.
		return templates.toArray(new TableOfContentsTemplateModel[templates.size()]);
	}

	/** Shows the templates, in place of those shown before. */
	public void setTemplates(TableOfContentsTemplateModel[] newTemplates) {
		templates.clear();
		for (TableOfContentsTemplateModel template : newTemplates) {
			// Null entries are dropped, so {a, null, b} leaves two templates.
			if (template != null) {
				templates.add(template);
			}
		}
	}
}
