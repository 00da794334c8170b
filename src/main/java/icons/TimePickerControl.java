package icons;

/**
 * View for a time control.
 */
public class TimePickerControl extends ComponentNode
{
    /** Name for pickerType attribute. */
    public static final String pickerTypeKey = "pickerType";
    /** Name for time attribute. */
    public static final String timeKey = "time";

    /** Values for the pickerType attribute. */
    public static final int pickerTypeOption0 = 0;
    /**
     * The pickerType values run 0 to 3. setPickerType accepts any int and does not check it
     * against these constants.
     */
    public static final int pickerTypeOption1 = 1;
    public static final int pickerTypeOption2 = 2;
    public static final int pickerTypeOption3 = 3;

    /**
     * Initialize a new instance of the TimePickerControl class.
     *
     * @param element The underlying model element
     * @param factory The component factory
     * @param parent The parent node
     */
    public TimePickerControl(
        ModelElement2 element,
        ComponentFactory2 factory,
        ComponentNode parent)
    {
        super(element, factory, parent);
    }

    @Override
    public final boolean supportsWidthResize() {
        return true;
    }

    @Override
    public final boolean supportsHeightResize() {
        return true;
    }

    @Override
    public final boolean supportsDataBinding() {
        return true;
    }

    /**
     * Create the element holder for this view.
     *
     * @param designTime Node whose values are copied into the new holder,
     * or null
     * @param undo Will receive undo actions generated during construction
     * @return The new element holder for this view
     */
    @Override
    protected ElementHolder buildElementHolder(
        ComponentNode designTime,
        ChangeSet undo)
    {
        // A new holder is built on every call. Only a design-time node supplies values to copy
        // into it.
        TimePickerStyle holder = new TimePickerStyle(this);

        // if design-time
        if (null != designTime)
        {
            // initHolder runs before the copies, so the values copied from the design-time holder
            // override anything it sets for these two attributes.
            initHolder(holder, undo);

            // The design-time node's holder must be a TimePickerStyle, or this cast throws
            // ClassCastException.
            TimePickerStyle dtHolder = (TimePickerStyle)designTime.getElementHolder();
            holder.applyPickerType(dtHolder.getPickerType(), undo);
            holder.applyTime(dtHolder.getTime(), undo);
        }

        return holder;
    }

    /**
     * Set the value of the pickerType attribute.
     *
     * @param value New value of pickerType.
     */
    public void setPickerType(int value)
    {
        int old = getPickerType();
        // Equal values return early, so setting the current value leaves no undo step and commits
        // nothing.
        if (!areEqual(old, value))
        {
            ChangeSet undo = new ChangeSet();
            applyPickerType(value, undo);
            // The change is recorded after applyPickerType has added its undo actions to the same
            // ChangeSet, then committed as one step.
            undo.recordChange(old, value);
            commitChanges(undo);
        }
    }

    /**
     * Apply a new value for the pickerType attribute.
     *
     * @param value New value of pickerType.
     * @param undo Will receive undo actions generated due to update
     */
    public void applyPickerType(int value, ChangeSet undo)
    {
         // beginElementHolderChange must run before the write. Writes go to getElementHolder,
         // while getPickerType reads getCurrentElementHolder.
         beginElementHolderChange(undo);
         ((TimePickerStyle)getElementHolder()).applyPickerType(value, undo);
    }

    /**
     * Get the current value of the pickerType attribute.
     *
     * @return Current value of pickerType.
     */
    public int getPickerType()
    {
         ElementHolder h = getCurrentElementHolder();
         return ((TimePickerStyle)h).getPickerType();
    }

    /**
     * Set the value of the time attribute.
     *
     * @param value New value of time.
     */
    public void setTime(String value)
    {
        String old = getTime();
        // Casting to Object selects the object overload of areEqual for the two strings.
        if (!areEqual((Object) old, (Object) value))
        {
            ChangeSet undo = new ChangeSet();
            applyTime(value, undo);
            undo.recordChange(old, value);
            commitChanges(undo);
        }
    }

    /**
     * Apply a new value for the time attribute.
     *
     * @param value New value of time.
     * @param undo Will receive undo actions generated due to update
     */
    public void applyTime(String value, ChangeSet undo)
    {
         beginElementHolderChange(undo);
         ((TimePickerStyle)getElementHolder()).applyTime(value, undo);
    }

    /**
     * Get the current value of the time attribute.
     *
     * @return Current value of time.
     */
    public String getTime()
    {
         ElementHolder h = getCurrentElementHolder();
         return ((TimePickerStyle)h).getTime();
    }

    /**
     * Initialize the runtime element holder for this view
     * from the model element.
     */
    @Override
    protected void initRuntimeElementHolder()
    {
        TimePickerModel entity = (TimePickerModel)getModel();
        // Each apply gets its own ChangeSet(false), which is never committed here. These calls
        // only load the model's values into the holder.
        applyPickerType(entity.getPickerType(),new ChangeSet(false));
        applyTime(entity.getTime(),new ChangeSet(false));
    }

    /**
     * Copy state from this node's holder to the model element.
     *
     * @param undo Will receive undo actions generated due to update
     */
    @Override
    protected void commitElementHolder(ChangeSet undo)
    {
        TimePickerModel entity = ( TimePickerModel ) getModel();
        TimePickerStyle holder = ( TimePickerStyle ) getElementHolder();
		// Values reach the model through the caller's ChangeSet under the public key names.
		undo.setAttribute(entity, TimePickerControl.pickerTypeKey, holder.getPickerType());
		undo.setAttribute(entity, TimePickerControl.timeKey, holder.getTime());
    }

    /**
     * Reset the model element's attributes to their default values.
     *
     * @param undo Will receive undo actions generated due to update
     */
    @Override
    protected void resetElementHolder(ChangeSet undo)
    {
        TimePickerModel entity = ( TimePickerModel ) getModel();

        // Only the model attributes are set to the defaults. The holder's values are not touched
        // here.
        undo.setAttribute(entity, TimePickerControl.pickerTypeKey, TimePickerStyle.defaultPickerType);
        undo.setAttribute(entity, TimePickerControl.timeKey, TimePickerStyle.defaultTime);
    }

    /**
     * Copy this node's property values to another node
     * of the same type.
     *
     * @param fromNode The node of the same type that receives the values
     * @param undo Will receive undo actions generated due to update
     */
    @Override
    protected void copyElementHolderTo(
         ComponentNode fromNode,
         ChangeSet undo)
    {
        // Despite its name, fromNode is the node that receives the values. It must be a
        // TimePickerControl, or the cast throws.
        TimePickerControl other = (TimePickerControl)fromNode;
        other.applyPickerType(getPickerType(), undo);
        other.applyTime(getTime(), undo);
    }
}
