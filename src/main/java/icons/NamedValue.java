/*
 * Every view-state accessor other than getState is a default that returns getState. An implementer
 * therefore supplies only getState, getModel and the three quality-score methods, and the aliases
 * always agree.
 */
package icons;

/**
 * A diagram item that presents a model element through a view state (its figure or connection):
 * named shapes and connectors. It also carries the item's quality score flag.
 */
public interface NamedValue {
	/** The model element presented, or null. */
	ModelElement2 getModel();

	/** The view state of the item (its figure or connection), or null when it has none. */
	ComponentState getState();

	/** The view state of the item, as {@link #getState()}. */
	default ComponentState getValue() {
		return getState();
	}

	/** The view state of the item, as {@link #getState()}. */
	default ComponentState getComponent() {
		return getState();
	}

	/** The view state of the item, as {@link #getState()}. */
	default ComponentState getComponentState() {
		return getState();
	}

	/** The view model of the item (it keeps the formats of the item's labels), as {@link #getState()}. */
	default ComponentState getViewModel() {
		return getState();
	}

	/** Whether the item can show a quality score for its model. */
	boolean isQualityScoreSupported();

	/**
	 * The visibility flag is read and set through separate abstract methods, and the interface
	 * does not tie it to isQualityScoreSupported.
	 */
	boolean isQualityScoreVisible();

	void setQualityScoreVisible(boolean visible);
}
