/*
 * Import finding not tied to any element: null is passed for the element, the model and the XML
 * properties, so only severity and text are kept.
 */
package icons;

/**
 * A finding made while a file is imported that concerns no single model element, such as a
 * font or colour the file names but the import cannot read. The severity is one of
 * {@link LoadMessage#INFO}, {@link LoadMessage#WARNING} and {@link LoadMessage#ERROR}.
 */
public class ImportNotice extends LoadMessage {

	public ImportNotice(int severity, String text) {
		super(null, null, severity, text, null);
	}
}
