/*
 * Each constant carries the fixed string sent as the action, and getCode returns it unchanged.
 */
package icons;

/** The requests the licence client sends; the code is the request's action parameter. */
public enum LicenseAction {
	ACTIVATE("activate"), VERIFY("verify"), ACCESS("access"), RELEASE("release");

	private final String code;

	LicenseAction(String code) {
		this.code = code;
	}

	public String getCode() {
		return code;
	}
}
