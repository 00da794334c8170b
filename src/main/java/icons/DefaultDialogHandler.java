/*
 * Dialog-close hook that undoes unconfirmed changes to a loaded model.
 */
package icons;

/**
 * What happens when an element's dialog closes: confirmed edits stay applied, edits left over
 * after the dialog was dismissed otherwise are dropped.
 */
public class DefaultDialogHandler {

	/** Called once the dialog has closed with the given answer ({@link ModelLoader#OK} or CANCEL). */
	public void dialogClosed(ModelLoadResult result, int answer) {
		// Only a non-OK answer with pending changes triggers reset; an OK answer, or an unmodified
		// result, is left untouched.
		if (answer != ModelLoader.OK && result.isModified()) {
			result.reset();
		}
	}
}
