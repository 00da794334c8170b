/*
 * Plain state holder: ten int fields, one for each block compartment. Each field has a getter and
 * setter named with a "State" suffix, while the field keeps its "show" name. Values are stored
 * exactly as given, and the class itself enforces no range of states. Nothing here resets the
 * fields or reacts to a change, so callers do the Show All / Hide All reset and any redraw.
 */
package icons;

/**
 * A block shape drawn inside another block. Besides the block's own settings it keeps a state
 * per compartment: 0 shows the compartment as the containing block does, 1 shows it, 2 hides it
 * and 3 shows it with inherited members. Show All / Hide All on the containing block resets the
 * states to 0. The fields are named after the properties that undo records ("showConstraints"...).
 */
public class NestedBlockFigure extends BlockFigure {
	/**
	 * All ten fields start at 0, the state that follows the containing block.
	 */
	private int showConstraints;
	private int showOperations;
	private int showFlowProperties;
	private int showParticipantProperties;
	private int showStandardPorts;
	private int showFlowPorts;
	private int showParts;
	private int showReferences;
	private int showValues;
	private int showProperties;

	public int getConstraintsState() {
		return showConstraints;
	}

	/**
	 * Each setter only assigns the field, with no notification, the same as the other nine
	 * setters.
	 */
	public void setConstraintsState(int state) {
		showConstraints = state;
	}

	public int getOperationsState() {
		return showOperations;
	}

	public void setOperationsState(int state) {
		showOperations = state;
	}

	public int getFlowPropertiesState() {
		return showFlowProperties;
	}

	public void setFlowPropertiesState(int state) {
		showFlowProperties = state;
	}

	public int getParticipantPropertiesState() {
		return showParticipantProperties;
	}

	public void setParticipantPropertiesState(int state) {
		showParticipantProperties = state;
	}

	public int getStandardPortsState() {
		return showStandardPorts;
	}

	public void setStandardPortsState(int state) {
		showStandardPorts = state;
	}

	public int getFlowPortsState() {
		return showFlowPorts;
	}

	public void setFlowPortsState(int state) {
		showFlowPorts = state;
	}

	public int getPartsState() {
		return showParts;
	}

	public void setPartsState(int state) {
		showParts = state;
	}

	public int getReferencesState() {
		return showReferences;
	}

	public void setReferencesState(int state) {
		showReferences = state;
	}

	public int getValuesState() {
		return showValues;
	}

	public void setValuesState(int state) {
		showValues = state;
	}

	public int getPropertiesState() {
		return showProperties;
	}

	public void setPropertiesState(int state) {
		showProperties = state;
	}
}
