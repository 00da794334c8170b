/*
 * Maintains a capped list of five recent import entries and fires property changes when one is
 * added or removed. Order lives in a Stack, with the oldest at the bottom and the newest pushed on
 * top. The dirty flag links mutation and reading: each change sets it, and refreshCache rebuilds
 * the array copy that size, getItems and save use. The list is saved to, and appended from,
 * content children of a single named XML element.
 */
package icons;

import java.util.Iterator;
import java.util.Stack;

/**
 * Holds information about the last few ERWin imports.
 */
public class ErWinImportHistory
  extends ChangeNotifier
{
  /**
   * Event names used as the property name argument of firePropertyChange.
   */
  public static final String ADDED_EVENT = "RecentImportERWinAdded";
  public static final String REMOVED_EVENT = "RecentImportERWinRemoved";

  /** Holds the recent ERWin history items */
  private Stack recentItems;
  /** Holds the cached items as a String array*/
  private String[] cachedItems;
  /** Flag indicating that the cached array must be rebuilt */
  private boolean dirty;

  /** Constructor initializes the stack */
  public ErWinImportHistory()
  {
    this.recentItems = new Stack();
    this.cachedItems = null;
    this.dirty = true;
    return;
  }

  /** Always add the specified object to the top of the stack, clear from
   *  bottom, if stack is large
   */
  public void add(String item)
  {
    // Remove the item if it is in the list already
    if(this.recentItems.contains(item))
    {
      // A repeated item is moved rather than duplicated: [p,q,r] plus p gives [q,r,p], and the
      // count is unchanged.
      this.recentItems.remove(item);
    }
    else
    {
      if(this.recentItems.size() == 5)
      {
        // At the cap of five, the oldest entry at index 0 is evicted so that a new item can be
        // pushed.
        this.recentItems.remove(0);
      }
    }
    this.recentItems.push(item);
    this.dirty = true;
    this.firePropertyChange(ErWinImportHistory.ADDED_EVENT, null, item);
    return;
  }

  /** Method ensures that the item is not listed */
  public void remove(String item)
  {
    // Dirty is set and the event fires only when something was actually removed.
    if(this.recentItems.remove(item))
    {
      this.dirty = true;
      this.firePropertyChange(ErWinImportHistory.REMOVED_EVENT, item, null);
    }
    return;
  }

  /** Method to test if a given item is in our list */
  public boolean contains(String item)
  {
    this.refreshCache();
    return this.recentItems.contains(item);
  }

  /** Method to return the size of the list of recent items */
  public int size()
  {
    int size = 0;
    this.refreshCache();
    if(this.cachedItems != null)
    {
      size = this.cachedItems.length;
    }
    return size;
  }

  /** Method to return the recent items */
  public String[] getItems()
  {
    this.refreshCache();
    // The same array object is returned on every call until a change causes a rebuild.
    return this.cachedItems;
  }

  /** Method forces a refresh on the cached items if dirty */
  private void refreshCache()
  {
    if(this.dirty)
    {
      this.dirty = false;
      this.cachedItems = new String[this.recentItems.size()];
      // toArray copies in stack order, so the last element is the most recent item.
      this.recentItems.toArray(this.cachedItems);
    }
    return;
  }

  /**
   * Saves current state into an element, tag name is "RecentImportERWin"
   */
  @Override
  public void save(XmlElement element)
  {
    XmlElement xmlHistory = null, xml_content = null;
    int i = 0, size = 0;
    String item = null;

    xmlHistory = element.addChild("RecentImportERWin");
    // Ensure that the cache is refreshed
    this.refreshCache();
    size = (this.cachedItems == null) ? 0 : this.cachedItems.length;
    // Output order is oldest to newest, matching the order in which load appends items.
    for(i=0;i<size;i++)
    {
      item = cachedItems[i];
      xml_content = xmlHistory.addChild("content");
      xml_content.setAttribute("value",item);
    } // end of for(i=0;i<size;i++)
    return;
  }

  /**
   * Loads this object's state from an element of tag name RecentImportERWin
   */
  @Override
  public void load(XmlElement element)
  {
    XmlElement xmlHistory = null, xmlItem = null;
    Iterator elements = null;
    String item = null;

    xmlHistory = element.getChild("RecentImportERWin",0);
    if(xmlHistory != null)
    {
      // Load the items
      elements = xmlHistory.getChildren("content");
      if(elements != null && elements.hasNext())
      {
        for(;elements.hasNext();)
        {
          xmlItem = (XmlElement)elements.next();
          item = null;
          if(xmlItem != null)
          {
            item = xmlItem.getAttribute("value", (String)null);
          }
          // Items are appended to whatever the stack already holds, with no repeat check or limit
          // of five; an element lacking a value attribute yields null.
          this.recentItems.add(item);
        } // end of for(;elements.hasNext();)
        this.dirty = true;
      } // end of if(elements != null && elements.hasNext())
    }
    return;
  }
}
