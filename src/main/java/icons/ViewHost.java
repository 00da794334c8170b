package icons;

import java.awt.Component;

/**
 * Lets callers query a hosting view's save and close ability and get its component.
 */
public interface ViewHost {
  public void setStatus(int statusCode);
  
  public boolean canSave();
  
  public boolean canClose();
  
  public Component getComponent();

  /** Whether the hosting view has been closed. */
  public boolean isClosed();

  /** Shows the view again after what it shows has changed. */
  public void refresh();

  /** Shows the progress of a running task, in percent. */
  public void setProgress(int percent);
}
