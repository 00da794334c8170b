/*
 * Lets a selected item report the model elements it stands for.
 */
package icons;

/** A selected item that stands for model elements. */
public interface SelectedElementsSource {
	ModelElement[] getModelElements();
}
