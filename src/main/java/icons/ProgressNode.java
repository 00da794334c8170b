/*
 * Backs a progress component with a selected background color held in a SelectedBackgroundFormat
 * and a double progress value held in a ProgressState. Public setters skip equal values and
 * otherwise apply, record and commit one ChangeSet. The apply methods write into the local format
 * or state through a caller's ChangeSet, while getters read through getFormat and getState.
 * initDefaults and initState seed values from the ProgressSpec, and the write methods push local
 * or default values back. createFormatFrom, createState and the copy methods carry values from a
 * parent or into another ProgressNode.
 */
package icons;

import java.awt.Color;

/**
 * Node class.
 */
public class ProgressNode extends ComponentNode
{
    /**
     * Key for the spec property, also passed by ProgressState to propertyChanged.
     */
    public static final String PROGRESS_KEY = "progress";

    /**
     * Constructor.
     *
     * @param element container element.
     * @param componentFactory factory for sub-components.
     * @param parent parent node.
     */
    public ProgressNode(ModelElement2 element, ComponentFactory2 componentFactory, ComponentNode parent)
    {
        super(element, componentFactory, parent);
    }

    // Overridables

    @Override
    public final boolean isReadOnly()
    {
        // All five flag overrides in this class are final.
        return false;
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
    public final boolean isSelectable()
    {
        return true;
    }

    @Override
    public final boolean isValueHolder()
    {
        return true;
    }

    @Override
    public void setSelectedBackgroundColor(Color backgroundColor)
    {
        // A call with the current color does nothing; any other color goes through one committed
        // ChangeSet.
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
        // SelectedBackgroundFormat adds an undo entry to the given ChangeSet, then stores the
        // color and fires formatSelectedBackgroundColor.
        prepareFormatChange(changeSet);
        ((SelectedBackgroundFormat) getLocalFormat()).setBackgroundColor3(backgroundColor, changeSet);
    }

    @Override
    public Color getSelectedBackgroundColor()
    {
        return ((SelectedBackgroundFormat) getFormat()).getBackgroundColor3();
    }

    @Override
    protected FormatColors createFormat()
    {
        return new SelectedBackgroundFormat(this);
    }

    @Override
    protected FormatColors createFormatFrom(ComponentNode parent, ChangeSet changeSet)
    {
        // A fresh SelectedBackgroundFormat seeds itself from
        // FormatColors.readSelectedBackgroundColor; with a parent, the parent's local color
        // replaces that seed.
        SelectedBackgroundFormat format = (SelectedBackgroundFormat) super.createFormatFrom(parent, changeSet);

        if (parent != null)
        {
            format.setBackgroundColor3(((SelectedBackgroundFormat) parent.getLocalFormat()).getBackgroundColor3(),
                changeSet);
        }

        return format;
    }

    @Override
    protected void initDefaults()
    {
        super.initDefaults();
        ProgressSpec spec = (ProgressSpec) getSpec();

        // new Color(int) forces alpha to 255, so a spec value of 0x00FF00 yields opaque green.
        applySelectedBackgroundColor(new Color(spec.getSelectedBackgroundRgb()), new ChangeSet(false));
    }

    @Override
    protected void writeFormat(ChangeSet changeSet)
    {
        super.writeFormat(changeSet);
        // getRGB returns the alpha byte too, so that green is written as 0xFF00FF00.
        changeSet.putProperty((ProgressSpec) getSpec(), "selectedBackgroundColor",
            ((SelectedBackgroundFormat) getLocalFormat()).getBackgroundColor3().getRGB());
    }

    @Override
    protected void writeDefaultFormat(ChangeSet changeSet)
    {
        super.writeDefaultFormat(changeSet);
        // Writes the same value a fresh SelectedBackgroundFormat seeds itself with, not the
        // current color.
        changeSet.putProperty((ProgressSpec) getSpec(), "selectedBackgroundColor",
                FormatColors.readSelectedBackgroundColor(this).getRGB());
    }

    @Override
    protected void copyFormatTo(ComponentNode node, ChangeSet changeSet)
    {
        super.copyFormatTo(node, changeSet);
        ((ProgressNode) node).applySelectedBackgroundColor(getSelectedBackgroundColor(), changeSet);
    }

    @Override
    protected ElementHolder createState(ComponentNode parent, ChangeSet changeSet)
    {
        ProgressState state = new ProgressState(this);

        if (parent != null)
        {
            // With no parent the holder is returned unattached and progress stays
            // DEFAULT_PROGRESS.
            attachState(state, changeSet);

            ProgressState parentState = (ProgressState) parent.getLocalState();

            state.setProgress(parentState.getProgress(), changeSet);
        }

        return state;
    }

    /**
     * Public write method.
     *
     * @param progress progress.
     */
    public void setProgress(double progress)
    {
        double oldProgress = getProgress();
        // Equal doubles commit nothing; a move from 0.25 to 0.5 applies 0.5 and records the pair
        // 0.25 and 0.5.
        if (!areEqual(oldProgress, progress))
        {
            ChangeSet changeSet = new ChangeSet();
            applyProgress(progress, changeSet);
            changeSet.recordChange(oldProgress, progress);
            commitChanges(changeSet);
        }
    }

    /**
     * Apply using the change set.
     *
     * @param progress progress.
     * @param changeSet accumulator for changes.
     */
    public void applyProgress(double progress, ChangeSet changeSet)
    {
        // prepareStateChange runs before the local state is cast and written.
        prepareStateChange(changeSet);
        ((ProgressState) getLocalState()).setProgress(progress, changeSet);
    }

    /**
     * Public read method.
     *
     * @return progress.
     */
    public double getProgress()
    {
        return ((ProgressState) getState()).getProgress();
    }

    @Override
    protected void initState()
    {
        ProgressSpec spec = (ProgressSpec) getSpec();

        // Uses a ChangeSet(false) that is not committed here.
        applyProgress(spec.getProgress(), new ChangeSet(false));
    }

    @Override
    protected void writeState(ChangeSet changeSet)
    {
        changeSet.putProperty((ProgressSpec) getSpec(), PROGRESS_KEY, ((ProgressState) getLocalState()).getProgress());
    }

    @Override
    protected void writeDefaultState(ChangeSet changeSet)
    {
        // DEFAULT_PROGRESS is read once from ComponentDefaults when ProgressState loads, so this
        // writes that fixed value.
        changeSet.putProperty((ProgressSpec) getSpec(), PROGRESS_KEY, ProgressState.DEFAULT_PROGRESS);
    }

    @Override
    protected void copyStateTo(ComponentNode node, ChangeSet changeSet)
    {
        ProgressNode progessNode = (ProgressNode) node;
        // Throws ClassCastException if node is not a ProgressNode.
        progessNode.applyProgress(getProgress(), changeSet);
    }
}
