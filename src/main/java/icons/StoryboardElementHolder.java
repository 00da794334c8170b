/*
 * Wraps one model element and gives typed views of it through instanceof checks, returning null
 * when the element is not of the asked kind.
 */
package icons;

/**
 * Holds the storyboard element that a selection or preview is about: a frame of the wireframe
 * list or another state scenario of the storyboard, whose classifier is the wireframe state it
 * shows.
 */
public class StoryboardElementHolder {

	private final ModelElement2 modelElement;

	public StoryboardElementHolder(ModelElement2 modelElement) {
		this.modelElement = modelElement;
	}

	public ModelElement2 getModelElement() {
		return modelElement;
	}

	/** The held frame; null when the holder holds another kind of element. */
	public StoryboardFrame getFrame() {
		return modelElement instanceof StoryboardFrame ? (StoryboardFrame) modelElement : null;
	}

	/** The wireframe state of the held state scenario; null when the holder holds another kind of element. */
	public StateElement getMetaClass() {
		// StoryboardFrame extends StateScenario, so for a held frame both getFrame and this method
		// return a value: the frame and the state it shows.
		return modelElement instanceof StateScenario ? ((StateScenario) modelElement).getState() : null;
	}
}
