package icons;

/**
 * WF element.
 */
public class ProgressState extends ElementHolder
{
    /**
     * Cast to Double and unboxed at class initialization. A missing or non-Double default makes
     * class loading fail.
     */
    public static final double DEFAULT_PROGRESS =
        ((Double) ComponentDefaults.get("WFIOSProgressView", "progress"));

    private double progress = DEFAULT_PROGRESS;

    /**
     * Constructor.
     *
     * @param node parent node.
     */
    public ProgressState(ComponentNode node)
    {
        super(node);
    }

    /**
     * Public write method.
     *
     * @param progress progress.
     * @param changeSet accumulator for changes.
     */
    public void setProgress(double progress, ChangeSet changeSet)
    {
        // The undo entry is added before the field changes. Listeners are notified after it.
        changeSet.addUndo(new UndoDoubleTrackB(this));
        this.progress = progress;
        getElement().propertyChanged(ProgressNode.PROGRESS_KEY);
    }

    /**
     * Public read method.
     *
     * @return progress.
     */
    public double getProgress()
    {
        return progress;
    }
}
