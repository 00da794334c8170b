/*
 * Adds a zoom part that takes the saved canvas picture into the edited state's tile, then plays
 * the animation. When there is no panel, no snapshot or no showing tile, the animation still
 * plays, without the part.
 */
package icons;

import java.awt.Point;
import java.awt.Rectangle;

import javax.swing.SwingUtilities;

/**
 * Plays the switch from a wireframe diagram to its state overview, once the overview is laid out:
 * the picture of the diagram shrinks from the area it filled into the tile of the edited state.
 */
public class OverviewSwitchTask implements Runnable {
	/** Length of the switch animation. */
	private static final long DURATION_MS = 500L;

	private final OverviewCanvas canvas;
	private final Snapshot canvasSnapshot;
	private final Animation animation;
	private final Rectangle visibleRect;
	private final boolean animate;

	public OverviewSwitchTask(OverviewCanvas canvas, Snapshot canvasSnapshot, Animation animation, Rectangle visibleRect, boolean animate) {
		this.canvas = canvas;
		this.canvasSnapshot = canvasSnapshot;
		this.animation = animation;
		this.visibleRect = visibleRect;
		this.animate = animate;
	}

	public void run() {
		StateOverviewPanel panel = canvas.stateEditorPanel;
		if (panel != null && canvasSnapshot != null) {
			// The tile is looked up for the state being edited at the moment the task runs.
			StateTile tile = panel.findTile(canvas.getEditingState());
			// The tile view must be showing before its on-screen origin can be taken; the target
			// rectangle is that origin with the view's size.
			if (tile != null && tile.getView().isShowing()) {
				StateTileView view = tile.getView();
				Point point = new Point(0, 0);
				SwingUtilities.convertPointToScreen(point, view);
				animation.getParts().add(new ZoomPart(panel, canvasSnapshot.getImage(), visibleRect,
					new Rectangle(point.x, point.y, view.getWidth(), view.getHeight())));
			}
		}
		animation.play(DURATION_MS, animate);
	}
}
