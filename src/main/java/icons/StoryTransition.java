/*
 * A model element of type "StoryTransition" in the given repository, with no state of its own.
 */
package icons;

/**
 * A transition of a user story's flow (model type "StoryTransition"): the step that moves the
 * story from one scenario to the next. Its owner is the story or scenario holding it.
 */
public class StoryTransition extends ModelElement {

	public StoryTransition(ModelRepository repository) {
		super("StoryTransition", repository);
	}
}
