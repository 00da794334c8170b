/*
 * An immutable pair of a diagram and an indent level, used as a content item. ModelItemExporter
 * casts content items back to this type to write the heading.
 */
package icons;

import com.vp.plugin.diagram.IDiagramUIModel;

/**
 * A diagram in the content of an exported document: it is written as a chapter at its indent
 * level (and listed in the table of contents).
 */
public class ModelItem2 implements ContentItem {

	private final IDiagramUIModel model;

	private final int indent;

	public ModelItem2(IDiagramUIModel model, int indent) {
		this.model = model;
		this.indent = indent;
	}

	/** The diagram. */
	public IDiagramUIModel getModel() {
		return model;
	}

	/** The indent level the diagram is written at. */
	public int getIndent() {
		return indent;
	}

	/**
	 * Prints as the diagram's name.
	 */
	public String toString() {
		return model.getName();
	}
}
