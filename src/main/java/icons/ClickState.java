package icons;

/**
 * Remembers that a click was handled directly by the check box menu item UI.
 */
public class ClickState {
  /**
   * Set once and never cleared here, so every item sharing this state keeps the menu open from
   * then on.
   */
  private boolean clicked = false;

  public void markClicked() {
    this.clicked = true;
  }

  public boolean isClicked() {
    return this.clicked;
  }
}
