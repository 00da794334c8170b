/*
 * Holds the shape and the model element a report writer is on, because writeBody takes no
 * arguments and reads them from the protected fields. writeShape sets both fields, and initialize
 * clears them between document parts. The table and section calls pass straight on to createTable,
 * writeParagraph and flush, which subclasses provide.
 */
package icons;

import com.vp.plugin.diagram.IShapeUIModel;
import com.vp.plugin.model.IModelElement;

/**
 * The base of the writers of report documents: it writes sections and tables (see
 * {@link TableFactory}), and writes the body of each shape given, knowing the shape and its model
 * element while it does.
 */
public abstract class DocumentWriterBase implements TableFactory {
	/** The model element whose body is being written, or null. */
	protected IModelElement modelElement;
	/** The shape that shows the model element being written, or null. */
	protected IShapeUIModel linkedElement;

	/** Writes a paragraph of text in the format. */
	public abstract void writeParagraph(String text, FormatOption option, ReportContext context);

	/** Writes out what the writer still holds. */
	public abstract void flush();

	/** Writes the body of the current model element. */
	public abstract void writeBody();

	/** Forgets the element of the previous shape, before a new document part is written. */
	public void initialize() {
		modelElement = null;
		linkedElement = null;
	}

	/** Writes the body of the shape's model element. */
	public void writeShape(IShapeUIModel child, IModelElement model, ReportContext currentContext) {
		// Both fields must be set before writeBody runs, since the subclass reads them there; the
		// context passed in is not used.
		linkedElement = child;
		modelElement = model;
		writeBody();
	}

	public TableCellWriter createWriter(int columns, ReportContext context) {
		return createTable(columns, context);
	}

	public void addSection(String title, FormatOption option, ReportContext context) {
		writeParagraph(title, option, context);
	}

	public void finish() {
		flush();
	}
}
