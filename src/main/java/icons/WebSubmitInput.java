/*
 * Model element for a web form submit button, with a fixed type.
 */
package icons;

/**
 * A submit button of a web wireframe form. Model type "UIWebSubmitInput".
 */
public class WebSubmitInput extends ModelElement {

	public WebSubmitInput(ModelRepository repository) {
		super("UIWebSubmitInput", repository);
	}
}
