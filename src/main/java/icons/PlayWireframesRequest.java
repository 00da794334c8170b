/*
 * Adds the element and the relation to play to PlayOptions, so a request can be passed wherever
 * PlayOptions is taken, such as PlaybackManager.Controller.play.
 */
package icons;

/**
 * A request to play the wireframes of an element's flow of events: the element and the flow
 * (steps container) to play. Played like {@link PlayOptions} by the {@link PlaybackManager}.
 */
public class PlayWireframesRequest extends PlayOptions {
	private ModelElement2 element;
	private ElementRelation target;

	public ModelElement2 getElement() {
		return element;
	}

	public void setElement(ModelElement2 element) {
		this.element = element;
	}

	/** The flow to play, or null for the element's own steps. */
	public ElementRelation getTarget() {
		return target;
	}

	public void setTarget(ElementRelation target) {
		this.target = target;
	}
}
