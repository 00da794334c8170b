package icons;

/**
 * A multi-line text field of a web wireframe. Model type "UIWebTextArea".
 */
public class WebTextArea extends ModelElement {

	public WebTextArea(ModelRepository repository) {
		super("UIWebTextArea", repository);
	}
}
