/*
 * Model element for a password field of a web wireframe, created in the given repository under a
 * fixed type.
 */
package icons;

/**
 * A password field of a web wireframe: its element id and (masked) value. Model type "UIWebPasswordInput".
 */
public class WebPasswordInput extends ModelElement {

	public WebPasswordInput(ModelRepository repository) {
		super("UIWebPasswordInput", repository);
	}
}
