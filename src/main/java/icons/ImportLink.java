/*
 * Describes one import statement of generated code. The imported element is fixed at construction,
 * and the path written in the statement may be set later.
 */
package icons;

/**
 * An import of generated code: the element it imports and, once known, the path written in the
 * statement. A type import names one type; other imports (of a package, model, subsystem or
 * collaboration) take in everything the container holds.
 */
public class ImportLink {

    private final ModelElement2 imported;

    private String path;

    public ImportLink(ModelElement2 imported) {
        this.imported = imported;
    }

    public ModelElement2 getImported() {
        return imported;
    }

    public boolean hasPath() {
        // An empty string counts as no path, the same as null.
        return path != null && path.length() > 0;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public boolean isTypeImport() {
        // A null element or a null model type matches none of the container types, so it counts as
        // a type import.
        String type = imported == null ? null : imported.getModelType();
        return !("Package".equals(type) || "Model".equals(type) || "Subsystem".equals(type)
                || "Collaboration".equals(type));
    }
}
