/*
 * Immutable holder of a package's qualified name.
 */
package icons;

/**
 * The Java namespace (package) that a field or method of the code model is declared in, known by
 * its qualified name ("" for the default package).
 */
public class Namespace {

    private final String qualifiedName;

    public Namespace(String qualifiedName) {
        // null becomes the empty string, so getQualifiedName and toString never return null.
        this.qualifiedName = qualifiedName == null ? "" : qualifiedName; //$NON-NLS-1$
    }

    public String getQualifiedName() {
        return qualifiedName;
    }

    public String toString() {
        return qualifiedName;
    }
}
