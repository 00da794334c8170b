/*
 * Runs the base animation and, when it ends, has the canvas announce that the switch to the
 * overview has finished.
 */
package icons;

/**
 * The animation that replaces a wireframe diagram by its state overview; as it ends, the canvas
 * tells that the switch to the overview is over.
 */
public class OverviewSwitchAnimation extends Animation {
	private final OverviewCanvas canvas;

	public OverviewSwitchAnimation(OverviewCanvas canvas, boolean animated) {
		super(canvas, animated);
		this.canvas = canvas;
	}

	@Override
	protected void ended() {
		super.ended();
		canvas.fireEndSwitchToOverview();
	}
}
