/*
 * Replaces all of a panel's contents with one centered bold label showing a message. The text is
 * wrapped in html tags so Swing wraps long lines within the 40-pixel side padding. It changes
 * Swing components, so it is meant to run on the event thread.
 */
package icons;

import java.awt.Color;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

class MessageRunnable implements Runnable {
  final String message;
  final TaskManagerPanel panel;

  MessageRunnable(TaskManagerPanel panel, String message) {
    this.panel = panel;
    this.message = message;
  }

  public void run() {
    this.panel.removeAll();
    JLabel label = LabelFactory.createLabel("<html>" + this.message + "</html>", Integer.valueOf(36), Color.BLACK, Integer.valueOf(Font.BOLD));
    label.setBorder(BorderFactory.createEmptyBorder(0, 40, 0, 40));
    label.setHorizontalAlignment(SwingConstants.CENTER);
    this.panel.add(label, "Center");
    this.panel.validate();
    this.panel.repaint();
  }
}
