/*
 * Adds only a constructor that passes true to DiagramDocumentBase; subclasses supply the rest.
 */
package icons;

/**
 * Writes the documentation body of a diagram that edits a model (such as a decision table): the
 * table of the model elements on it, each followed by the elements it holds.
 */
public abstract class ModelDocumentBase extends DiagramDocumentBase {
	protected ModelDocumentBase() {
		super(true);
	}
}
