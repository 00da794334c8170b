/*
 * Gets and sets a figure's flag for showing constraints and an int of states in which to show
 * them.
 */
package icons;

/**
 * A figure that can show its constraints, and in which states it shows them.
 */
public interface ConstraintHolder {
	boolean getShowConstraints();

	void setShowConstraints(boolean value);

	int getShowInStates();

	void setShowInStates(int value);
}
