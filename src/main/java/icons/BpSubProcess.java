/*
 * Model element for a BPMN sub-process. It stores each attribute under the string key held in its
 * constant: the sub-process type and loop type as owned elements, the process type, status and
 * start quantity as integers, and four flags as booleans. Getters and setters are plain
 * pass-throughs to the element's typed property methods, so a getter and its setter must use the
 * same key and type to see each other's value. The no-argument constructor sets only the model
 * type; the other also places the element in a repository. A loop type, like a task's, is held as
 * an owned element whose own model type says which loop it is.
 */
package icons;

/**
 * A BPMN sub-process (model type "BPSubProcess"). Like a task it has a process type, status, start
 * quantity and compensation flags; its sub-process type (e.g. a "BPEmbeddedSubProcess" element) is
 * an owned element, and a transaction flag tells whether it runs as a transaction.
 */
public class BpSubProcess extends ModelElement implements FlowObject {

	public static final String MODEL_TYPE = "BPSubProcess";
	public static final String SUB_PROCESS_TYPE = "subProcessType";
	public static final String LOOP_TYPE = "loopType";
	public static final String PROCESS_TYPE = "processType";
	public static final String STATUS = "status";
	public static final String START_QUANTITY = "startQuantity";
	public static final String COMPENSATION = "compensation";
	public static final String TRANSACTION = "isTransaction";
	public static final String SUPPRESS_JOIN_FAILURE = "suppressJoinFailure";
	public static final String ENABLE_INSTANCE_COMPENSATION = "enableInstanceCompensation";

	public BpSubProcess() {
		setModelType(MODEL_TYPE);
	}

	public BpSubProcess(ModelRepository repository) {
		super(MODEL_TYPE, repository);
	}

	public ModelElement2 getSubProcessType() {
		return getModelPropertyAsCompositeMetaModelElement(SUB_PROCESS_TYPE);
	}

	/**
	 * Stored as a composite property, so the given element is held as owned by this sub-process
	 * rather than referred to.
	 */
	public void setSubProcessType(ModelElement2 subProcessType) {
		setModelPropertyAsCompositeMetaModelElement(SUB_PROCESS_TYPE, subProcessType);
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

	/**
	 * Read straight from the property, with none of the fallback to 1 that BpTask.getStartQuantity
	 * applies.
	 */
	public int getStartQuantity() {
		return getModelPropertyAsInt(START_QUANTITY);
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

	/**
	 * Stored under the key "isTransaction", not "transaction"; code reading the raw property must
	 * use that name.
	 */
	public boolean isTransaction() {
		return getModelPropertyAsBoolean(TRANSACTION);
	}

	public void setTransaction(boolean value) {
		setModelPropertyAsBoolean(TRANSACTION, value);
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
