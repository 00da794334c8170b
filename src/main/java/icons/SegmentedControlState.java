package icons;

/**
 * WF element.
 */
public class SegmentedControlState extends ElementHolder
{
    /**
     * Read once at class initialization. A value that is not a Long makes class loading fail.
     * intValue keeps the low 32 bits.
     */
    public static final int DEFAULT_SELECTED_INDEX =
        ((Long) ComponentDefaults.get("WFIOSSegmentedControl", "selectedIndex")).intValue();

    /**
     * buttons stays null until setButtons is called.
     */
    private String[] buttons;
    private int selectedIndex = DEFAULT_SELECTED_INDEX;

    /**
     * Constructor.
     *
     * @param node parent node.
     */
    public SegmentedControlState(ComponentNode node)
    {
        super(node);
    }

    /**
     * Public write method.
     *
     * @param buttons buttons.
     * @param changeSet accumulator for changes.
     */
    public void setButtons(String[] buttons, ChangeSet changeSet)
    {
        // The undo entry is added before the field changes. The array reference is stored without
        // a copy.
        changeSet.addUndo(new UndoStringGroupB(this));
        this.buttons = buttons;
        getElement().propertyChanged("buttons");
    }

    /**
     * Public read method.
     *
     * @return buttons.
     */
    public String[] getButtons()
    {
        return buttons;
    }

    /**
     * Public write method.
     *
     * @param index selected index.
     * @param changeSet accumulator for changes.
     */
    public void setSelectedIndex(int index, ChangeSet changeSet)
    {
        changeSet.addUndo(new UndoIntGroupC(this));
        this.selectedIndex = index;
        // The property name is a literal, not a key constant.
        getElement().propertyChanged("selectedIndex");
    }

    /**
     * Public read method.
     *
     * @return selected index.
     */
    public int getSelectedIndex()
    {
        return selectedIndex;
    }
}
