/*
 * Notifier built with two null arguments that dispatches each event it gets and always reports it
 * as handled.
 */
package icons;

public class DefaultSelectionHandler extends Notifier {

	public DefaultSelectionHandler() {
		super(null, null);
	}

	@Override
	public boolean handle(InputEvent2 event) {
		dispatch(event);
		return true;
	}
}
