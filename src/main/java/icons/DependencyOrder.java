package icons;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * Manages dependencies to determine an order to process entities. If there are
 * dependencies between entities, they must be processed in the appropriate
 * order.
 */
public class DependencyOrder
{

    /**
     * Generate sort order for processing entities
     * 
     * @param output
     *            the generated information from Hibernate maaping
     * @param config
     *            the mapping configuration
     * @param source
     *            the Hibernate mapping source
     */
    public static String[] sortWithPrimaryKeys(GenerationOutput output,
            MappingConfig config, MappingSource source)
    {
        // get list of files
        String[] files = output.getNames();

        // create the mapping
        Hashtable map = new Hashtable();
        // This maps a base name to its PK name, so "OrderPK" maps to "Order". The loop runs
        // backwards, so if two PK names share a base, the one listed earlier wins.
        for (int i = files.length - 1; i >= 0; i--)
        {
            if (!files[i].endsWith("PK"))
                continue;
            String base = files[i].substring(0, files[i].indexOf("PK"));
            map.put(base, files[i]);
        }

        // create empty results
        Vector results = new Vector(files.length);
        // Each non-PK name starts a fresh visited list. Shared dependencies may be walked again,
        // but files.contains keeps them from being added twice.
        for (int i = 0, n = files.length; i < n; i++)
        {
            if (!files[i].endsWith("PK"))
                addDependencies(ModelLookup3.findEntity(source, files[i]), map,
                        results, new ArrayList());
        }

        // add remaining
        for (int i = 0, n = files.length; i < n; i++)
        {
            // This appends names the walk never placed, such as names with no matching entity or
            // PK names with no base, in their original order.
            if (!results.contains(files[i]))
                results.add(files[i]);
        }

        // convert results to string array
        return (String[]) results.toArray(new String[results.size()]);
    }

    /**
     * Recursive sort algorithm. This takes a single reference and adds
     * references to all precursor entities
     * 
     * @param reference
     *            the target entity
     * @param pkNames
     *              names of primary keys that are generate by default
     * @param files
     *            the sorted set of files
     * @param visited
     *            a list of entities that have been processed; to avoid problems
     *            with circular dependencies
     */
    private static void addDependencies(EntityModel reference, Map pkNames,
            List files, List visited)
    {
        // no dependency; nothing to process
        if (reference == null)
            return;

        // look for this reference among the visited nodes
        if (visited.contains(reference))
        {
            // ignore duplicate nodes
            return;
        }

        // mark this reference as visited
        visited.add(reference);

        // get a list of dependents of this resource
        Vector dependents = new Vector(3);

        // loop through associations
        Iterator properties = reference.getProperties();
        // Only owned associations count as dependencies. Other property kinds and unowned
        // associations do not affect the order.
        if (properties != null)
        {
            while (properties.hasNext())
            {
                // associated property
                HbmNode property = (HbmNode) properties.next();

                // skip over non-Property objects
                if (!(property instanceof HbmProperty))
                    continue;

                // local reference
                HbmProperty pRef = (HbmProperty) property;

                // skip over dependents not owned by the reference
                if (!pRef.isOwned() || !(pRef.isAssociation()))
                {
                    continue;
                }

                // add to dependents
                dependents.add(property);
            }
        }

        // process dependencies
        if (dependents.size() > 0)
        {
            for (int i = 0, n = dependents.size(); i < n; i++)
            {
                HbmProperty prop = (HbmProperty) dependents.get(i);
                // Targets are looked up in the referencing entity's own mapping source. A target
                // that cannot be found returns immediately and adds nothing.
                EntityModel ent = ModelLookup3.findEntity(reference
                        .getMappingSource(), prop.getTargetEntityName());
                addDependencies(ent, pkNames, files, visited);
            }
        }

        // add primary entry
        String name = reference.getEntityName();
        // The order is post-order: dependencies first, then this entity, then its PK directly
        // after it. In a cycle, the visited check stops recursion, and the entity reached last is
        // listed first.
        if (!files.contains(name))
        {
            files.add(name);

            // add on corresponding PK (if marked)
            String pk = (String) pkNames.get(name);
            if (pk != null && !files.contains(pk))
            {
                files.add(pk);
            }
        }

        // add superclass entry
        if (reference.getSuperclass() != null)
        {
            // The superclass name is placed after the subclass, not before it.
            String sup = reference.getSuperclass().getName();
            if (!files.contains(sup))
                files.add(sup);
        }
    }
}
