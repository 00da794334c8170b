/*
 * Holder for the progress value, which defaults to the "WFWebProgressBar" progress entry of
 * ModelDefaults.
 */
package icons;

/**
 * Holder for a web progress bar's value.
 *
 */
public class WebProgressBarValue extends ElementHolder {
    public static final double defaultProgress;
    /**
     * This instance initializer runs at construction, after the static block below has set
     * defaultProgress.
     */
    private double progress = defaultProgress;

    static {
        defaultProgress = ((Double) ModelDefaults.getDefault(
            "WFWebProgressBar",
            "progress")).doubleValue();
    }

    public WebProgressBarValue(ComponentNode element) {
        super(element);
    }

    public void setProgress(double progress, ChangeSet changes) {
        // The binding is added first, then the field is written, then listeners are notified under
        // WebProgressBar.progressKey.
        changes.add(new OpacityBinding(this));

        this.progress = progress;
        getElement().notifyChanged(WebProgressBar.progressKey);
    }

    public double getProgress() {
        return progress;
    }
}
