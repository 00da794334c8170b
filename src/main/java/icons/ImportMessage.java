/*
 * Import finding tied to one element; it passes all of its arguments straight to LoadMessage.
 */
package icons;

/**
 * A finding of a model import about one element (see {@link LoadMessage}).
 */
public class ImportMessage extends LoadMessage {
	public ImportMessage(ModelElement2 element, ModelRepository model, int severity, String text, XmlElement props) {
		super(element, model, severity, text, props);
	}
}
