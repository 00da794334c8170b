/*
 * Keeps an insertion-ordered map from diagram to last-shown time, reordered on every touch, and
 * answers recency queries from it. The map methods are synchronized on the registry. The open
 * check and close are passed to the project and take no lock.
 */
package icons;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The project's record of recently shown diagrams (with the time each was last shown), as the
 * overlay tray lists them.
 */
public class DiagramRegistry {

	private final DiagramProject project;
	/** Diagram to last access time, least recent first. */
	private final Map<DiagramElement3, Long> recent = new LinkedHashMap<DiagramElement3, Long>();

	public DiagramRegistry(DiagramProject project) {
		this.project = project;
	}

	/** Records that the diagram was just shown. */
	public synchronized void touch(DiagramElement3 diagram) {
		// Removing first moves the diagram to the end of the insertion order; a plain put on an
		// existing key would keep its old position.
		recent.remove(diagram);
		recent.put(diagram, System.currentTimeMillis());
	}

	/** The recently shown diagrams, most recent first. */
	public synchronized DiagramElement3[] getRecentDiagrams() {
		List<DiagramElement3> list = new ArrayList<DiagramElement3>(recent.keySet());
		// The map runs least recent first, so reversing the copied keys gives most recent first;
		// for example touching A, B, then A again yields [A, B].
		java.util.Collections.reverse(list);
		return list.toArray(new DiagramElement3[list.size()]);
	}

	/** When the diagram was last shown, or -1 if it never was. */
	public synchronized long getAccessTime(DiagramElement3 diagram) {
		Long time = recent.get(diagram);
		return time == null ? -1 : time.longValue();
	}

	public synchronized void removeRecent(DiagramElement3 diagram) {
		recent.remove(diagram);
	}

	/** Whether the diagram is open (has an editor) in the project. */
	public boolean isOpenInWindow(DiagramElement3 diagram) {
		for (DiagramElement3 open : project.getOpenDiagrams()) {
			// Identity, not equals, decides whether the diagram is among the open ones.
			if (open == diagram) {
				return true;
			}
		}
		return false;
	}

	/** Closes the diagram's editor in the project. */
	public void close(DiagramElement3 diagram) {
		project.diagramClosed(diagram);
	}
}
