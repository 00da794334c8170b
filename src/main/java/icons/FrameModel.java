/*
 * Named sequence of animation frames, each a snapshot list of component states.
 */
package icons;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The frames of an animation: in each, the figures it shows.
 */
public class FrameModel {
	private final String name;
	private final List<List<ComponentState>> frames = new ArrayList<List<ComponentState>>();

	public FrameModel(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void addFrame(List<ComponentState> views) {
		// The list is copied before wrapping, so later changes to the caller's list do not alter a
		// recorded frame.
		frames.add(Collections.unmodifiableList(new ArrayList<ComponentState>(views)));
	}

	public List<List<ComponentState>> getFrames() {
		// Read-only view that still shows frames added later.
		return Collections.unmodifiableList(frames);
	}
}
