/*
 * Reloads the card's task data, reached through the card's current view and model, when run.
 */
package icons;

class RefreshRunnable implements Runnable {
  final TaskCard card;

  RefreshRunnable(TaskCard card) {
    this.card = card;
  }

  public void run() {
    this.card.taskView.model.getTaskData().reload();
  }
}
