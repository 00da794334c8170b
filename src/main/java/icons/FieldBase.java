/*
 * Stores a code-model field's value and type modifier. Its static and abstract flags are kept as
 * bits in the inherited modifier word, using the java.lang.reflect.Modifier constants.
 * applyMultiplicity derives the type modifier from a multiplicity text and reports whether
 * anything changed.
 */
package icons;

import java.lang.reflect.Modifier;

/**
 * A field of a class of the code model: besides what every member has, its value, whether it is
 * static or abstract (kept in the modifier bits) and its type modifier, which follows the
 * multiplicity of the attribute the field stands for ("[]" when it holds many).
 */
public abstract class FieldBase extends CodeMemberNode<OwnerElement> {

    private Object value;
    private String typeModifier;

    protected FieldBase(Namespace namespace) {
        super(namespace);
    }

    public String getModelType() {
        return "Attribute";
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    public boolean isStatic() {
        return (getModifiers() & Modifier.STATIC) != 0;
    }

    public void setStaticFlag(boolean isStatic) {
        // Sets or clears only the STATIC bit and leaves the other modifier bits as they were;
        // setAbstract does the same with ABSTRACT.
        setModifiers(isStatic ? getModifiers() | Modifier.STATIC : getModifiers() & ~Modifier.STATIC);
    }

    public boolean isAbstract() {
        return (getModifiers() & Modifier.ABSTRACT) != 0;
    }

    public void setAbstract(boolean isAbstract) {
        setModifiers(isAbstract ? getModifiers() | Modifier.ABSTRACT : getModifiers() & ~Modifier.ABSTRACT);
    }

    @Override
    public String getTypeModifier() {
        return typeModifier;
    }

    /**
     * Makes the type modifier follow the multiplicity: "[]" when its upper bound is more than one
     * ("*", "0..*", "1..5"...), none otherwise. True when the type modifier changed.
     */
    public boolean applyMultiplicity(String multiplicity) {
        String modifier = isMany(multiplicity) ? "[]" : null;
        // The comparison handles null, so applying "[]" twice, or no modifier twice, reports no
        // change.
        if (modifier == null ? typeModifier == null : modifier.equals(typeModifier)) {
            return false;
        }
        typeModifier = modifier;
        return true;
    }

    private static boolean isMany(String multiplicity) {
        if (multiplicity == null) {
            return false;
        }
        String text = multiplicity.trim();
        // Takes the text after the last "..", or the whole text when there is none: "0..*" gives
        // "*", "1..5" gives "5", and "1" stays "1".
        String upper = text.substring(text.lastIndexOf("..") < 0 ? 0 : text.lastIndexOf("..") + 2).trim();
        if (upper.equals("*") || upper.equals("n")) {
            return true;
        }
        try {
            // A bound that is not an integer, such as "abc", counts as single, as do "1" and
            // "0..1".
            return Integer.parseInt(upper) > 1;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
