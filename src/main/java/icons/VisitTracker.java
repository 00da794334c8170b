/*
 * Keeps one set of element ids per writer key. add both records an id and reports whether it was
 * new, so its return value alone can decide whether to write. A writer's set is made on its first
 * add, and clear drops all writers at once.
 */
package icons;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Remembers which elements a report has written, per writer (named by a class name), so that an
 * element is written once however many sections reach it.
 */
public class VisitTracker
{
	private final Map<String, Set<String>> visited = new HashMap<String, Set<String>>();

	/** Whether the element has been recorded for that writer. */
	public boolean contains(String id, String writer)
	{
		Set<String> ids = visited.get(writer);
		// A writer with no set yet reads as having recorded nothing.
		return ids != null && ids.contains(id);
	}

	/** Records the element for that writer; true when it was not recorded before. */
	public boolean add(String id, String writer)
	{
		Set<String> ids = visited.get(writer);
		if (ids == null)
		{
			ids = new HashSet<String>();
			visited.put(writer, ids);
		}
		// Set.add returns false for a duplicate, e.g. adding "e1" twice for one writer gives true,
		// then false.
		return ids.add(id);
	}

	/** Forgets everything recorded, for a new report. */
	public void clear()
	{
		visited.clear();
	}
}
