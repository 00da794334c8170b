/*
 * Callback interface for export progress: setTotal receives the number of steps, and advance
 * receives the zero-based index of each finished step.
 */
package icons;

/** Shows how far an export has come: the number of steps it takes, and the step it has reached. */
public interface ExportProgress {

	void setTotal(int total);

	/** The export finished the step with the given index (0 for the first). */
	void advance(int step);
}
