/*
 * Mutable holder of an attribute's id, its initial value and an optional default value.
 * SyncModelStore writes each one, and on load keeps it only if the id still names an existing
 * attribute.
 */
package icons;

public class AttrInitialValue {

    private String id;
    private String initialValue;
    private String defaultValue;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getInitialValue() {
        return initialValue;
    }

    public void setInitialValue(String initialValue) {
        this.initialValue = initialValue;
    }

    public String getDefaultValue() {
        return defaultValue;
    }

    public void setDefaultValue(String defaultValue) {
        this.defaultValue = defaultValue;
    }
}
