package icons;

import java.awt.Component;

/**
 * Asks the editor bridge to import elements from a read drawing document into a project (see
 * ElementImporter): the window it is asked from, the project, the document, the title of the
 * import, the filter of the elements taken and the import options.
 */
public class ImportRequest {
	public Component owner;
	public DiagramProject project;
	public DiagramDocument document;
	public String title;
	public SelectionFilter filter;
	public ImportOptions options;
}
