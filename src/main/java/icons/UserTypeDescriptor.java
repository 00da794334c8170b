/*
 * Stores the name through HbmNode and the package as an attribute, which getPackage reads back
 * through text; the header is read the same way.
 */
package icons;

/**
 * A custom Hibernate user type to generate: its class name, package and header comment.
 */
public class UserTypeDescriptor extends HbmNode
{
    public UserTypeDescriptor(String packageName, String name)
    {
        super(name);
        setAttribute("package", packageName);
    }

    /** The package, or null for the default package. */
    public String getPackage() { return text("package"); }
    /** The text of the header comment, or null. */
    public String getHeader() { return text("header"); }
}
