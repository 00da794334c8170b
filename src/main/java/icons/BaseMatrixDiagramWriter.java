/*
 * Calls createSections once per writeMatrix and hands the output, the diagram and the table
 * context to the sections it returns.
 */
package icons;

import com.vp.plugin.diagram.IDiagramUIModel;
import com.vp.plugin.model.IProject;

/**
 * Writes the body of a matrix diagram through the sections the subclass makes.
 */
public abstract class BaseMatrixDiagramWriter {

	protected abstract MatrixSections createSections();

	public void writeMatrix(IDiagramUIModel matrixDiagram, HtmlTable2 context, IProject project, DocumentHtmlWriter output) {
		createSections().writeSections(output, matrixDiagram, context);
	}
}
