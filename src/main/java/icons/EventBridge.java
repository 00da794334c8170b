/*
 * Holder passed among the editors of one view that pairs a style listener with a context element.
 * Both are fixed at construction and either may be null.
 */
package icons;

/**
 * The toolbar context shared by the editors of one use case (or story) view: the element the
 * views show and where the style changes picked on the editor toolbar go. Either may be absent.
 */
public class EventBridge {
	private final StyleChangeListener styleListener;
	private final Object context;

	/** A bridge with no style listener and no context element. */
	public EventBridge() {
		// Used where a view has neither a style listener nor a context, so callers must check both
		// getters for null.
		this(null, null);
	}

	public EventBridge(StyleChangeListener styleListener, Object context) {
		this.styleListener = styleListener;
		this.context = context;
	}

	/** The element the views show (a diagram or the owner of a story), or null. */
	public Object getContext() {
		return context;
	}

	/** Where toolbar style changes go, or null when the view keeps no style. */
	public StyleChangeListener getStyleListener() {
		return styleListener;
	}
}
