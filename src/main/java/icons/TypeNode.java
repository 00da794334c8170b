/*
 * A syntax tree node for a type, which delegates to its first child as a type expression when it
 * has one.
 */
package icons;

class TypeNode extends SyntaxNode {
    
    public static final Class UNRESOLVED = null;

    public String typeName;
    public Class resolvedClass;

    TypeNode(int t) {
        super(t);
    }

    public String getDescriptor(TypeResolver resolver,
                                TypeScope scope,
                                String packageName) {
        // With no children, the descriptor falls back to the JVM descriptor for Object.
        if (getChildCount() > 0) {
            return ((TypeExpression)getChild(0)).getDescriptor(resolver, scope, packageName);
        } else {
            return "Ljava/lang/Object;"; //$NON-NLS-1$
        }
    }

    @Override
    public Object resolveType(TypeResolver resolver, TypeScope scope) 
        throws TypeResolutionException {
        // The class is stored in the public field as well as returned; with no children it becomes
        // UNRESOLVED, which is null.
        if (getChildCount() > 0) {
            resolvedClass = ((TypeExpression)getChild(0)).resolveClass(resolver, scope);
        } else {
            resolvedClass = UNRESOLVED;
        }
        return resolvedClass;
    }
}
