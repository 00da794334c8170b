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
}
