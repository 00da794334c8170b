package icons;

import java.util.Iterator;

/**
 * Typed view of MetaModelElementList for UserStoryPackage elements. Each method delegates to the
 * superclass and casts the result where needed.
 */
public class UserStoryPackageList
extends MetaModelElementList
{
    public UserStoryPackageList()
    {
        super();
    }

    public UserStoryPackageList(ListOwner owner)
    {
        super(owner);
    }

    public UserStoryPackageList(LoadSession loadSession, Object[] loadPath, boolean loadChildren, ListOptions lOpt, String acceptNames)
    {
        super(loadSession, loadPath, loadChildren, lOpt, acceptNames);
    }

    public UserStoryPackageList(LoadSession loadSession, Object[] loadPath, ListOptions lOpt, String acceptNames)
    {
        super(loadSession, loadPath, lOpt, acceptNames);
    }

// --- packages -------------------------------------------------------------------------------------------------------------------

    /**
     * Add a UserStoryPackage to this list.
     *
     * @param org  the UserStoryPackage
     */
    public boolean addPackage(UserStoryPackage org)
    {
        // Returns the superclass result unchanged, as insertPackage and movePackage also do.
        return super.addMetaModelElement(org);
    }

    /** Adds the story at the end, as {@link #addPackage} does. */
    public boolean addUserStory(UserStory story)
    {
        return addPackage(story);
    }

    /** Same as {@link #addUserStory}. */
    public boolean addElement(UserStory story)
    {
        return addUserStory(story);
    }

    /**
     * Add a UserStoryPackage to this list.
     *
     * @param org  the UserStoryPackage
     * @param idx  the index
     */
    public boolean insertPackage(UserStoryPackage org, int idx)
    {
        return super.addMetaModelElement(org, idx);
    }

    /**
     * Returns the UserStoryPackage at the specified position in this list.
     *
     * @param idx  the index
     */
    public UserStory getPackageAt(int idx)
    {
        // The cast throws ClassCastException if the stored element is not a UserStory. A
        // null result passes through.
        return (UserStory) super.getMetaModelElementAt(idx);
    }

    /**
     * Returns the UserStoryPackage with the specified name in this list.
     *
     * @param name  the name
     */
    public UserStory getPackageByName(String name)
    {
        return (UserStory) super.getMetaModelElementByName(name);
    }

    /**
     * Returns the UserStoryPackage with the specified Id of this list.
     *
     * @param id  the id
     */
    public UserStory getPackageById(String id)
    {
        return (UserStory) super.getMetaModelElementById(id);
    }

    /**
     * Returns the index of the first occurrence of the specified
     * element in this list, or -1 if this list does not contain the
     * element.
     *
     * @param org  the element
     */
    public int indexOfPackage(UserStoryPackage org)
    {
        return super.indexOfMetaModelElement(org);
    }

    /**
     * Moves a package to the specified index.
     *
     * @param org  the package to be moved
     * @param idx  the index
     */
    public boolean movePackage(UserStoryPackage org, int idx)
    {
        return super.moveMetaModelElementToIndex(org, idx);
    }

    /**
     * Return the packages as an array.
     *
     * @return  the packages
     */
    public UserStory[] getPackages()
    {
        UserStory[] result = null;
        // Returns null when the backing array is null and an empty array when it is empty.
        // System.arraycopy throws ArrayStoreException if any element is not a UserStory.
        ModelElement2[] backing = toMetaModelElementArray();
        if (backing != null) {
            result = new UserStory[backing.length];
            System.arraycopy(backing, 0, result, 0, backing.length);
        }
        return result;
    }

    /**
     * Return an iterator of the packages.
     *
     * @return  the iterator
     */
    public Iterator packageIterator()
    {
        // The iterator is untyped, so callers cast each element themselves.
        return metaModelElementIterator();
    }

}
