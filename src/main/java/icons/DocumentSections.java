/*
 * Each writeSections call builds a fresh DocumentContainer from the diagram's shapes, so no state
 * is kept between diagrams. The only setting is withChildren, fixed per instance.
 */
package icons;

import com.vp.plugin.diagram.IDiagramUIModel;

/**
 * The sections written for the flow items of a diagram: the table of the model elements on it.
 * Subclasses for diagrams whose elements hold parts (entities and their columns) list those too.
 */
public class DocumentSections {
	/** Whether each element is followed by its children in the table. */
	private final boolean withChildren;

	public DocumentSections() {
		this(false);
	}

	/**
	 * Protected, so only subclasses can turn listing of children on.
	 */
	protected DocumentSections(boolean withChildren) {
		this.withChildren = withChildren;
	}

	public void writeSections(DocumentHtmlWriter writer, IDiagramUIModel diagram, HtmlTable2 context) {
		DocumentContainer container = new DocumentContainer();
		container.addAll(diagram, context, withChildren);
		container.write(writer, context);
	}
}
