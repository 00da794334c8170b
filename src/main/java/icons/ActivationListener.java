/*
 * Callback interface with a pair of hooks, one for activation and one for deactivation.
 */
package icons;

public interface ActivationListener {

  public void onActivate();
  
  public void onDeactivate();
}
