/*
 * A single mutable switch that starts true, so layout differences count in a comparison until
 * setLayoutCompared(false) is called.
 */
package icons;

/**
 * How a diagram is compared with its base when its changes are listed: whether differences of
 * layout (positions and sizes) count.
 */
public class CompareOptions {
	private boolean layoutCompared = true;

	public boolean isLayoutCompared() {
		return layoutCompared;
	}

	public void setLayoutCompared(boolean layoutCompared) {
		this.layoutCompared = layoutCompared;
	}
}
