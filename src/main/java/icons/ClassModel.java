/*
 * Reads a mapped class's names from the node's attributes; the class name is kept as the node's
 * own name.
 */
package icons;

/**
 * A mapped Java class: its package, class name and the table it is stored in.
 */
public class ClassModel extends HbmNode
{
    public ClassModel()
    {
    }

    public ClassModel(String packageName, String className)
    {
        super(className);
        setAttribute("package", packageName);
    }

    public String getPackageName() { return text("package"); }
    public String getClassName() { return getName(); }
    public String getTable() { return text("table"); }
    public String getSchema() { return text("schema"); }

    /** The package-qualified class name. */
    public String getQualifiedName()
    {
        String packageName = getPackageName();
        // A null or empty package gives the bare class name, while package "shop.model" and class
        // "Order" give "shop.model.Order".
        return packageName == null || packageName.length() == 0 ? getClassName() : packageName + "." + getClassName();
    }
}
