/*
 * Holds a slider's double value, starting at the model default; setValue queues an undo entry,
 * assigns, then fires a value property change.
 */
package icons;

public class SliderValueState extends ElementHolder {

    /**
     * The default must be a Double: a null unboxes to NullPointerException during class
     * initialization.
     */
    public static final double DEFAULT_VALUE = (Double) ModelDefaults.get("WFIOSSlider", "value");

    private double value = DEFAULT_VALUE;

    public SliderValueState(ComponentNode control) {
        super(control);
    }

    public void setValue(double newValue, ChangeSet changeSet) {
        changeSet.addUndo(new UndoDoubleSliderB(this));
        this.value = newValue;
        getElement().propertyChanged("value");
    }

    public double getValue() {
        return value;
    }
}
