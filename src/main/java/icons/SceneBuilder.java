/*
 * Turns a frame model into a Scene, one row per frame. Each row takes the zoomed bounds of the
 * frame's components as overlays and their labels as entries, and every component seen in earlier
 * frames as a level that carries its count so far.
 */
package icons;

import java.awt.Rectangle;
import java.awt.geom.AffineTransform;
import java.awt.geom.Area;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * Builds the scene of an animation: in each frame the figures of the frame are overlays and carry
 * their labels, and every figure shown in an earlier frame is a level, one up for each frame that
 * showed it. Areas are in panel coordinates (diagram coordinates times the panel's zoom).
 */
public class SceneBuilder {
	private final SceneRenderContext context;

	public SceneBuilder(SceneRenderContext context) {
		this.context = context;
	}

	public Scene build(AnimationPanel panel, FrameModel frames) {
		Scene scene = new Scene(frames.getName(), context.getStyle(), context.getRegistry());
		// The same factor is used on both axes: a zoom of 2 turns a 10x5 box at (3,4) into a 20x10
		// box at (6,8).
		AffineTransform zoom = AffineTransform.getScaleInstance(panel.getZoom(), panel.getZoom());
		Map<ComponentState, Integer> visits = new HashMap<ComponentState, Integer>();
		for (List<ComponentState> frame : frames.getFrames()) {
			Vector overlays = new Vector();
			Vector entries = new Vector();
			for (ComponentState view : frame) {
				overlays.add(area(view, zoom));
				if (view.getLabel() != null) {
					entries.add(new FeatureEntry(new DisplayFeature(view.getLabel())));
				}
			}
			Vector levels = new Vector();
			// Levels come in HashMap iteration order, not in the order the components first
			// appeared.
			for (Map.Entry<ComponentState, Integer> visited : visits.entrySet()) {
				levels.add(new FeatureLevel(area(visited.getKey(), zoom), visited.getValue().intValue()));
			}
			// The counts are raised only after the levels are taken, so a frame's own components
			// count from the next frame on. A component in frames 1 and 2 is no level in frame 1,
			// level 1 in frame 2 and level 2 in frame 3.
			for (ComponentState view : frame) {
				Integer count = visits.get(view);
				visits.put(view, Integer.valueOf(count == null ? 1 : count.intValue() + 1));
			}
			scene.addRow(new FeatureSet(null, overlays, levels, new Vector()), 0, 0, entries);
		}
		return scene;
	}

	private static Area area(ComponentState view, AffineTransform zoom) {
		Rectangle bounds = view.getBounds();
		return new Area(zoom.createTransformedShape(bounds));
	}
}
