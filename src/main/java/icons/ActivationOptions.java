/*
 * Carries the name and e-mail address held by UserInfo; the empty constructor leaves both as
 * UserInfo sets them.
 */
package icons;

/** What the user gave for an activation: the name and e-mail address (see UserInfo). */
public class ActivationOptions extends UserInfo {

	public ActivationOptions() {
	}

	public ActivationOptions(String name, String email) {
		super(name, email);
	}
}
