/*
 * Walks the graph's node grid row by row and adds one frame per row to a model named after the
 * graph.
 */
package icons;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns an animation (a component graph) into frames: one frame per row of its node grid, showing
 * the figures of the row's nodes.
 */
public class FrameBuilder {

	public FrameModel build(AnimationPanel panel, ComponentGraph graph) {
		// The graph's title names the model; without a title, the graph's name does.
		String name = graph.getTitle() != null ? graph.getTitle() : graph.getName();
		FrameModel frames = new FrameModel(name);
		for (GraphNode[] row : graph.getNodeGrid()) {
			List<ComponentState> views = new ArrayList<ComponentState>();
			// A null row, or a row whose nodes have no views, still adds an empty frame, so frame
			// i always matches grid row i.
			if (row != null) {
				for (GraphNode node : row) {
					if (node != null && node.getView() != null) {
						views.add(node.getView());
					}
				}
			}
			frames.addFrame(views);
		}
		return frames;
	}
}
