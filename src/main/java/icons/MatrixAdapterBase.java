/*
 * Base for readers that turn a matrix diagram's UI model into MatrixUIData. The default always
 * returns null, so only overriding subclasses produce a matrix.
 */
package icons;

import com.vp.plugin.diagram.IMatrixDiagramUIModel;
import com.vp.plugin.model.IProject;

/**
 * Gives plug-ins the matrix of a matrix diagram as a {@link MatrixUIData}.
 * Subclasses read the matrices of the diagrams they know; this base knows none.
 */
abstract class MatrixAdapterBase {

	/** The matrix of the diagram, or null when the diagram holds no matrix this reader knows. */
	public MatrixUIData createMatrixDiagram(IMatrixDiagramUIModel model, IProject project) {
		return null;
	}
}
