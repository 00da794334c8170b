/*
 * Carries only the object that asked for a delete; the request itself performs nothing.
 */
package icons;

/** Asks an edit part to delete itself and its model element, on behalf of a source (or null). */
public class DeleteRequest {

	private final Object source;

	public DeleteRequest(Object source) {
		this.source = source;
	}

	public Object getSource() {
		return source;
	}
}
