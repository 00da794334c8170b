/*
 * Wraps the base animation so the overview canvas fires its begin-switch event before the base
 * start handling and its end-switch event after the base end handling, bracketing the whole run.
 */
package icons;

/**
 * The animation that brings a wireframe diagram back in place of its state overview; the canvas
 * tells the start of the switch as it starts and the end as it ends.
 */
public class DiagramSwitchAnimation extends Animation {
	private final OverviewCanvas canvas;

	public DiagramSwitchAnimation(OverviewCanvas canvas, boolean animated) {
		super(canvas, animated);
		this.canvas = canvas;
	}

	@Override
	protected void started() {
		canvas.fireBeginSwitchToDiagram();
		super.started();
	}

	@Override
	protected void ended() {
		super.ended();
		canvas.fireEndSwitchToDiagram();
	}
}
