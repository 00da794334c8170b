/*
 * Gives the model type "PMDifficulty" to new elements made in a repository; it adds no properties
 * of its own.
 */
package icons;

/**
 * A difficulty level of the project management settings (model type "PMDifficulty"), kept in the
 * "PMDifficultyContainer" element.
 */
public class DifficultyElement extends ModelElement {

	public static final String MODEL_TYPE = "PMDifficulty"; //$NON-NLS-1$

	public DifficultyElement(ModelRepository repository) {
		super(MODEL_TYPE, repository);
	}
}
