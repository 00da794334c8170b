/*
 * Model element for a web form reset button, with a fixed type.
 */
package icons;

/**
 * A reset button of a web wireframe form. Model type "UIWebResetInput".
 */
public class WebResetInput extends ModelElement {

	public WebResetInput(ModelRepository repository) {
		super("UIWebResetInput", repository);
	}
}
