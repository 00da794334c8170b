/*
 * Holds one static, mutable switch shared by the whole program; the private constructor keeps the
 * class from being instantiated.
 */
package icons;

/**
 * Program-wide switches read by the frames of the desktop.
 */
public class GlobalSettings {
	/**
	 * Whether activating a frame makes its document the active one (and deactivating it refreshes
	 * the document); see ProjectFrame.
	 */
	public static boolean frameActivationEnabled = true;

	private GlobalSettings() {
	}
}
