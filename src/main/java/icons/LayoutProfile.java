/*
 * Holds one diagram type's toolbar settings as plain fields, plus a map of chosen tools keyed by
 * "filter/category". For storing, the map is turned into a string array of "key=value" entries and
 * read back from one. All other settings are kept exactly as given, arrays included, with no
 * copying or checks. The default categories can be set only through the constructor.
 */
package icons;

import java.util.HashMap;
import java.util.Map;

/**
 * The saved toolbar layout of one diagram type: the chosen tool of each group (by filter and
 * category id), the shown, default and expanded categories, the split mode and scroll position.
 */
public class LayoutProfile
{
    private final String diagramName;
    private final Map<String, String> values = new HashMap<String, String>();
    private int categories;
    private String[] categoryList;
    private String[] defaultCategories;
    private int splitMode;
    private String[] expandCategories;
    private String[] showCategories;
    private int scrollValue;

    public LayoutProfile(String diagramName, String[] defaultCategories)
    {
        this.diagramName = diagramName;
        this.defaultCategories = defaultCategories;
    }

    public String getDiagramName()
    {
        return diagramName;
    }

    /** The key of the tool chosen in the group, or null when none was saved. */
    public String getValue(String filterName, String categoryId)
    {
        // Example: filter "class" with category "c1" looks up the key "class/c1".
        return values.get(filterName + '/' + categoryId);
    }

    public void setValue(String filterName, String categoryId, String toolKey)
    {
        values.put(filterName + '/' + categoryId, toolKey);
    }

    /** The chosen tools as "filter/category=toolKey" entries, for storing. */
    String[] getValueList()
    {
        // The entries come out in HashMap order, which is not fixed.
        String[] list = new String[values.size()];
        int i = 0;
        for (Map.Entry<String, String> entry : values.entrySet())
        {
            // Each entry is the map key, then '=', then the tool key, which is the form
            // setValueList reads back.
            list[i++] = entry.getKey() + '=' + entry.getValue();
        }
        return list;
    }

    void setValueList(String[] list)
    {
        // Old choices are dropped first, and a null list leaves the map empty.
        values.clear();
        for (int i = 0; list != null && i < list.length; i++)
        {
            // Each entry is split at its last '='; an entry with no '=', or with '=' as its first
            // character, is skipped. Example: "class/c1=select" stores "select" under "class/c1".
            int at = list[i].lastIndexOf('=');
            if (at > 0)
            {
                values.put(list[i].substring(0, at), list[i].substring(at + 1));
            }
        }
    }

    /** The layout location of the categories. */
    public int getCategories()
    {
        return categories;
    }

    public void setCategories(int categories)
    {
        this.categories = categories;
    }

    public String[] getCategoryList()
    {
        return categoryList;
    }

    public void setCategoryList(String[] categoryList)
    {
        this.categoryList = categoryList;
    }

    public String[] getDefaultCategories()
    {
        return defaultCategories;
    }

    public int getSplitMode()
    {
        return splitMode;
    }

    public void setSplitMode(int splitMode)
    {
        this.splitMode = splitMode;
    }

    public String[] getExpandCategories()
    {
        return expandCategories;
    }

    public void setExpandCategories(String[] expandCategories)
    {
        this.expandCategories = expandCategories;
    }

    public String[] getShowCategories()
    {
        return showCategories;
    }

    public void setShowCategories(String[] showCategories)
    {
        this.showCategories = showCategories;
    }

    public int getScrollValue()
    {
        return scrollValue;
    }

    public void setScrollValue(int scrollValue)
    {
        this.scrollValue = scrollValue;
    }
}
