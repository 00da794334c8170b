package icons;

/**
 * A discipline of the project management settings (model type "PMDiscipline"), kept in the
 * "PMDisciplineContainer" element.
 */
public class DisciplineElement extends ModelElement {

	public static final String MODEL_TYPE = "PMDiscipline"; //$NON-NLS-1$

	public DisciplineElement(ModelRepository repository) {
		super(MODEL_TYPE, repository);
	}
}
