/*
 * Mapping nodes form a tree through parent links and child lists that addChild keeps consistent.
 * Each node stores its settings in an untyped attribute map, which subclasses read through the
 * text, flag, number and list helpers; these convert the stored values on every read. Following
 * the parent links finds a document's top node and the MappingSource above it.
 */
package icons;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A node of a Hibernate mapping: like an element of a mapping document it has a name, attributes,
 * child nodes and a parent. The typed getters of the node kinds read their attributes.
 */
public class HbmNode
{
    private String name;
    private HbmNode parent;
    private final List<HbmNode> children = new ArrayList<HbmNode>();
    private final Map<String, Object> attributes = new HashMap<String, Object>();
    private final AnnotationList annotations = new AnnotationList();

    public HbmNode()
    {
    }

    public HbmNode(String name)
    {
        this.name = name;
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public HbmNode getParent()
    {
        return parent;
    }

    /** Adds a child node and makes this node its parent. */
    public HbmNode addChild(HbmNode child)
    {
        // Detaching from the old parent first keeps each node in exactly one child list; adding a
        // child again to the same parent moves it to the end.
        if (child.parent != null)
        {
            child.parent.children.remove(child);
        }
        child.parent = this;
        children.add(child);
        return child;
    }

    public HbmNode[] getChildren()
    {
        return children.toArray(new HbmNode[children.size()]);
    }

    protected List<HbmNode> childList()
    {
        // A read-only view of the live list, so subclasses see later additions but can only add
        // through addChild.
        return Collections.unmodifiableList(children);
    }

    /** Annotations the user attached to this node in the model; written out as they are. */
    public AnnotationList getAnnotations()
    {
        return annotations;
    }

    public Object getAttribute(String key)
    {
        return attributes.get(key);
    }

    /** Sets an attribute; a null value removes it. */
    public HbmNode setAttribute(String key, Object value)
    {
        if (value == null)
        {
            attributes.remove(key);
        }
        else
        {
            attributes.put(key, value);
        }
        return this;
    }

    protected String text(String key)
    {
        Object value = attributes.get(key);
        return value == null ? null : value.toString();
    }

    protected boolean flag(String key)
    {
        Object value = attributes.get(key);
        if (value instanceof Boolean)
        {
            return ((Boolean) value).booleanValue();
        }
        // Values that aren't Boolean are parsed from their text, so the String "TRUE" counts as
        // true, while a missing key or any other text is false.
        return value != null && Boolean.parseBoolean(value.toString());
    }

    protected int number(String key)
    {
        Object value = attributes.get(key);
        if (value instanceof Number)
        {
            return ((Number) value).intValue();
        }
        // A missing key gives 0; text that is not an integer, such as "12px", throws
        // NumberFormatException.
        return value == null ? 0 : Integer.parseInt(value.toString().trim());
    }

    /** A list attribute (column names and the like); created empty on first use. */
    @SuppressWarnings("unchecked")
    protected List<String> list(String key)
    {
        Object value = attributes.get(key);
        // A non-list value under the key is replaced and lost. Callers add straight to the
        // returned list, and the change is stored.
        if (!(value instanceof List))
        {
            value = new ArrayList<String>();
            attributes.put(key, value);
        }
        return (List<String>) value;
    }

    protected String item(String key, int index)
    {
        List<String> values = list(key);
        // An index at or past the end gives null; the call also creates the empty list if the key
        // had none.
        return index < values.size() ? values.get(index) : null;
    }

    protected String[] array(String key)
    {
        List<String> values = list(key);
        return values.toArray(new String[values.size()]);
    }

    /** The top node of the document this node is in (below a MappingSource, if any). */
    public HbmNode getMappingRoot()
    {
        HbmNode node = this;
        // Stops below a MappingSource, so for a document under a source the result is the
        // document's top node, not the source; a node with no parent is its own root.
        while (node.parent != null && !(node.parent instanceof MappingSource))
        {
            node = node.parent;
        }
        return node;
    }

    /** The mapping source the document of this node belongs to, or null. */
    public MappingSource getMappingSource()
    {
        HbmNode node = this;
        while (node != null && !(node instanceof MappingSource))
        {
            node = node.parent;
        }
        return (MappingSource) node;
    }
}
