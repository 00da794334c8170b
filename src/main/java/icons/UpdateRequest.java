/*
 * Immutable holder: the flag and the Settings reference are final and set only in the constructor.
 */
package icons;

/** What a code-sync update was asked with: its flag and the settings it runs under. */
public class UpdateRequest {

	private final boolean flag;

	private final Settings settings;

	public UpdateRequest(boolean flag, Settings settings) {
		this.flag = flag;
		this.settings = settings;
	}
}
