/*
 * Root HbmNode of a generated mapping; it adds nothing but its two constructors.
 */
package icons;

/**
 * The whole Hibernate mapping being generated: its child nodes are the mapping documents, whose
 * children are the entities, components and other classes.
 */
public class MappingSource extends HbmNode
{
    public MappingSource()
    {
    }

    public MappingSource(String name)
    {
        super(name);
    }
}
