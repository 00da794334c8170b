/*
 * Builds the Java import line for the ImportLink held as this element's data. If the link has no
 * path yet, the model element's qualified name is computed and stored back into the link. Later
 * calls then take the stored-path branch instead. A wildcard is added for non-type links on the
 * stored path, or for container element types when the name is computed.
 */
package icons;

public class ImportStatementGenerator extends CodeElement implements CodeFragment {

    public String importStatement(Theme theme) {
        StringBuffer sb = new StringBuffer("\n");
        // Spaces and line breaks become underscores so the statement stays on one line.
        sb.append("import ").append(importName().replace(' ', '_').replace('\r', '_').replace('\n', '_')).append(";");
        return sb.toString();
    }

    public String importName() {
        StringBuffer sb = new StringBuffer();

        ImportLink link = (ImportLink)getData();

        if (link.hasPath()) {
            sb.append(link.getPath());

            if (!link.isTypeImport()) {
                sb.append(".*");
            }
        }
        else {
            ModelElement module = getModelElement();
            String path = ElementPaths.qualifiedName(module);
            sb.append(path);
            // Once stored, later calls take the branch above, where the wildcard depends on
            // isTypeImport rather than on the element type.
            link.setPath(path);

            String type = module.getModelType();

            boolean isContainer =
            ("Package".equals(type) || "Model".equals(type) ||
            "Subsystem".equals(type) || "Collaboration".equals(type));

            if (isContainer) {
                sb.append(".*");
            }
        }

        return sb.toString();
    }

    /**
     * Same path lookup and caching as importName, but never adds ".*".
     */
    public String importNameWithoutWildcard() {
        StringBuffer sb = new StringBuffer();

        ImportLink link = (ImportLink)getData();

        if (link.hasPath()) {
            sb.append(link.getPath());
        }
        else {
            ModelElement module = getModelElement();
            String path = ElementPaths.qualifiedName(module);
            sb.append(path);
            link.setPath(path);
        }

        return sb.toString();
    }

    public int getOrder() {
        return -1;
    }
}
