/*
 * Builds a MatrixLayout for a diagram. The order of calls matters: MatrixBuilder.build pads the
 * diagram's stored column widths first, so the widths read afterwards have an entry for every
 * column. Row heights are not padded and are passed as stored.
 */
package icons;

/**
 * Builds the layout of a matrix diagram for a generated table: the matrix its settings define,
 * worked out from the given repository (see {@link MatrixBuilder}), with the diagram's sizes.
 */
public final class MatrixLayoutFactory {

	private MatrixLayoutFactory() {
	}

	public static MatrixLayout build(MatrixDiagram diagram, ModelRepository repository) {
		MatrixData data = MatrixBuilder.build(diagram, diagram.getMatrixModel().getMatrixDefinition(), repository);
		return new MatrixLayout(data, diagram.getColumnWidths(), diagram.getRowHeights());
	}
}
