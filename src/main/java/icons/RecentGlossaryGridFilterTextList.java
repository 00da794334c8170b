package icons;

import java.util.Iterator;
import java.util.Stack;

/**
 * A list of strings kept in LIFO order which has its content loaded and saved to
 * XML.
 */
public class RecentGlossaryGridFilterTextList extends ChangeNotifier
{
  /** The event fired when an item is added to the list. */
  public static final String addedEvent = "RecentGlossaryGridFilterTextAdded";

  /** The event fired when an item is removed from the list. */
  public static final String removedEvent = "RecentGlossaryGridFilterTextRemoved";

  /** The items. */
  private Stack items = new Stack();

  /** The cache. */
  private String[] cache = null;

  /** Whether the items content has changed. */
  private boolean dirty = true;

  /**
   * Add the item to the list. If the item already appears in the list then the
   * old position is removed. If the item is not already in the list then if
   * there are already 10 items in the list then the oldest one is removed. The
   * new item is added to the top of the list. Fires {@link #addedEvent}.
   * 
   * @param item the item.
   */
  public void add(String item)
  {
    // The String argument selects remove(Object), which drops the earlier copy so the item moves
    // to the top instead of appearing twice. Only a new item causes eviction: at 10 entries, index
    // 0 (the oldest) is dropped, since push appends at the end.
    if (items.contains(item)) items.remove(item);
    else if (items.size() == 10) items.remove(0);
    items.push(item);
    // Set before fireChange so that a listener calling getCache already sees the new item.
    dirty = true;
    fireChange(addedEvent, null, item);
  }

  /**
   * Remove an item from the list if it is present. Fires
   * {@link #removedEvent}.
   * 
   * @param item the item.
   */
  public void remove(String item)
  {
    // When the item is absent, nothing fires and the cache stays valid.
    if (items.remove(item))
    {
      dirty = true;
      fireChange(removedEvent, item, null);
    }
  }

  /**
   * Test if an item is in the list.
   * 
   * @param item the item to test.
   * @return <code>true</code> if it is in the list.
   */
  public boolean contains(String item)
  {
    refreshCache();
    return items.contains(item);
  }

  /**
   * The number of items in the list.
   * 
   * @return the number of items in the list.
   */
  public int size()
  {
    refreshCache();
    return cache == null ? 0 : cache.length;
  }

  /**
   * Get the items in the list. The array will be place in a cache and should
   * not be modified. The return should not be cached.
   * 
   * @return the items in the list.
   */
  public String[] getCache()
  {
    refreshCache();
    return cache;
  }

  /**
   * Ensure that the cache field accurately reflects the item field.
   */
  private void refreshCache()
  {
    if (dirty)
    {
      dirty = false;
      // Each change builds a fresh array, so arrays returned earlier stay unchanged. Entries run
      // oldest first.
      cache = new String[items.size()];
      items.toArray(cache);
    }
  }

  /**
   * Save the list to XML.
   * 
   * @param destination the destination where content is saved.
   */
  @Override
  public void saveTo(XmlElement destination)
  {
    XmlElement element = destination.addChild("RecentGlossaryGridFilterText");
    String[] items;
    int size;

    refreshCache();
    items = cache;
    size = items == null ? 0 : items.length;
    // Items are written oldest first. An empty list still writes the bare
    // RecentGlossaryGridFilterText element.
    for (int index = 0; index < size; index++)
    {
      String item = items[index];
      element.addChild("content").setAttribute("value", item);
    }
  }

  /**
   * Load the list from XML.
   * 
   * @param source the source of the content.
   */
  @Override
  public void loadFrom(XmlElement source)
  {
    XmlElement element = source.getChild("RecentGlossaryGridFilterText", 0);
    if (element != null)
    {
      Iterator i = element.getChildren("content");
      if (i != null && i.hasNext())
      {
        while (i.hasNext())
        {
          String item = null;
          XmlElement child = (XmlElement) i.next();
          if (child != null) item = child.getAttribute("value", (String) null);
          // Appending like push restores the saved order, placed after any entries already
          // present.
          items.add(item);
        }
        dirty = true;
      }
    }
  }
}
