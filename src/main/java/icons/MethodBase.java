/*
 * Adds text properties to code-model methods and builds the parameter text shown after a method's
 * name. parameterList walks the child nodes and asks parameterType about each one. parameterType
 * tries three sources in turn: a typed element's type and modifier, then a parameter element's
 * type name, and last the name of the node's element. The label, alias, hint and documentation
 * fields are plain mutable state with no checks.
 */
package icons;

/**
 * A method of a class of the code model: besides what every member has, its label, alias, hint
 * and documentation, its parameters as child nodes, and the element it takes its return type from
 * as owner element.
 */
public abstract class MethodBase extends CodeMemberNode<OwnerClassifier> {

    private String label;
    private String alias;
    private String hint;
    private String documentation;

    protected MethodBase(Namespace namespace) {
        super(namespace);
    }

    /**
     * Every subclass reports the model type Operation, whatever method it stands for.
     */
    public String getModelType() {
        return "Operation";
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    /** The short help shown for the method. */
    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public String getDocumentation() {
        return documentation;
    }

    public void setDocumentation(String documentation) {
        this.documentation = documentation;
    }

    /** "(int, String[])": the types of the parameters, taken from the child nodes. */
    @Override
    protected String parameterList() {
        StringBuilder text = new StringBuilder("(");
        ModelNode[] children = getChildren();
        if (children != null) {
            for (ModelNode child : children) {
                // The builder starts as "(", which has length 1, so a separator goes in only
                // before the second and later parameters. A method with no children gives "()".
                if (text.length() > 1) {
                    text.append(", ");
                }
                text.append(parameterType(child));
            }
        }
        return text.append(')').toString();
    }

    private static String parameterType(ModelNode child) {
        if (child instanceof TypedElement) {
            TypedElement typed = (TypedElement) child;
            String modifier = typed.getTypeModifier();
            // A missing type or modifier counts as empty. Type "String" with modifier "[]" gives
            // "String[]", and a null type with modifier "[]" gives just "[]".
            return (typed.getType() == null ? "" : typed.getType()) + (modifier == null ? "" : modifier);
        }
        if (child instanceof ParameterElement && ((ParameterElement) child).getType() != null) {
            return ((ParameterElement) child).getType().getName();
        }
        // Any other child contributes its element's name, or an empty entry when it has no
        // element, so the comma count still matches the number of children.
        ModelElement2 element = child.getElement();
        return element == null ? "" : element.getName();
    }
}
