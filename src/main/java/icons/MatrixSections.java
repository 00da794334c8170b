/*
 * Document sections of a matrix diagram, built with the true flag of DocumentSections.
 */
package icons;

/**
 * The sections of a matrix diagram's document: each element of the matrix is followed by the
 * elements it holds.
 */
public class MatrixSections extends DocumentSections {
	public MatrixSections() {
		super(true);
	}
}
