/*
 * Lead, anchor and items are kept only as the ids that toId returns, and are turned back into
 * objects by fromId on every read. That way the stored state does not hold live objects. The
 * context is passed unchanged to both conversions, so reads need a context that can resolve the
 * stored ids.
 */
package icons;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Lead, anchor and selected items are stored as id strings. Subclasses define how elements map to
 * ids within a context.
 */
public abstract class SelectionState2 implements Serializable
{
    String lead;
    String anchor;
    ArrayList items;
    final StoryboardState owner;
    public SelectionState2(StoryboardState owner)
    {
        this.owner = owner;
        this.items = new ArrayList();
    }
    
    protected abstract String toId(Object element, Object context);
    protected abstract Object fromId(String id, Object context);
    
    public void setLead(Object lead, Object context)
    {
        this.lead = toId(lead, context);
    }
    
    public Object getLead(Object context)
    {
        // If no lead was set, fromId receives a null id; what that returns is up to the subclass.
        return this.fromId(this.lead, context);
    }
    
    public void setAnchor(Object anchor, Object context)
    {
        this.anchor = toId(anchor, context);
    }
    
    public Object getAnchor(Object context)
    {
        return this.fromId(this.anchor, context);
    }
    
    public void addItem(Object item, Object context)
    {
        // Items keep duplicates and insertion order, and this class offers no way to remove one.
        this.items.add(toId(item, context));
    }
    
    /**
     * Resolves ids in stored order and drops any that no longer resolve, so the result can be
     * shorter than what was added.
     */
    public ArrayList getItems(Object context)
    {
        ArrayList result = new ArrayList();
        for (Iterator it = this.items.iterator(); it.hasNext();)
        {
            String id = (String)it.next();
            Object item = this.fromId(id, context);
            // Ids that fail to resolve stay in items, so a later call with another context may
            // return them again.
            if (item != null)
                result.add(item);
        }
        return result;
    }
}
