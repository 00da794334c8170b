/*
 * Adds no state: it gives ModelElement the type name "Voice" and the repository, and VoiceActions
 * handles the voice's sound and links.
 */
package icons;

/**
 * A recorded voice note attached to an element, played in reports. Model type "Voice".
 */
public class Voice extends ModelElement {

	public Voice(ModelRepository repository) {
		super("Voice", repository);
	}
}
