/*
 * Node spec that is neither customizable nor visible once constructed.
 */
package icons;

public class LockedNodeSpec extends NamedIconNodeSpec{

	public LockedNodeSpec(String name, String baseName) {
		super(name, baseName);
		setCustomizable(false);
		setVisible(false);
	}

}
