/*
 * Fixes the model type to BPScriptTask in both constructors, either set directly or passed to
 * ModelElement along with the repository.
 */
package icons;

/**
 * The script type of a BPMN task: the process engine runs a script (model type "BPScriptTask").
 */
public class ScriptTask extends ModelElement {

	public static final String MODEL_TYPE = "BPScriptTask";

	public ScriptTask() {
		setModelType(MODEL_TYPE);
	}

	public ScriptTask(ModelRepository repository) {
		super(MODEL_TYPE, repository);
	}
}
