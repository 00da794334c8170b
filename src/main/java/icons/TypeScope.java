/*
 * Holds a package name and an ordered, duplicate-free import list that TypeResolver scans, so the
 * order of addImport calls decides which import wins when two could match.
 */
package icons;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Where type names of a script are looked up: the package the script is in and its imports,
 * single types ("java.util.List") or whole packages ("java.util.*").
 */
public class TypeScope {

    private final String packageName;

    private final List<String> imports = new ArrayList<String>();

    /** A scope of the package (null or "" for the default package). */
    public TypeScope(String packageName) {
        // Null is stored as the empty string, which TypeResolver treats as having no package.
        this.packageName = packageName == null ? "" : packageName;
    }

    public String getPackageName() {
        return packageName;
    }

    public void addImport(String name) {
        if (!imports.contains(name)) {
            imports.add(name);
        }
    }

    /** The imports in the order they were added. */
    public List<String> getImports() {
        // A read-only view: imports can be added only through addImport, never through the
        // returned list.
        return Collections.unmodifiableList(imports);
    }
}
