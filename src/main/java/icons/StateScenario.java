/*
 * Model element that joins one StateElement and one ScenarioElement through its state and scenario
 * properties, which are stored by the generic meta-model accessors. The typed getters return null
 * when the stored element is missing or of another type. getModelPropertyByName describes both
 * properties together with the model types they accept.
 */
package icons;

/**
 * Links a wireframe state to a storyboard scenario (model type "WFDStateScenario"): the scenario
 * shows the wireframe in that state. Both the state and the scenario list their state scenarios
 * in their "stateScenarios" property.
 */
public class StateScenario extends ModelElement {

	public static final String MODEL_TYPE = "WFDStateScenario";
	public static final String STATE = "state";
	public static final String SCENARIO = "scenario";

	public StateScenario() {
		setModelType(MODEL_TYPE);
	}

	public StateScenario(ModelRepository repository) {
		super(MODEL_TYPE, repository);
	}

	/** For the kinds of state scenario that have a model type of their own (storyboard frames). */
	protected StateScenario(String modelType, ModelRepository repository) {
		super(modelType, repository);
	}

	public StateElement getState() {
		ModelElement2 state = getModelPropertyAsMetaModelElement(STATE);
		// An element of another type in the state property reads as null here.
		return state instanceof StateElement ? (StateElement) state : null;
	}

	/** The wireframe state of the scenario seen as its classifier (what the wireframe editor opens). */
	public MetaClass getClassifier() {
		ModelElement2 state = getModelPropertyAsMetaModelElement(STATE);
		// Checks for MetaClass, not StateElement, so any MetaClass stored as state is returned
		// even where getState gives null.
		return state instanceof MetaClass ? (MetaClass) state : null;
	}

	public void setState(StateElement state) {
		setModelPropertyAsMetaModelElement(STATE, state);
	}

	public ScenarioElement getScenario() {
		ModelElement2 scenario = getModelPropertyAsMetaModelElement(SCENARIO);
		return scenario instanceof ScenarioElement ? (ScenarioElement) scenario : null;
	}

	public void setScenario(ScenarioElement scenario) {
		setModelPropertyAsMetaModelElement(SCENARIO, scenario);
	}

	@Override
	public ModelProperty getModelPropertyByName(String name) {
		if (STATE.equals(name)) {
			// The accepted type is written out as "WFDState", the same string as
			// StateElement.MODEL_TYPE.
			return new MetaModelElementProperty(this, STATE, "State", true, new String[] { "WFDState" });
		}
		if (SCENARIO.equals(name)) {
			return new MetaModelElementProperty(this, SCENARIO, "Scenario", true, new String[] { ScenarioElement.MODEL_TYPE });
		}
		return super.getModelPropertyByName(name);
	}
}
