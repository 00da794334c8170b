/*
 * Keeps one shape property for a property sheet, which finds the text to show by following the
 * owning shape to its model element and reading the value stored under the lookup key. The owner
 * must be set before the label can show anything.
 */
package icons;

/**
 * A property as a property sheet shows it for a shape: its name, the key its value is looked up
 * by in the shape's model element (by default the name), the shape it belongs to, and the label
 * the sheet shows for it.
 */
public class ShapePropertyEntry extends PropertyEntry {

    /**
     * Starts equal to the property name; set it when the model element stores the value under a
     * different key.
     */
    private String lookupKey;

    private ComponentState owner;

    public ShapePropertyEntry(String name) {
        super(name);
        this.lookupKey = name;
    }

    public String getLookupKey() {
        return lookupKey;
    }

    public void setLookupKey(String lookupKey) {
        this.lookupKey = lookupKey;
    }

    /** The shape the property is shown for; null before the sheet sets it. */
    public ComponentState getOwner() {
        return owner;
    }

    public void setOwner(ComponentState owner) {
        this.owner = owner;
    }

    /** The text the sheet shows: the model element's value under the lookup key; "" without one. */
    public String getLabel() {
        // Each missing link gives "": with no owner, or an owner without a model element, no
        // lookup is made; a missing value also gives "", never null.
        ModelElement2 element = owner == null ? null : owner.getModelElement();
        String value = element == null ? null : element.getModelPropertyAsString(lookupKey);
        return value == null ? "" : value;
    }
}
