/*
 * Represents a parsed type name with an array dimension count and turns it into either a JVM
 * descriptor string or a Class. Primitive names are looked up in two tables, the space-separated
 * name and code pairs for descriptors and a switch for classes. Other names go through the
 * TypeResolver with the given scope.
 */
package icons;

/**
 * A type written in a script: a primitive or class name with array dimensions, e.g. "int" or
 * "java.util.List[]".
 */
public class TypeExpression extends SyntaxNode {

    /**
     * Pairs of a primitive name and its one-letter JVM descriptor code, read two words at a time
     * by primitiveCode.
     */
    private static final String PRIMITIVES = "boolean Z byte B char C short S int I long J float F double D void V";

    private final String name;

    private final int dimensions;

    public TypeExpression(int id, String name, int dimensions) {
        super(id);
        this.name = name;
        this.dimensions = dimensions;
    }

    public String getName() {
        return name;
    }

    public int getDimensions() {
        return dimensions;
    }

    /**
     * The JVM descriptor of the type, e.g. "[I" or "Ljava/util/List;". A class name that can't be
     * resolved is taken to be in the package.
     */
    public String getDescriptor(TypeResolver resolver, TypeScope scope, String packageName) {
        StringBuilder descriptor = new StringBuilder();
        // One '[' per dimension comes first, so "int" with 2 dimensions gives "[[I".
        for (int i = 0; i < dimensions; i++) {
            descriptor.append('[');
        }
        String primitive = primitiveCode(name);
        if (primitive != null) {
            return descriptor.append(primitive).toString();
        }
        // With no resolver, every class name takes the fallback path.
        Class<?> type = resolver != null ? resolver.resolve(name, scope) : null;
        String binaryName;
        if (type != null) {
            binaryName = type.getName();
        } else if (name.indexOf('.') >= 0 || packageName == null || packageName.length() == 0) {
            binaryName = name;
        } else {
            // An unresolved "List" with 1 dimension in package "a.b" ends up as "[La/b/List;".
            binaryName = packageName + "." + name;
        }
        return descriptor.append('L').append(binaryName.replace('.', '/')).append(';').toString();
    }

    /** The class of the type, arrays included. */
    public Class<?> resolveClass(TypeResolver resolver, TypeScope scope) throws TypeResolutionException {
        Class<?> type = primitiveClass(name);
        if (type == null) {
            type = resolver.resolve(name, scope);
        }
        if (type == null) {
            throw new TypeResolutionException("type not found: " + name);
        }
        // Each pass wraps one array level, so int with 2 dimensions becomes int[][]; void can't be
        // an array and is refused.
        if (dimensions > 0) {
            if (type == void.class) {
                throw new TypeResolutionException("array of void: " + name);
            }
            for (int i = 0; i < dimensions; i++) {
                type = type.arrayType();
            }
        }
        return type;
    }

    @Override
    public Object resolveType(TypeResolver resolver, TypeScope scope) throws TypeResolutionException {
        return resolveClass(resolver, scope);
    }

    private static String primitiveCode(String name) {
        String[] parts = PRIMITIVES.split(" ");
        // Steps by two, so even entries are names and odd ones their codes.
        for (int i = 0; i < parts.length; i += 2) {
            if (parts[i].equals(name)) {
                return parts[i + 1];
            }
        }
        return null;
    }

    private static Class<?> primitiveClass(String name) {
        switch (name) {
        case "boolean": return boolean.class;
        case "byte": return byte.class;
        case "char": return char.class;
        case "short": return short.class;
        case "int": return int.class;
        case "long": return long.class;
        case "float": return float.class;
        case "double": return double.class;
        case "void": return void.class;
        default: return null;
        }
    }
}
