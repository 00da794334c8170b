/*
 * Menu item that wraps a new ReportWriterCommand for each instance.
 */
package icons;

public class ReportWriterAction extends WrappedAction {
  public ReportWriterAction() {
      super(new ReportWriterCommand());
  }
}
