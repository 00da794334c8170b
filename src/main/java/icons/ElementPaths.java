/*
 * Builds dotted code-style paths by walking up from an element while its owners are packages,
 * models, subsystems or classes.
 */
package icons;

/**
 * Paths of model elements as code names them.
 */
public final class ElementPaths {

    private ElementPaths() {
    }

    /**
     * The element's name preceded by the names of the packages, models, subsystems and classes
     * that hold it, joined with dots (e.g. "com.shop.Order.Line").
     */
    public static String qualifiedName(ModelElement2 element) {
        if (element == null) {
            return "";
        }
        // A null name starts the path as "", so the result then ends with a dot.
        StringBuilder path = new StringBuilder(element.getName() == null ? "" : element.getName());
        for (ModelElement2 parent = element.getParent(); parent != null; parent = parent.getParent()) {
            String type = parent.getModelType();
            // The walk stops at the first owner of any other type, so containers above it are left
            // out even if they are packages.
            if (!("Package".equals(type) || "Model".equals(type) || "Subsystem".equals(type) || "Class".equals(type))) {
                break;
            }
            // The name and a dot go in front. Example: Order in package "shop" in package "com"
            // gives "shop.Order", then "com.shop.Order".
            path.insert(0, '.').insert(0, parent.getName());
        }
        return path.toString();
    }
}
