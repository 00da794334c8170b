/*
 * Handles the result of a task manager init request for a panel. On success it applies the result
 * to the model, replaces the panel's view with a new MainView, clears the loading and error state,
 * and when reselect is set it either reopens the page that was showing or reloads the user's
 * tasks. On error it clears loading and shows the error text.
 */
package icons;

import com.vp.task.model.TWKTaskManagerInitResult;

import javax.swing.SwingUtilities;

class InitResultCallback implements Callback {
  final boolean reselect;
  final TaskManagerPanel panel;

  InitResultCallback(TaskManagerPanel panel, boolean reselect) {
    this.panel = panel;
    this.reselect = reselect;
  }

  public void onResult(TWKTaskManagerInitResult result) {
    // A null result leaves the panel as it is, including its loading flag and loading label.
    if(result != null) {
      String url = null;
      // The old page address is read before applyInit and kept only when the new result is for the
      // same project id, so a switch to another project never reopens a page from the old one.
      if(this.panel.model.getProjectId() == result.getProjectId()) {
        url = this.panel.model.getTaskPageUrl();
      }

      this.panel.model.applyInit(result);
      if(this.panel.taskView != null) {
        // The previous view is disposed before a new one replaces it in the panel.
        this.panel.taskView.dispose();
      }

      this.panel.taskView = new MainView(result, this.panel.model);
      this.panel.removeAll();
      this.panel.add(this.panel.taskView, "Center");
      this.panel.validate();
      this.panel.repaint();
      this.panel.loading = false;
      // The model pause state follows the panel's started flag at the moment the result arrives.
      this.panel.model.setPaused(this.panel.started);
      if(this.reselect) {
        if(url != null) {
          if(SwingUtilities.isEventDispatchThread()) {
            this.panel.model.openUrl(url);
          } else {
            // Off the event thread the reopen is posted to it; on the thread it runs at once.
            SwingUtilities.invokeLater(new ReselectRunnable(this, url));
          }
        } else {
          SwingUtilities.invokeLater(new ReloadRunnable(this));
        }
      }

      this.panel.errorMessage = null;
    }

  }

  public void onError(Throwable error) {
    this.panel.loading = false;
    this.panel.showMessage(error.getMessage());
  }

  /**
   * Untyped entry point of the Callback interface; it casts and delegates, so any other result
   * type throws ClassCastException.
   */
  public void onResult(Object result) {
    this.onResult((TWKTaskManagerInitResult)result);
  }
}
