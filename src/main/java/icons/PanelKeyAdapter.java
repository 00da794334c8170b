/*
 * Forwards key presses that ShortcutMatcher accepts from the list to the panel, leaving other keys
 * to the list.
 */
package icons;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class PanelKeyAdapter extends KeyAdapter {

  final UseCasePanel                 panel;

  PanelKeyAdapter(UseCasePanel panel) {
    this.panel = panel;
  }

  public void keyPressed(KeyEvent e) {
    if (ShortcutMatcher.matches(e)) {
      panel.dispatchEvent(e);
    }
  }
}
