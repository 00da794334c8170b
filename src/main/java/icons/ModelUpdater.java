/*
 * A single callback; implementors decide what bringing the views in step involves.
 */
package icons;

/**
 * Brings the views of a document in step with its model.
 */
public interface ModelUpdater {

	void refresh();
}
