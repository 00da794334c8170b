/*
 * Both constructors set the type BPBusinessRuleTask: one through setModelType, the other by
 * passing it and a repository to ModelElement's constructor.
 */
package icons;

/**
 * The business rule type of a BPMN task: the task applies business rules (model type "BPBusinessRuleTask").
 */
public class BusinessRuleTask extends ModelElement {

	public static final String MODEL_TYPE = "BPBusinessRuleTask";

	public BusinessRuleTask() {
		setModelType(MODEL_TYPE);
	}

	public BusinessRuleTask(ModelRepository repository) {
		super(MODEL_TYPE, repository);
	}
}
