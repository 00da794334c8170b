package icons;

import java.util.Iterator;

/**
 * Typed view of MetaModelElementList for Tag elements. Every method delegates to the superclass.
 */
public class TagList
extends MetaModelElementList
{
    public TagList()
    {
        super();
    }

    public TagList(ListOwner owner)
    {
        super(owner);
    }

    public TagList(LoadSession loadSession, Object[] loadPath, boolean loadChildren, ListOptions lOpt, String acceptNames)
    {
        super(loadSession, loadPath, loadChildren, lOpt, acceptNames);
    }

    public TagList(LoadSession loadSession, Object[] loadPath, ListOptions lOpt, String acceptNames)
    {
        super(loadSession, loadPath, lOpt, acceptNames);
    }

// --- tag elements ---------------------------------------------------------------------------------------------------------------


    /**
     * Add a metaModelElement to this list.
     *
     * @param org  the metaModelElement
     */
    public boolean addTag(Tag org)
    {
        // The boolean result comes straight from the superclass, as it does for insertTag and
        // moveTag.
        return super.addMetaModelElement(org);
    }

    /**
     * Add a metaModelElement to this list.
     *
     * @param org  the metaModelElement
     * @param idx  the index
     */
    public boolean insertTag(Tag org, int idx)
    {
        return super.addMetaModelElement(org, idx);
    }

    /**
     * Returns the metaModelElement at the specified position in this list.
     *
     * @param idx  the index
     */
    public Tag getTagAt(int idx)
    {
        // Throws ClassCastException if the element found is not a Tag. A null result passes the
        // cast.
        return (Tag) super.getMetaModelElementAt(idx);
    }

    /**
     * Returns the metaModelElement with the specified name in this list.
     *
     * @param name  the name
     */
    public Tag getTagByName(String name)
    {
        return (Tag) super.getMetaModelElementByName(name);
    }

    /**
     * Returns the metaModelElement with the specified Id of this list.
     *
     * @param id  the id
     */
    public Tag getTagById(String id)
    {
        return (Tag) super.getMetaModelElementById(id);
    }

    /**
     * Returns the index of the first occurrence of the specified
     * element in this list, or -1 if this list does not contain the
     * element.
     *
     * @param org  the element
     */
    public int indexOfTag(Tag org)
    {
        return super.indexOfMetaModelElement(org);
    }

    /**
     * Moves a metaModelElement to the specified index.
     *
     * @param org  the metaModelElement to be moved
     * @param idx  the index
     */
    public boolean moveTag(Tag org, int idx)
    {
        return super.moveMetaModelElementToIndex(org, idx);
    }

    /**
     * Return the tags elements as an array.
     *
     * @return  the tag elements
     */
    public Tag[] getTags()
    {
        Tag[] result = null;
        // Returns null when the backing array is null and an empty array when there are no tags. A
        // non-Tag element makes System.arraycopy throw ArrayStoreException.
        ModelElement2[] backing = toMetaModelElementArray();
        if (backing != null) {
            result = new Tag[backing.length];
            System.arraycopy(backing, 0, result, 0, backing.length);
        }
        return result;
    }

    /**
     * Return an iterator of the tag elements.
     *
     * @return  the iterator
     */
    public Iterator tagIterator()
    {
        // Elements come back untyped.
        return metaModelElementIterator();
    }

}
