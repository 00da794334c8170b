/*
 * Resolves script type names to classes by trying fully qualified candidates against one class
 * loader. resolve builds the candidates from a TypeScope, and load tries each one, turning dots
 * into nested-class separators when a plain lookup fails.
 */
package icons;

/**
 * Finds the class a type name of a script stands for, with the class loader it was made with: a
 * qualified name as it is, else through the single-type imports of the scope, the scope's package,
 * its package imports and java.lang, in that order. Nested classes may be named with dots.
 */
public class TypeResolver {

    private final ClassLoader loader;

    public TypeResolver(ClassLoader loader) {
        // A null loader falls back to the loader that loaded this class.
        this.loader = loader != null ? loader : TypeResolver.class.getClassLoader();
    }

    /** The class of the name (no primitives, no array brackets), or null when none is found. */
    public Class<?> resolve(String name, TypeScope scope) {
        // Any name that loads as written wins before the imports are consulted; with no scope,
        // only java.lang is tried after it.
        Class<?> found = load(name);
        if (found != null || scope == null) {
            return found != null ? found : load("java.lang." + name);
        }
        // Only the first segment is matched against single-type imports and the rest is appended,
        // so "Map.Entry" with the import "java.util.Map" tries "java.util.Map.Entry"; the leading
        // dot in endsWith keeps "HashMap" from matching "Map".
        String first = name.indexOf('.') < 0 ? name : name.substring(0, name.indexOf('.'));
        String rest = name.substring(first.length());
        for (String imported : scope.getImports()) {
            if (imported.endsWith("." + first)) {
                found = load(imported + rest);
                if (found != null) {
                    return found;
                }
            }
        }
        if (scope.getPackageName().length() > 0) {
            found = load(scope.getPackageName() + "." + name);
            if (found != null) {
                return found;
            }
        }
        for (String imported : scope.getImports()) {
            if (imported.endsWith(".*")) {
                // Dropping the trailing "*" keeps the dot, so "java.util.*" and "List" give
                // "java.util.List".
                found = load(imported.substring(0, imported.length() - 1) + name);
                if (found != null) {
                    return found;
                }
            }
        }
        return load("java.lang." + name);
    }

    /** The class of the dotted name, trying the later dots as nested-class separators too. */
    private Class<?> load(String name) {
        String candidate = name;
        while (true) {
            try {
                // Passing false loads the class without running its static initializers;
                // LinkageError is caught too, so a class that fails to link counts as not found.
                return Class.forName(candidate, false, loader);
            } catch (ClassNotFoundException | LinkageError e) {
                int dot = candidate.lastIndexOf('.');
                if (dot < 0) {
                    return null;
                }
                // Each retry turns the last remaining dot into '$': "a.B.C" tries "a.B.C", then
                // "a.B$C", then "a$B$C", and the method returns null once no dot is left.
                candidate = candidate.substring(0, dot) + '$' + candidate.substring(dot + 1);
            }
        }
    }
}
