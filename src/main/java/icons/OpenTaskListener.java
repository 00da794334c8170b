/*
 * Menu action that asks the card's view model to load details for the task captured at
 * construction, so the id comes from that task and not from the card's later state.
 */
package icons;

import com.vp.task.model.TWKTask;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OpenTaskListener implements ActionListener {
  final TWKTask task;
  final TaskCard card;

  OpenTaskListener(TaskCard card, TWKTask task) {
    this.card = card;
    this.task = task;
  }

  public void actionPerformed(ActionEvent event) {
    this.card.taskView.model.loadTaskDetail(Integer.valueOf(this.task.getId()));
  }
}
