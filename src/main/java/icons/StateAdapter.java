package icons;

/**
 * This provides the interface to perform the synchronization between the
 * view objects and the model objects. One instance provides the
 * synchronization support for a single type of component.
 *
 */
public interface StateAdapter {

	/**
	 * This updates the model objects with the current state values of the view.
	 * This will set a model value if it does not match the view value.
	 *
	 * @param shape
	 *        This is the designated view object.
	 * @param state
	 *        This is the designated model object.
	 */
	void pullState(Object shape, Object state);

	/**
	 * This updates the view objects to match the state values of the model.
	 *
	 * @param shape
	 *        This is the designated view object.
	 * @param state
	 *        This is the designated model object.
	 */
	void pushState(Object shape, Object state);

}
