package icons;

/**
 * WF element.
 */
public class TableState extends ElementHolder
{
    /**
     * Read once at class initialization. A value that is not a Long makes class loading fail with
     * ExceptionInInitializerError. intValue keeps the low 32 bits, so 4294967297L becomes 1.
     */
    public static final int DEFAULT_ROW_COUNT =
        ((Long) ComponentDefaults.get("WFIOSPlainTableView", "rowCount")).intValue();
    public static final int DEFAULT_ROW_HEIGHT =
        ((Long) ComponentDefaults.get("WFIOSPlainTableView", "rowHeight")).intValue();
    public static final int DEFAULT_GRID_LINE_X =
        ((Long) ComponentDefaults.get("WFIOSPlainTableView", "gridLineX")).intValue();
    /**
     * A non-String default makes class loading fail.
     */
    public static final String DEFAULT_HEADER =
        ((String) ComponentDefaults.get("WFIOSPlainTableView", "header"));

    /**
     * Fields start from the defaults, so a state created without a parent still holds them.
     */
    private int rowCount = DEFAULT_ROW_COUNT;
    private int rowHeight = DEFAULT_ROW_HEIGHT;
    private int gridLineX = DEFAULT_GRID_LINE_X;
    private String header = DEFAULT_HEADER;

    /**
     * Constructor.
     *
     * @param node parent node.
     */
    public TableState(ComponentNode node)
    {
        super(node);
    }

    /**
     * Public write method.
     *
     * @param rowCount row count.
     * @param changeSet accumulator for changes.
     */
    public void setRowCount(int rowCount, ChangeSet changeSet)
    {
        // Each setter adds its undo entry before changing the field. It then notifies the element
        // using the matching TableViewNode key.
        changeSet.addUndo(new UndoIntFrameB(this));
        this.rowCount = rowCount;
        getElement().propertyChanged(TableViewNode.ROW_COUNT_KEY);
    }

    /**
     * Public read method.
     *
     * @return row count.
     */
    public int getRowCount()
    {
        return rowCount;
    }

    /**
     * Public write method.
     *
     * @param rowHeight row height.
     * @param changeSet accumulator for changes.
     */
    public void setRowHeight(int rowHeight, ChangeSet changeSet)
    {
        changeSet.addUndo(new UndoIntFrameC(this));
        this.rowHeight = rowHeight;
        getElement().propertyChanged(TableViewNode.ROW_HEIGHT_KEY);
    }

    /**
     * Public read method.
     *
     * @return row height.
     */
    public int getRowHeight()
    {
        return rowHeight;
    }

    /**
     * Public write method.
     *
     * @param gridLineX gridLineX.
     * @param changeSet accumulator for changes.
     */
    public void setGridLineX(int gridLineX, ChangeSet changeSet)
    {
        changeSet.addUndo(new UndoIntFrameD(this));
        this.gridLineX = gridLineX;
        getElement().propertyChanged(TableViewNode.GRID_LINE_X_KEY);
    }

    /**
     * Public read method.
     *
     * @return gridLineX.
     */
    public int getGridLineX()
    {
        return gridLineX;
    }

    /**
     * Public write method.
     *
     * @param header header.
     * @param changeSet accumulator for changes.
     */
    public void setHeader(String header, ChangeSet changeSet)
    {
        changeSet.addUndo(new UndoStringFrameE(this));
        this.header = header;
        getElement().propertyChanged(TableViewNode.HEADER_KEY);
    }

    /**
     * Public read method.
     *
     * @return header.
     */
    public String getHeader()
    {
        return header;
    }
}
