/*
 * Shared single instance that collects added and removed items, each kept once by equality. On
 * flush it refreshes every removed item, sends the added list to the change notifier, and starts
 * both lists afresh.
 */
package icons;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ChangeTracker
{
	private static ChangeTracker instance = new ChangeTracker();
	
	public static ChangeTracker getInstance()
	{
		return instance;
	}
	
	private List addedItems;
	private List removedItems;
	
	private ChangeTracker()
	{
		reset();
	}
	
	public void reset()
	{
		addedItems = new ArrayList();
		removedItems = new ArrayList();
	}
	
	public void recordAdded(ComponentFactory2 change)
	{
		if (!addedItems.contains(change))
			addedItems.add(change);
	}

	public void flush(Project p)
	{
		for (Iterator i = removedItems.iterator(); i.hasNext();)
		{
			ComponentFactory2 item = (ComponentFactory2) i.next();
			item.refresh();
		}
		
		ChangeNotifier.getInstance().fire(addedItems);
		
		// reset assigns new lists instead of clearing the old ones, so the list just passed to
		// fire stays as it was.
		reset();
	}

	public void recordRemoved(ComponentFactory2 change)
	{
		if (!removedItems.contains(change))
			removedItems.add(change);
	}

	/** Same as {@link #recordRemoved(ComponentFactory2)}. */
	public void detach(ComponentFactory2 change)
	{
		recordRemoved(change);
	}

	/** Same as {@link #recordAdded(ComponentFactory2)}. */
	public void attach(ComponentFactory2 change)
	{
		recordAdded(change);
	}
}
