/*
 * Element holder for one double progress value; setProgress stores it without any range check
 * after adding a ProgressValueChange.
 */
package icons;

public class ProgressValue extends ElementHolder {
  /**
   * Must be a Double in ModelDefaults, or class initialization fails.
   */
  public static final double DEFAULT_PROGRESS =
    ((Double) ModelDefaults.get("WFAndroidProgressBar", "progress")).doubleValue();
  private double progress = DEFAULT_PROGRESS;

  public ProgressValue(ComponentNode element) {
    super(element);
  }

  public void setProgress(double progress, ChangeSet commands) {
    commands.add(new ProgressValueChange(this));
    this.progress = progress;
    getElement().notifyPropertyChanged("progress");
  }

  public double getProgress() {
    return progress;
  }
}
