/*
 * Backs a table component with a header background color held in a HeaderFormat and four table
 * values held in a TableState: row count, row height, gridLineX and header text. Each value has a
 * public setter that skips equal values and otherwise applies, records and commits one ChangeSet.
 * An apply method writes into the local format or state through a caller's ChangeSet, and a getter
 * reads through getFormat or getState. Spec values enter through initDefaults and initState and
 * leave through writeFormat and writeState or their default variants. The create and copy methods
 * pass values to or from another TableViewNode.
 */
package icons;

import java.awt.Color;

/**
 * Node class.
 */
public class TableViewNode extends ComponentNode
{
    /**
     * Keys used both for the spec in the write methods and by TableState in propertyChanged, so
     * renaming one changes both.
     */
    public static final String ROW_COUNT_KEY = "rowCount";
    public static final String ROW_HEIGHT_KEY = "rowHeight";
    public static final String GRID_LINE_X_KEY = "gridLineX";
    public static final String HEADER_KEY = "header";

    /**
     * Constructor.
     *
     * @param element container element.
     * @param componentFactory factory for sub-components.
     * @param parent parent node.
     */
    public TableViewNode(ModelElement2 element, ComponentFactory2 componentFactory, ComponentNode parent)
    {
        super(element, componentFactory, parent);
    }

    // Overridables

    @Override
    public final boolean isHeaderAware()
    {
        // isHeaderAware and hasHeader both return true and, like the other flags here, are final.
        return true;
    }

    @Override
    public final boolean hasItems()
    {
        return true;
    }

    @Override
    public final boolean isVisualElement()
    {
        return true;
    }

    //=========================================================================
    // Custom behavior

    @Override
    public final boolean hasHeader()
    {
        return true;
    }

    @Override
    public void setHeaderBackgroundColor(Color backgroundColor)
    {
        // An equal color returns without building a ChangeSet; otherwise the apply, the old and
        // new pair and the commit all share one.
        Color oldBackgroundColor = getHeaderBackgroundColor();
        if (!areEqual(oldBackgroundColor, backgroundColor))
        {
            ChangeSet changeSet = new ChangeSet();
            applyHeaderBackgroundColor(backgroundColor, changeSet);
            changeSet.recordChange(oldBackgroundColor, backgroundColor);
            commitChanges(changeSet);
        }
    }

    @Override
    public void applyHeaderBackgroundColor(Color backgroundColor, ChangeSet changeSet)
    {
        // HeaderFormat adds its undo entry to the ChangeSet before replacing the color and firing
        // formatHeaderBackgroundColor.
        prepareFormatChange(changeSet);
        ((HeaderFormat) getLocalFormat()).setBackgroundColor2(backgroundColor, changeSet);
    }

    @Override
    public Color getHeaderBackgroundColor()
    {
        return ((HeaderFormat) getFormat()).getBackgroundColor2();
    }

    @Override
    protected FormatColors createFormat()
    {
        return new HeaderFormat(this);
    }

    @Override
    protected FormatColors createFormatFrom(ComponentNode parent, ChangeSet changeSet)
    {
        // The cast needs the inherited method to give a HeaderFormat, which seeds itself from
        // readHeaderBackgroundColor; a parent's local header color then replaces that seed.
        HeaderFormat format = (HeaderFormat) super.createFormatFrom(parent, changeSet);

        if (parent != null)
        {
            format.setBackgroundColor2(((HeaderFormat) parent.getLocalFormat()).getBackgroundColor2(), changeSet);
        }

        return format;
    }

    @Override
    protected void initDefaults()
    {
        super.initDefaults();
        TableSpec spec = (TableSpec) getSpec();

        // new Color(int) keeps the low 24 bits as red, green and blue and sets alpha to 255, so
        // 0x808080 gives mid grey.
        applyHeaderBackgroundColor(new Color(spec.getHeaderBackgroundRgb()), new ChangeSet(false));
    }

    @Override
    protected void writeFormat(ChangeSet changeSet)
    {
        super.writeFormat(changeSet);
        // getRGB adds the alpha byte, so mid grey is written as 0xFF808080.
        changeSet.putProperty((TableSpec) getSpec(), "headerBackgroundColor", ((HeaderFormat) getLocalFormat()).getBackgroundColor2().getRGB());
    }

    @Override
    protected void writeDefaultFormat(ChangeSet changeSet)
    {
        super.writeDefaultFormat(changeSet);
        // Writes the same color a fresh HeaderFormat seeds itself with, not the current one.
        changeSet.putProperty((TableSpec) getSpec(), "headerBackgroundColor", FormatColors.readHeaderBackgroundColor(this).getRGB());
    }

    @Override
    protected void copyFormatTo(ComponentNode node, ChangeSet changeSet)
    {
        // Throws ClassCastException unless node is a TableViewNode; base format values are copied
        // first.
        super.copyFormatTo(node, changeSet);
        ((TableViewNode) node).applyHeaderBackgroundColor(getHeaderBackgroundColor(), changeSet);
    }

    @Override
    protected ElementHolder createState(ComponentNode parent, ChangeSet changeSet)
    {
        // Fields start at the DEFAULT_ constants, which a state with no parent keeps.
        TableState state = new TableState(this);

        if (parent != null)
        {
            // The state is attached first and then takes all four values from the parent's local
            // TableState in the order count, height, gridLineX, header, each setter adding an undo
            // entry to the same ChangeSet.
            attachState(state, changeSet);

            TableState parentState = (TableState) parent.getLocalState();

            state.setRowCount(parentState.getRowCount(), changeSet);
            state.setRowHeight(parentState.getRowHeight(), changeSet);
            state.setGridLineX(parentState.getGridLineX(), changeSet);
            state.setHeader(parentState.getHeader(), changeSet);
        }

        return state;
    }

    /**
     * Public write methods.
     *
     * @param rowCount row count.
     */
    public void setRowCount(int rowCount)
    {
        int oldRowCount = getRowCount();
        // Example: a row count of 10 set to 10 commits nothing; set to 12 it applies 12, records
        // 10 and 12, and commits.
        if (!areEqual(oldRowCount, rowCount))
        {
            ChangeSet changeSet = new ChangeSet();
            applyRowCount(rowCount, changeSet);
            changeSet.recordChange(oldRowCount, rowCount);
            commitChanges(changeSet);
        }
    }

    /**
     * Apply using the change set.
     *
     * @param rowCount row count.
     * @param changeSet accumulator for changes.
     */
    public void applyRowCount(int rowCount, ChangeSet changeSet)
    {
        // prepareStateChange comes before the local TableState is cast and written; getRowCount
        // reads through getState instead.
        prepareStateChange(changeSet);
        ((TableState) getLocalState()).setRowCount(rowCount, changeSet);
    }

    /**
     * Public read method.
     *
     * @return row count.
     */
    public int getRowCount()
    {
        return ((TableState) getState()).getRowCount();
    }

    /**
     * Public write methods.
     *
     * @param rowHeight rowHeight.
     */
    public void setRowHeight(int rowHeight)
    {
        int oldRowHeight = getRowHeight();
        // Same skip-when-equal rule as setRowCount.
        if (!areEqual(oldRowHeight, rowHeight))
        {
            ChangeSet changeSet = new ChangeSet();
            applyRowHeight(rowHeight, changeSet);
            changeSet.recordChange(oldRowHeight, rowHeight);
            commitChanges(changeSet);
        }
    }

    /**
     * Apply using the change set.
     *
     * @param rowHeight row height.
     * @param changeSet accumulator for changes.
     */
    public void applyRowHeight(int rowHeight, ChangeSet changeSet)
    {
        prepareStateChange(changeSet);
        ((TableState) getLocalState()).setRowHeight(rowHeight, changeSet);
    }

    /**
     * Public read method.
     *
     * @return row height.
     */
    public int getRowHeight()
    {
        return ((TableState) getState()).getRowHeight();
    }

    /**
     * Public write methods.
     *
     * @param gridLinex gridLineX.
     */
    public void setGridLineX(int gridLinex)
    {
        int oldGridLineX = getGridLineX();
        // Compares the parameter gridLinex with the current value before any ChangeSet is built.
        if (!areEqual(oldGridLineX, gridLinex))
        {
            ChangeSet changeSet = new ChangeSet();
            applyGridLineX(gridLinex, changeSet);
            changeSet.recordChange(oldGridLineX, gridLinex);
            commitChanges(changeSet);
        }
    }

    /**
     * Apply using the change set.
     *
     * @param gridLineX gridLineX.
     * @param changeSet accumulator for changes.
     */
    public void applyGridLineX(int gridLineX, ChangeSet changeSet)
    {
        prepareStateChange(changeSet);
        ((TableState) getLocalState()).setGridLineX(gridLineX, changeSet);
    }

    /**
     * Public read method.
     *
     * @return gridLineX.
     */
    public int getGridLineX()
    {
        return ((TableState) getState()).getGridLineX();
    }

    /**
     * Public write methods.
     *
     * @param header header.
     */
    public void setHeader(String header)
    {
        String oldHeader = getHeader();
        // Header text goes through the same skip, apply, record and commit sequence as the int
        // values.
        if (!areEqual(oldHeader, header))
        {
            ChangeSet changeSet = new ChangeSet();
            applyHeader(header, changeSet);
            changeSet.recordChange(oldHeader, header);
            commitChanges(changeSet);
        }
    }

    /**
     * Apply using the change set.
     *
     * @param header header.
     * @param changeSet accumulator for changes.
     */
    public void applyHeader(String header, ChangeSet changeSet)
    {
        prepareStateChange(changeSet);
        ((TableState) getLocalState()).setHeader(header, changeSet);
    }

    /**
     * Public read method.
     *
     * @return header.
     */
    public String getHeader()
    {
        return ((TableState) getState()).getHeader();
    }

    @Override
    protected void initState()
    {
        TableSpec spec = (TableSpec) getSpec();

        // Four separate ChangeSet(false) instances are created, and none of them is committed
        // here.
        applyRowCount(spec.getRowCount(), new ChangeSet(false));
        applyRowHeight(spec.getRowHeight(), new ChangeSet(false));
        applyGridLineX(spec.getGridLineX(), new ChangeSet(false));
        applyHeader(spec.getHeader(), new ChangeSet(false));
    }

    @Override
    protected void writeState(ChangeSet changeSet)
    {
        TableSpec spec = (TableSpec) getSpec();
        TableState state = (TableState) getLocalState();

        // Reads the local TableState directly, not through getState as the public getters do.
        changeSet.putProperty(spec, ROW_COUNT_KEY, state.getRowCount());
        changeSet.putProperty(spec, ROW_HEIGHT_KEY, state.getRowHeight());
        changeSet.putProperty(spec, GRID_LINE_X_KEY, state.getGridLineX());
        changeSet.putProperty(spec, HEADER_KEY, state.getHeader());
    }

    @Override
    protected void writeDefaultState(ChangeSet changeSet)
    {
        TableSpec spec = (TableSpec) getSpec();

        // Writes the ComponentDefaults-derived constants, which TableState reads once when the
        // class loads.
        changeSet.putProperty(spec, ROW_COUNT_KEY, TableState.DEFAULT_ROW_COUNT);
        changeSet.putProperty(spec, ROW_HEIGHT_KEY, TableState.DEFAULT_ROW_HEIGHT);
        changeSet.putProperty(spec, GRID_LINE_X_KEY, TableState.DEFAULT_GRID_LINE_X);
        changeSet.putProperty(spec, HEADER_KEY, TableState.DEFAULT_HEADER);
    }

    @Override
    protected void copyStateTo(ComponentNode node, ChangeSet changeSet)
    {
        TableViewNode tvNode = (TableViewNode) node;
        // Values go through the target's apply methods, so each one runs that node's
        // prepareStateChange and lands in its local state, in the same order createState uses.
        tvNode.applyRowCount(getRowCount(), changeSet);
        tvNode.applyRowHeight(getRowHeight(), changeSet);
        tvNode.applyGridLineX(getGridLineX(), changeSet);
        tvNode.applyHeader(getHeader(), changeSet);
    }
}
