/*
 * Callback interface with hooks for becoming hidden and becoming shown.
 */
package icons;

public interface VisibilityListener {

  public void onHidden();

  public void onShown();
}
