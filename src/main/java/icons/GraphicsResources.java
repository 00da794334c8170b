/*
 * Interface for a flag that panel rows read, and that is set while their fields are being filled.
 */
package icons;

/**
 * The shared state of the rows of a details panel: whether the panel is filling its fields from
 * the model, during which the rows' editors report no changes.
 */
public interface GraphicsResources {
	boolean isUpdating();

	void setUpdating(boolean updating);
}
