/*
 * Model element for a web wireframe radio button, with a fixed type.
 */
package icons;

/**
 * A radio button of a web wireframe. Model type "UIWebRadioInput".
 */
public class WebRadioInput extends ModelElement {

	public WebRadioInput(ModelRepository repository) {
		super("UIWebRadioInput", repository);
	}
}
