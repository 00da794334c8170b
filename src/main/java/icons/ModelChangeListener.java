/*
 * Adding a callback with an empty default body keeps every existing implementation compiling. Most
 * callbacks receive a ModelChangeEvent whose source tells where the change happened. The two
 * canvas callbacks at the end receive the canvas and a ColumnType directly instead.
 */
package icons;

/**
 * Hears what happens in a diagram editor: the model opened, modified, renamed, saved or closed;
 * the view zoomed, scrolled or laid out; figures and elements added, removed, selected, moved,
 * resized, renamed, shown, hidden, changed or updated; the selection changed; an element created
 * on the canvas. Each event has a default that ignores it, so a listener overrides only the
 * events it handles.
 */
public interface ModelChangeListener {

	/**
	 * The event holds no zoom value, so a listener reads the zoom from the event's source.
	 */
	default void zoomChanged(ModelChangeEvent event) {
	}

	default void viewScrolled(ModelChangeEvent event) {
	}

	default void figuresAdded(ModelChangeEvent event) {
	}

	default void figuresRemoved(ModelChangeEvent event) {
	}

	default void modelRenamed(ModelChangeEvent event) {
	}

	default void modelClosed(ModelChangeEvent event) {
	}

	default void modelModified(ModelChangeEvent event) {
	}

	default void layoutChanged(ModelChangeEvent event) {
	}

	default void modelOpened(ModelChangeEvent event) {
	}

	default void propertiesChanged(ModelChangeEvent event) {
	}

	default void modelSaved(ModelChangeEvent event) {
	}

	default void elementAdded(ModelChangeEvent event) {
	}

	default void elementRemoved(ModelChangeEvent event) {
	}

	default void elementSelected(ModelChangeEvent event) {
	}

	default void elementDeselected(ModelChangeEvent event) {
	}

	default void elementMoved(ModelChangeEvent event) {
	}

	default void elementResized(ModelChangeEvent event) {
	}

	default void elementRenamed(ModelChangeEvent event) {
	}

	default void elementShown(ModelChangeEvent event) {
	}

	default void elementChanged(ModelChangeEvent event) {
	}

	default void elementHidden(ModelChangeEvent event) {
	}

	default void elementUpdated(ModelChangeEvent event) {
	}

	default void selectionChanged(ModelChangeEvent event) {
	}

	/**
	 * Called with the canvas itself rather than an event, together with the ColumnType the caller
	 * passes.
	 */
	default void elementCreated(Canvas canvas, ColumnType type) {
	}

	/**
	 * Takes the same arguments as elementCreated, for a change of the canvas rather than a new
	 * element.
	 */
	default void canvasChanged(Canvas canvas, ColumnType type) {
	}
}
