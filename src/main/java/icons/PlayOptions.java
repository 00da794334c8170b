/*
 * Holds a storyboard and an optional start frame, and turns them into the ordered list of frames
 * to play.
 */
package icons;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * What the wireframe player plays: a storyboard, from its first frame or from a given frame.
 */
public class PlayOptions {
	private ScenarioElement storyboard;
	private StoryboardFrame startFrame;

	public ScenarioElement getStoryboard() {
		return storyboard;
	}

	public void setStoryboard(ScenarioElement storyboard) {
		this.storyboard = storyboard;
	}

	/** The frame to start at; null for the first frame. */
	public StoryboardFrame getStartFrame() {
		return startFrame;
	}

	public void setStartFrame(StoryboardFrame startFrame) {
		this.startFrame = startFrame;
	}

	/**
	 * The frames to play in order: the storyboard's frames from the start frame on (all of them
	 * when there is no start frame or it is not in the storyboard).
	 */
	public List<StoryboardFrame> getFramesToPlay() {
		List<StoryboardFrame> frames = new ArrayList<StoryboardFrame>();
		// A null storyboard or a null frame list gives an empty result.
		FrameList list = storyboard == null ? null : storyboard.getFrameList(false);
		if (list != null) {
			for (Iterator it = list.getFrameIterator(); it.hasNext();) {
				Object frame = it.next();
				// Items from the frame iterator that are not StoryboardFrame are skipped.
				if (frame instanceof StoryboardFrame) {
					frames.add((StoryboardFrame) frame);
				}
			}
		}
		int start = startFrame == null ? -1 : frames.indexOf(startFrame);
		// indexOf gives -1 for a missing frame and 0 for the first; both return the full list.
		// With 5 frames and a start at index 2, frames 2 to 4 are returned as a new, separate
		// list.
		return start > 0 ? new ArrayList<StoryboardFrame>(frames.subList(start, frames.size())) : frames;
	}
}
