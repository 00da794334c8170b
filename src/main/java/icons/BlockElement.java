/*
 * Lists the getter and setter pairs a block shape offers for its compartments, in three kinds:
 * flag-only settings, state settings that also take a flag, and state-only settings.
 */
package icons;

/**
 * The compartment settings of a block shape: which compartments it shows. The flags are on or
 * off; the states are 1 (shown), 2 (hidden) or 3 (shown with inherited members), and a state can
 * also be set from a flag (shown or hidden).
 */
public interface BlockElement {

	/**
	 * Constraints and both kinds of port are flag-only: on or off, with no state.
	 */
	boolean getConstraints();

	void setConstraints(boolean shown);

	boolean getStandardPorts();

	void setStandardPorts(boolean shown);

	boolean getFlowPorts();

	void setFlowPorts(boolean shown);

	/**
	 * From here each setting is a state; those with a boolean overload also accept a flag.
	 */
	int getValues();

	void setValues(int state);

	void setValues(boolean shown);

	int getParts();

	void setParts(int state);

	void setParts(boolean shown);

	int getFlowProperties();

	void setFlowProperties(int state);

	void setFlowProperties(boolean shown);

	int getProperties();

	void setProperties(int state);

	void setProperties(boolean shown);

	/**
	 * Value type properties, value type operations, text wrapping and port multiplicity take only
	 * a numeric state, with no flag overload.
	 */
	int getValueTypeProperties();

	void setValueTypeProperties(int state);

	int getReferences();

	void setReferences(int state);

	void setReferences(boolean shown);

	int getValueTypeOperations();

	void setValueTypeOperations(int state);

	int getWrapCompartmentText();

	void setWrapCompartmentText(int state);

	int getPortMultiplicity();

	void setPortMultiplicity(int state);

	int getParticipantProperties();

	void setParticipantProperties(int state);

	void setParticipantProperties(boolean shown);

	int getOperations();

	void setOperations(int state);

	void setOperations(boolean shown);
}
