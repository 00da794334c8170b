/*
 * Gives the storyboard folder its model type, either at once through the repository constructor or
 * afterwards in the no-argument one.
 */
package icons;

/**
 * The project's storyboard folder (model type "WFScenarioContainer"): its children are the
 * storyboards (WFScenario elements), in the order the storyboard list shows them.
 */
public class ScenarioContainer extends ModelElement {

	public static final String MODEL_TYPE = "WFScenarioContainer";

	public ScenarioContainer() {
		setModelType(MODEL_TYPE);
	}

	public ScenarioContainer(ModelRepository repository) {
		super(MODEL_TYPE, repository);
	}
}
