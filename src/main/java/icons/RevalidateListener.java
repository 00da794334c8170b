/*
 * Document listener that revalidates the panel's detail panel after every insert, removal or
 * attribute change, so its layout is recomputed after each edit.
 */
package icons;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import v.StoryDetailsPanel;

public class RevalidateListener implements DocumentListener {

  public RevalidateListener(StoryDetailsPanel panel) {
    owner = panel;
  }

  public void insertUpdate(DocumentEvent event) {
    revalidateView();
  }

  public void removeUpdate(DocumentEvent event) {
    revalidateView();
  }

  public void changedUpdate(DocumentEvent event) {
    revalidateView();
  }

  private void revalidateView() {
    owner.detailPanel.revalidate();
  }

  final StoryDetailsPanel owner;
}
