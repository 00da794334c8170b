/*
 * Creates elements of the fixed model type in the given repository and adds nothing else to
 * ModelElement.
 */
package icons;

/**
 * A phase of the project management settings (model type "PMPhase"), kept in the
 * "PMPhaseContainer" element.
 */
public class PhaseElement extends ModelElement {

	public static final String MODEL_TYPE = "PMPhase"; //$NON-NLS-1$

	public PhaseElement(ModelRepository repository) {
		super(MODEL_TYPE, repository);
	}
}
