/*
 * Reads and sets a figure's integer orientation.
 */
package icons;

/**
 * A figure drawn in one of several orientations (0 is the default).
 */
public interface OrientationHolder {
	int getOrientation();

	void setOrientation(int value);
}
