/*
 * Project frame that owns one LocationModel per instance.
 */
package icons;

/**
 * A desktop frame showing a diagram as shapes without an editor view; its scroll position is kept
 * in its location model and saved with the window layout.
 */
public abstract class ShapeFrame extends ProjectFrame {

	protected ShapeFrame(String title) {
		super(title, true, true, true, true);
	}

	/**
	 * Initialised only after the ProjectFrame constructor returns, so it is still null if that
	 * constructor calls getLocationModel.
	 */
	private final LocationModel locationModel = new LocationModel();

	public LocationModel getLocationModel() {
		return locationModel;
	}
}
