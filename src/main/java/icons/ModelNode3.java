package icons;

/**
 * A package of the code model: the node that holds classes (ModelObject) and sub-packages and
 * that code synchronization creates, refreshes and updates as a directory. Like a class it has
 * its name in the code and its name in the model.
 */
public class ModelNode3 extends ModelElement4
{
    private String codeName;

    private String umlName;

    public ModelNode3()
    {
    }

    public ModelNode3(String name)
    {
        super(name);
        this.codeName = name;
        this.umlName = name;
    }

    public String getCodeName()
    {
        return codeName != null ? codeName : getName();
    }

    public void setCodeName(String codeName)
    {
        this.codeName = codeName;
    }

    public String getUmlName()
    {
        return umlName != null ? umlName : getName();
    }

    public void setUmlName(String umlName)
    {
        this.umlName = umlName;
    }

    /**
     * The dotted name of the package: the code names of the enclosing package nodes and this one,
     * e.g. "a.b"; "" for the default package (a node without name).
     */
    public String getPackageName()
    {
        StringBuilder name = new StringBuilder();
        for (ModelElement4 node = this; node instanceof ModelNode3; node = node.getOwner())
        {
            String part = ((ModelNode3) node).getCodeName();
            if (part == null || part.length() == 0)
            {
                continue;
            }
            if (name.length() > 0)
            {
                name.insert(0, '.');
            }
            name.insert(0, part);
        }
        return name.toString();
    }

    /**
     * The opening text of a new source file in this package: its package statement, or nothing
     * for the default package.
     */
    public String getContent()
    {
        String name = getPackageName();
        return name.length() == 0 ? "" : "package " + name + ";\n\n";
    }
}
