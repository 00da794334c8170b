/*
 * Backs a page-control component with a selected background color kept in a
 * SelectedBackgroundStyle format and a page count and selected index kept in a PageControlStyle
 * state holder. Each value has a public setter that skips equal values and otherwise applies,
 * records and commits one ChangeSet. An apply method writes into the local format or state through
 * a caller's ChangeSet, and a getter reads the value back. Spec values seed the node in
 * initDefaults and initState, and the write methods push values back. createFormatFrom,
 * createState and the copy methods take values from a parent or pass them into another
 * PageControlNode.
 */
package icons;

import java.awt.Color;

/**
 * Node class.
 */
public class PageControlNode extends ComponentNode
{
    /**
     * Keys under which writeState and writeDefaultState store the two state values in the spec.
     */
    public static final String PAGE_COUNT_KEY = "pageCount";
    public static final String SELECTED_INDEX_KEY = "selectedIndex";

    /**
     * Constructor.
     *
     * @param element container element.
     * @param componentFactory factory for sub-components.
     * @param parent parent node.
     */
    public PageControlNode(ModelElement2 element, ComponentFactory2 componentFactory, ComponentNode parent)
    {
        super(element, componentFactory, parent);
    }

    // Overridables

    @Override
    public final boolean isReadOnly()
    {
        // These flag overrides are final, so subclasses cannot change them.
        return false;
    }

    @Override
    public final boolean isVisualElement()
    {
        return true;
    }

    //=========================================================================
    // Custom behavior

    @Override
    public final boolean isSelectable()
    {
        return true;
    }

    @Override
    public void setSelectedBackgroundColor(Color backgroundColor)
    {
        // A color equal to the current one returns at once; any other goes through one ChangeSet
        // that carries the apply and the old and new colors, and is then committed.
        Color oldBackgroundColor = getSelectedBackgroundColor();
        if (!areEqual(oldBackgroundColor, backgroundColor))
        {
            ChangeSet changeSet = new ChangeSet();
            applySelectedBackgroundColor(backgroundColor, changeSet);
            changeSet.recordChange(oldBackgroundColor, backgroundColor);
            commitChanges(changeSet);
        }
    }

    @Override
    public void applySelectedBackgroundColor(Color backgroundColor, ChangeSet changeSet)
    {
        // prepareFormatChange precedes the write to the local format; the getter below reads
        // through getFormat instead.
        prepareFormatChange(changeSet);
        ((SelectedBackgroundStyle) getLocalFormat()).applySelectedBackgroundColor(backgroundColor, changeSet);
    }

    @Override
    public Color getSelectedBackgroundColor()
    {
        return ((SelectedBackgroundStyle) getFormat()).getSelectedBackgroundColor();
    }

    @Override
    protected FormatColors createFormat()
    {
        return new SelectedBackgroundStyle(this);
    }

    @Override
    protected FormatColors createFormatFrom(ComponentNode parent, ChangeSet changeSet)
    {
        // The cast requires the inherited method to produce a SelectedBackgroundStyle; with a
        // parent, the parent's local selected color then replaces whatever the new style started
        // with.
        SelectedBackgroundStyle style = (SelectedBackgroundStyle) super.createFormatFrom(parent, changeSet);

        if (parent != null)
        {
            style.applySelectedBackgroundColor(((SelectedBackgroundStyle) parent.getLocalFormat()).getSelectedBackgroundColor(),
                changeSet);
        }

        return style;
    }

    @Override
    protected void initDefaults()
    {
        super.initDefaults();
        PageControlSpec spec = (PageControlSpec) getSpec();

        // Color(int) takes red, green and blue from bits 16-23, 8-15 and 0-7 and sets alpha to
        // 255, so a spec value of 0x3366CC gives red 0x33, green 0x66, blue 0xCC.
        applySelectedBackgroundColor(new Color(spec.getSelectedBackgroundRgb()), new ChangeSet(false));
    }

    @Override
    protected void writeFormat(ChangeSet changeSet)
    {
        super.writeFormat(changeSet);
        // getRGB includes the alpha byte, so the 0x3366CC color from initDefaults is written as
        // 0xFF3366CC, the int -13408564.
        changeSet.putProperty((PageControlSpec) getSpec(), "selectedBackgroundColor",
            ((SelectedBackgroundStyle) getLocalFormat()).getSelectedBackgroundColor().getRGB());
    }

    @Override
    protected void writeDefaultFormat(ChangeSet changeSet)
    {
        super.writeDefaultFormat(changeSet);
        // Writes the color FormatColors reads for this node rather than the current local color.
        changeSet.putProperty((PageControlSpec) getSpec(), "selectedBackgroundColor",
                FormatColors.readSelectedBackgroundColor(this).getRGB());
    }

    @Override
    protected void copyFormatTo(ComponentNode node, ChangeSet changeSet)
    {
        // The target must be a PageControlNode or the cast throws ClassCastException; base format
        // values are copied before the selected color.
        super.copyFormatTo(node, changeSet);
        ((PageControlNode) node).applySelectedBackgroundColor(getSelectedBackgroundColor(), changeSet);
    }

    @Override
    protected ElementHolder createState(ComponentNode parent, ChangeSet changeSet)
    {
        PageControlStyle state = new PageControlStyle(this);

        if (parent != null)
        {
            // Attaching comes before the two copies from the parent's local state; with no parent
            // the holder is returned unattached with its own starting values.
            attachState(state, changeSet);

            PageControlStyle parentState = (PageControlStyle) parent.getLocalState();

            state.applyPageCount(parentState.getPageCount(), changeSet);
            state.applySelectedIndex(parentState.getSelectedIndex(), changeSet);
        }

        return state;
    }

    /**
     * Public write methods.
     *
     * @param pageCount number of pages.
     */
    public void setPageCount(int pageCount)
    {
        int oldPageCount = getPageCount();
        // Equal counts skip the ChangeSet; a change from 3 to 5 applies 5, records 3 and 5, and
        // commits.
        if (!areEqual(oldPageCount, pageCount))
        {
            ChangeSet changeSet = new ChangeSet();
            applyPageCount(pageCount, changeSet);
            changeSet.recordChange(oldPageCount, pageCount);
            commitChanges(changeSet);
        }
    }

    /**
     * Apply using the change set.
     *
     * @param pageCount number of pages.
     * @param changeSet accumulator for changes.
     */
    public void applyPageCount(int pageCount, ChangeSet changeSet)
    {
        prepareStateChange(changeSet);
        ((PageControlStyle) getLocalState()).applyPageCount(pageCount, changeSet);
    }

    /**
     * Public read method.
     *
     * @return number of pages.
     */
    public int getPageCount()
    {
        return ((PageControlStyle) getState()).getPageCount();
    }

    /**
     * Public write methods.
     *
     * @param index selected index.
     */
    public void setSelectedIndex(int index)
    {
        int oldSelectedIndex = getSelectedIndex();
        if (!areEqual(oldSelectedIndex, index))
        {
            ChangeSet changeSet = new ChangeSet();
            applySelectedIndex(index, changeSet);
            changeSet.recordChange(oldSelectedIndex, index);
            commitChanges(changeSet);
        }
    }

    /**
     * Apply using the change set.
     *
     * @param index selected index.
     * @param changeSet accumulator for changes.
     */
    public void applySelectedIndex(int index, ChangeSet changeSet)
    {
        prepareStateChange(changeSet);
        ((PageControlStyle) getLocalState()).applySelectedIndex(index, changeSet);
    }

    /**
     * Public read method.
     *
     * @return selected index.
     */
    public int getSelectedIndex()
    {
        return ((PageControlStyle) getState()).getSelectedIndex();
    }

    @Override
    protected void initState()
    {
        PageControlSpec spec = (PageControlSpec) getSpec();

        // Each value gets its own ChangeSet(false), which is not committed here, unlike the
        // no-argument ChangeSet the setters commit.
        applyPageCount(spec.getPageCount(), new ChangeSet(false));
        applySelectedIndex(spec.getSelectedIndex(), new ChangeSet(false));
    }

    @Override
    protected void writeState(ChangeSet changeSet)
    {
        PageControlSpec spec = (PageControlSpec) getSpec();
        PageControlStyle state = (PageControlStyle) getLocalState();

        // Values come from the local state, not through getState as the public getters use.
        changeSet.putProperty(spec, PAGE_COUNT_KEY, state.getPageCount());
        changeSet.putProperty(spec, SELECTED_INDEX_KEY, state.getSelectedIndex());
    }

    @Override
    protected void writeDefaultState(ChangeSet changeSet)
    {
        PageControlSpec spec = (PageControlSpec) getSpec();

        // Defaults come from PageControlStyle constants, not from the current values.
        changeSet.putProperty(spec, PAGE_COUNT_KEY, PageControlStyle.defaultPageCount);
        changeSet.putProperty(spec, SELECTED_INDEX_KEY, PageControlStyle.defaultSelectedIndex);
    }

    @Override
    protected void copyStateTo(ComponentNode node, ChangeSet changeSet)
    {
        PageControlNode pcNode = (PageControlNode) node;
        // Count is applied before index on the target, through its own apply methods and the
        // caller's ChangeSet.
        pcNode.applyPageCount(getPageCount(), changeSet);
        pcNode.applySelectedIndex(getSelectedIndex(), changeSet);
    }
}
