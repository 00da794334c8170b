/*
 * Searches a Hibernate mapping tree for an entity by name, recursing depth first through each
 * node's children and returning the first match found.
 */
package icons;

/**
 * Finds entities in a Hibernate mapping source.
 */
public class ModelLookup3
{
    private ModelLookup3()
    {
    }

    /**
     * The entity whose entity name, qualified class name or class name is the given name, searched
     * depth first through the source; null when there is none (or no source).
     */
    public static EntityModel findEntity(HbmNode source, String name)
    {
        if (source == null || name == null)
        {
            return null;
        }
        // Only entity nodes are compared; other nodes are just walked through. A name matches any
        // of the three forms, so a short class name can hit an entity in an earlier branch before
        // one that has that name as its entity name.
        if (source instanceof EntityModel)
        {
            EntityModel entity = (EntityModel) source;
            if (name.equals(entity.getEntityName()) || name.equals(entity.getQualifiedName())
                    || name.equals(entity.getClassName()))
            {
                return entity;
            }
        }
        for (HbmNode child : source.getChildren())
        {
            EntityModel found = findEntity(child, name);
            if (found != null)
            {
                return found;
            }
        }
        return null;
    }
}
