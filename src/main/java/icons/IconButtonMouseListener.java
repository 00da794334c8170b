/*
 * Drives a PlaybackIconButton by mouse. A single left click runs its action, and press, release,
 * enter and exit swap its icon among the pressed, rollover and normal icon names the button
 * reports. Each handler does nothing while the button is disabled. Clicks are also ignored while
 * the button's controller is busy.
 */
package icons;

import java.awt.event.InputEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

class IconButtonMouseListener extends MouseAdapter {
  IconButtonMouseListener(PlaybackIconButton button, PlaybackController editor)
  {
    this.button = button;
    this.editor = editor;
  }
  @Override
  public void mouseClicked(MouseEvent e) {
    if (button.editor.isBusy()) {
      return;
    }
    if (!button.isEnabled()) {
      return;
    }
    if (!SwingUtilities.isLeftMouseButton(e) || e.getClickCount() != 1) {
      // only activate for single left click
      return;
    }
    button.performAction();
  }
  @Override
  public void mousePressed(MouseEvent e) {
    if (button.isEnabled()
      && SwingUtilities.isLeftMouseButton(e))
    {
      // The pressed icon stays from press until release. On release, the rollover or the normal
      // icon is chosen by whether the pointer is still inside the button.
      button.setIcon(IconLoader.loadIcon(button.getPressedIconName()));
      button.repaint();
    }
  }
  @Override
  public void mouseReleased(MouseEvent e) {
    if (button.isEnabled()
      && SwingUtilities.isLeftMouseButton(e))
    {
      if (button.getRolloverIconName() != null
        && button.contains(e.getX(),e.getY()))
      {
        // mouse hovers over component after releasing mouse button,
        // so apply mouseover icon (if there is any)
        button.setIcon(IconLoader.loadIcon(button.getRolloverIconName()));
      } else {
        button.setIcon(IconLoader.loadIcon(button.getNormalIconName()));
      }
      button.repaint();
    }
  }
  @Override
  public void mouseEntered(MouseEvent e) {
    // A button with no rollover icon name keeps its current icon on enter and exit.
    if (button.isEnabled()
      && button.getRolloverIconName() != null)
    {
      button.setIcon(IconLoader.loadIcon(button.getRolloverIconName()));
      button.repaint();
    }
  }
  @Override
  public void mouseExited(MouseEvent e) {
    if (button.isEnabled()
      && button.getRolloverIconName() != null)
    {
      int modifiersEx = e.getModifiersEx();
      if ((modifiersEx & InputEvent.BUTTON1_DOWN_MASK) == 0) {
        // do not apply normal mouse icon while the
        // left mouse button is pressed
        button.setIcon(IconLoader.loadIcon(button.getNormalIconName()));
        button.repaint();
      }
    }
  }
  private final PlaybackIconButton button;
  private final PlaybackController editor;
}
