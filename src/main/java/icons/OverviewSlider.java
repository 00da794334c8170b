/*
 * Zooms as its base slider does, then scrolls the edited state's frame back into view.
 */
package icons;

import java.awt.Rectangle;

/**
 * The zoom slider of an overview canvas: after each zoom the frame of the edited state is
 * scrolled back into view, so the state stays in sight while zooming.
 */
public class OverviewSlider extends CanvasSlider {
	private final OverviewCanvas canvas;

	public OverviewSlider(OverviewCanvas canvas, DrawingLayer view) {
		super(view);
		this.canvas = canvas;
	}

	@Override
	protected void zoomTo(double zoom) {
		super.zoomTo(zoom);
		OverviewStateShape state = canvas.getOverviewState();
		if (state != null) {
			Rectangle bounds = state.getBounds();
			// The rectangle is limited to the visible size. For example, an 800 by 600 state at
			// 100,50 in a 400 by 300 view scrolls to 100,50,400,300, which brings the state's
			// top-left corner into sight.
			canvas.scrollRectToVisible(new Rectangle(bounds.x, bounds.y, Math.min(bounds.width, canvas.getVisibleRect().width), Math.min(bounds.height, canvas.getVisibleRect().height)));
		}
	}
}
