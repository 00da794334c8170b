/*
 * Holds up to five recent import strings plus two boolean import preferences, and fires property
 * changes when any of them changes. The recent list lives in a Stack, oldest at the bottom and
 * newest on top, with a String array copy that refreshCache rebuilds after add, remove or load
 * sets dirty. The preferences are plain fields with their own setters and event keys. save writes
 * the history element and then one element per preference, all under the given element. load reads
 * the history back and then each preference, keeping the current value when a preference is
 * absent.
 */
package icons;

import java.util.Iterator;
import java.util.Stack;

/**
 * Holds information about the last few System Architect projects imported.
 */
public class SystemArchitectImportHistory
  extends ChangeNotifier
{
  public static final String ADDED_EVENT = "RecentImportTelelogicSystemArchitectAdded";
  public static final String REMOVED_EVENT = "RecentImportTelelogicSystemArchitectRemoved";
  public static final String IMPORT_STYLE_KEY = "ImportStyle";
  public static final String AUTO_FIT_SIZE_KEY = "AutoFitSize";

  /** Holds the recent import history of SystemArchitect projects */
  private Stack recentItems;
  /**
   * Oldest-first copy of the stack, returned as is by getItems and read by size and save.
   */
  private String[] cachedItems;
  /** Flag indicating that the cached array must be rebuilt */
  private boolean dirty;
  /** Flag for the import style preference */
  private boolean importStyle;
  /** Flag for the auto-fit size preference */
  private boolean autoFitSize;

  /** Constructor initializes the stack */
  public SystemArchitectImportHistory()
  {
    this.recentItems = new Stack();
    this.cachedItems = null;
    this.dirty = true;
    // Starting values that load keeps when no saved preference element or value attribute is
    // found.
    this.importStyle = true;
    this.autoFitSize = false;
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
      // A repeated item is moved to the top instead of being duplicated, and the count does not
      // change.
      this.recentItems.remove(item);
    }
    else
    {
      if(this.recentItems.size() == 5)
      {
        // Only a new item can exceed five entries, so the oldest one at index 0 is evicted first.
        this.recentItems.remove(0);
      }
    }
    this.recentItems.push(item);
    this.dirty = true;
    this.firePropertyChange(SystemArchitectImportHistory.ADDED_EVENT,null,item);
    return;
  }

  /** Method ensures that the item is not listed */
  public void remove(String item)
  {
    // The event fires only when an item was actually removed.
    if(this.recentItems.remove(item))
    {
      this.dirty = true;
      this.firePropertyChange(SystemArchitectImportHistory.REMOVED_EVENT, item, null);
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
    return this.cachedItems;
  }

  /** Method forces a refresh on the cached items if dirty */
  private void refreshCache()
  {
    if(this.dirty == true)
    {
      this.dirty = false;
      // Exact sizing lets toArray fill the array in stack order, with the newest item last.
      this.cachedItems = new String[this.recentItems.size()];
      this.recentItems.toArray(this.cachedItems);
    }
    return;
  }

  /** Method to set the import style preference */
  public void setImportStyle(boolean importStyle)
  {
    boolean old_importStyle = this.importStyle;
    this.importStyle = importStyle;
    // The setter calls firePropertyChange with the boxed old and new values on every set, even
    // when the value is unchanged.
    this.firePropertyChange(IMPORT_STYLE_KEY,Boolean.valueOf(old_importStyle),Boolean.valueOf(importStyle));
    return;
  }
  
  /** Method to return the import style preference */
  public boolean getImportStyle()
  {
    return this.importStyle;
  }
  
  /** Method to set the auto-fit size flag */
  public void setAutoFitSize(boolean autoFitSize)
  {
    boolean old_flag_value = this.autoFitSize;
    this.autoFitSize = autoFitSize;
    this.firePropertyChange(AUTO_FIT_SIZE_KEY,Boolean.valueOf(old_flag_value),Boolean.valueOf(autoFitSize));
    return;
  }
  
  /** Method to get the auto-fit size flag */
  public boolean getAutoFitSize()
  {
    return this.autoFitSize;
  }
  
  /**
   * Saves current state into an element, tag name is "RecentImportTelelogicSystemArchitect",
   * followed by the "ImportStyle" and "AutoFitSize" preferences
   */
  @Override
  public void save(XmlElement element)
  {
    XmlElement xmlHistory = null, xml_content = null;
    int i = 0, size = 0;
    String item = null;

    xmlHistory = element.addChild("RecentImportTelelogicSystemArchitect");
    // Ensure that the cache is refreshed
    this.refreshCache();
    size = (this.cachedItems == null) ? 0 : this.cachedItems.length;
    // Items are written oldest first so that load's appends rebuild the same order.
    for(i=0;i<size;i++)
    {
      item = cachedItems[i];
      xml_content = xmlHistory.addChild("content");
      xml_content.setAttribute("value",item);
    } // end of for(i=0;i<size;i++)
    
    boolean pref = this.importStyle;
    // Both preferences are written as siblings of the history element, directly under element,
    // each with a boolean value attribute.
    element.addChild(IMPORT_STYLE_KEY).setBooleanAttribute("value",pref);
    
    pref = this.autoFitSize;
    element.addChild(AUTO_FIT_SIZE_KEY).setBooleanAttribute("value", pref);
    
    return;
  }

  /**
   * Loads this object's state from an element of tag name RecentImportTelelogicSystemArchitect
   * and the "ImportStyle" and "AutoFitSize" preferences
   */
  @Override
  public void load(XmlElement element)
  {
    XmlElement xmlHistory = null, xmlItem = null;
    Iterator elements = null;
    String item = null;

    xmlHistory = element.getChild("RecentImportTelelogicSystemArchitect",0);
    if(xmlHistory != null)
    {
      // Load the items
      elements = xmlHistory.getChildren("content");
      if(elements != null && elements.hasNext() == true)
      {
        for(;elements.hasNext() == true;)
        {
          xmlItem = (XmlElement)elements.next();
          item = null;
          if(xmlItem != null)
          {
            item = xmlItem.getAttribute("value", (String)null);
          }
          // Entries are appended after existing ones, with no cap or duplicate check; a missing
          // value attribute stores null.
          this.recentItems.add(item);
        } // end of for(;elements.hasNext() == true;)
        this.dirty = true;
      } // end of if(elements != null && elements.hasNext() == true)
    }
    boolean pref = this.importStyle;
    xmlHistory = element.getChild(IMPORT_STYLE_KEY,0);
    if(xmlHistory != null)
    {
      // The current value is the fallback, so a missing element, or an element without a value
      // attribute, leaves the preference unchanged; no event is fired here.
      pref = xmlHistory.getBooleanAttribute("value",this.importStyle);
    }
    this.importStyle = pref;
    
    pref = this.autoFitSize;
    xmlHistory = element.getChild(AUTO_FIT_SIZE_KEY,0);
    if(xmlHistory != null)
    {
      pref = xmlHistory.getBooleanAttribute("value",this.autoFitSize);
    }
    this.autoFitSize = pref;
    return;
  }
}
