package icons;

/**
 * A model (model type "Model"): an element that groups other elements of the project the way a
 * package does, and that can be shown, with its details, as a selection in the project browser.
 * {@link Model} is the implementation.
 */
public interface SelectionDetails extends ModelElement2 {
}
