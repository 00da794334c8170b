/*
 * Plain holder of the two licence fields; both stay null after the no-argument constructor.
 */
package icons;

/** The name and e-mail address a licence is activated for. */
public class UserInfo {

	public String name;

	public String email;

	public UserInfo() {
	}

	public UserInfo(String name, String email) {
		this.name = name;
		this.email = email;
	}
}
