package icons;

/**
 * A parameter of a code-model operation: its name, default value, type (a parameter value) and
 * its index number.
 */
public class OperationParameter extends ModelElement4 {

    private String defaultValue;

    private ParameterValue value;

    private int index;

    public String getDefaultValue() {
        return defaultValue;
    }

    public void setDefaultValue(String defaultValue) {
        this.defaultValue = defaultValue;
    }

    public ParameterValue getValue() {
        return value;
    }

    public void setValue(ParameterValue value) {
        this.value = value;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
