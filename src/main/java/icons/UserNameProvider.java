package icons;

/**
 * Gives the name set a diagram shows its elements by, and lets the user change how user names are
 * shown.
 */
public interface UserNameProvider {

	/** The name set shown, or null for the elements' own names. */
	String getName();

	/** Asks the user how user names are shown and stores the choice; whether the user confirmed. */
	boolean syncSetting();

	/** Whether the provider's choice is kept with the project. */
	boolean isPersistent();
}
