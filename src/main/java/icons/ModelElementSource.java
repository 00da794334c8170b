package icons;

/**
 * Supplies the model element an editor works on, asked at each use (so it follows the row's
 * current item).
 */
public interface ModelElementSource {
	ModelElement2 getModelElement();

	default ModelElement2 getElement() {
		return getModelElement();
	}
}
