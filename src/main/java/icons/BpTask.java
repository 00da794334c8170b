/*
 * Model element for a BPMN task. It stores each attribute under the string key held in its
 * constant: the task type and loop type as owned elements, the process type, status and start
 * quantity as integers, and three flags as booleans. Getters and setters pass through to the
 * element's typed property methods, so a getter and its setter must use the same key and type to
 * see each other's value. Only the start quantity has a fallback of its own. The no-argument
 * constructor sets only the model type; the other also places the element in a repository.
 */
package icons;

/**
 * A BPMN task (model type "BPTask"). Its task type (e.g. a "BPUserTask" element) and loop type
 * (e.g. a "BPStandardLoop" element) are owned elements whose model type says what they are; the
 * process type, status and start quantity are numbers, and three flags tell whether the task is
 * for compensation, suppresses join failure and enables instance compensation.
 */
public class BpTask extends ModelElement implements FlowObject {

	public static final String MODEL_TYPE = "BPTask";
	public static final String TASK_TYPE = "taskType";
	public static final String LOOP_TYPE = "loopType";
	public static final String PROCESS_TYPE = "processType";
	public static final String STATUS = "status";
	public static final String START_QUANTITY = "startQuantity";
	public static final String COMPENSATION = "compensation";
	public static final String SUPPRESS_JOIN_FAILURE = "suppressJoinFailure";
	public static final String ENABLE_INSTANCE_COMPENSATION = "enableInstanceCompensation";

	public BpTask() {
		setModelType(MODEL_TYPE);
	}

	public BpTask(ModelRepository repository) {
		super(MODEL_TYPE, repository);
	}

	public ModelElement2 getTaskType() {
		return getModelPropertyAsCompositeMetaModelElement(TASK_TYPE);
	}

	/**
	 * Stored as a composite property, so the task owns the given element, whose model type tells
	 * what kind of task it is.
	 */
	public void setTaskType(ModelElement2 taskType) {
		setModelPropertyAsCompositeMetaModelElement(TASK_TYPE, taskType);
	}

	public ModelElement2 getLoopType() {
		return getModelPropertyAsCompositeMetaModelElement(LOOP_TYPE);
	}

	public void setLoopType(ModelElement2 loopType) {
		setModelPropertyAsCompositeMetaModelElement(LOOP_TYPE, loopType);
	}

	public int getProcessType() {
		return getModelPropertyAsInt(PROCESS_TYPE);
	}

	public void setProcessType(int value) {
		setModelPropertyAsInt(PROCESS_TYPE, value);
	}

	public int getStatus() {
		return getModelPropertyAsInt(STATUS);
	}

	public void setStatus(int value) {
		setModelPropertyAsInt(STATUS, value);
	}

	/** How many tokens start the task; 1 unless set. */
	public int getStartQuantity() {
		ModelProperty property = super.getModelPropertyByName(START_QUANTITY);
		return property == null ? 1 : getModelPropertyAsInt(START_QUANTITY);
	}

	public void setStartQuantity(int value) {
		setModelPropertyAsInt(START_QUANTITY, value);
	}

	public boolean isCompensation() {
		return getModelPropertyAsBoolean(COMPENSATION);
	}

	public void setCompensation(boolean value) {
		setModelPropertyAsBoolean(COMPENSATION, value);
	}

	public boolean isSuppressJoinFailure() {
		return getModelPropertyAsBoolean(SUPPRESS_JOIN_FAILURE);
	}

	public void setSuppressJoinFailure(boolean value) {
		setModelPropertyAsBoolean(SUPPRESS_JOIN_FAILURE, value);
	}

	public boolean isEnableInstanceCompensation() {
		return getModelPropertyAsBoolean(ENABLE_INSTANCE_COMPENSATION);
	}

	public void setEnableInstanceCompensation(boolean value) {
		setModelPropertyAsBoolean(ENABLE_INSTANCE_COMPENSATION, value);
	}
}
