/*
 * Swing panel that hosts the task manager view for one project and decides when to load it.
 * Project changes call markDirty, which sets refreshPending and loads at once only after
 * ensureLoaded has set started. loadTasks shows a loading label, checks that the service, project
 * file and server project exist, then runs init through the request manager or directly;
 * InitResultCallback swaps in the MainView, and failures end in showMessage. Milestone and error
 * getters first run a synchronous load while a refresh is pending, so callers read data from that
 * load.
 */
package icons;

import com.vp.task.model.TWKMemberLookup;
import com.vp.task.model.TWKMilestoneLookup;
import com.vp.task.model.TWKTaskManagerCreateMilestoneResult;
import com.vp.task.model.TWKTaskManagerRefreshResult;
import com.vp.task.model.TWKTaskManagerStringResult;

import java.awt.BorderLayout;
import java.awt.Color;
import java.io.File;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

public class TaskManagerPanel extends JPanel implements Startable {
  private ServerSession client;
  private Project project;
  /**
   * Set by ensureLoaded and cleared by reset; while false, markDirty only records that a load is
   * needed.
   */
  boolean started = false;
  /**
   * Set by markDirty and cleared at the end of every loadTasks call, whether it started a load or
   * only showed a message.
   */
  private boolean refreshPending = false;
  MainView taskView;
  TaskManagerController model;
  /**
   * True from the moment loadTasks starts an init until the callback reports a result or an error.
   */
  boolean loading = false;
  /**
   * The first ensureLoaded pass puts this back to true, so a false set beforehand lasts for that
   * pass only.
   */
  private boolean asyncLoad = true;
  /**
   * Read once by loadTasks as the callback's reselect flag and then reset to true, so a false
   * value affects a single load.
   */
  private boolean allowLoad = true;
  /**
   * Set by showMessage and cleared by a successful init result; while set, ensureLoaded skips the
   * server refresh.
   */
  String errorMessage = null;

  public Project getProject() {
    return this.project;
  }

  public TaskManagerPanel(Project project, ServerSession client, TaskActions actions) {
    this.client = client;
    this.model = new TaskManagerController(client, actions, project, this);
    this.bindProject(project);
    this.setLayout(new BorderLayout(0, 0));
    client.addStartable((Startable)this);
  }

  private void bindProject(Project project) {
    this.project = project;
    this.project.addProjectListener(new ProjectChangeListener(this));
  }

  /**
   * Also unpauses the model, so a change seen before the panel starts stays recorded in
   * refreshPending until ensureLoaded handles it.
   */
  final void markDirty() {
    this.refreshPending = true;
    this.model.setPaused(false);
    if(this.started) {
      this.loadTasks();
    }

  }

  /**
   * Runs only while not started. It does a full load when a refresh is pending; with no pending
   * refresh and no error it asks the server for a light refresh, falling back to a full load when
   * the server reports a missing hash. Service errors are logged and do not stop the method.
   */
  public void ensureLoaded() {
    if(!this.started) {
      try {
        this.started = true;
        if(this.refreshPending) {
          this.loadTasks();
        } else if(this.errorMessage == null) {
          TaskManagerService service = this.model.getTaskManager();

          try {
            TWKTaskManagerRefreshResult result = service.refresh();
            if(result != null) {
              // A null Boolean is treated as false, so the result is applied as a refresh.
              if(result.getMissingServerHash() != null && result.getMissingServerHash().booleanValue()) {
                this.loadTasks();
              } else {
                this.model.applyRefresh(result);
              }
            }
          } catch (ServiceException e) {
            ErrorLogger.log(e);
          }
        }

        // The model is paused only when nothing is loading and no error is shown. Example: an
        // async load just started sets loading, so this passes false.
        this.model.setPaused(!this.loading && this.errorMessage == null);
      } finally {
        this.asyncLoad = true;
      }

    }
  }

  public void setAsyncLoad(boolean asyncLoad) {
    this.asyncLoad = asyncLoad;
  }

  public void setAllowLoad(boolean allowLoad) {
    this.allowLoad = allowLoad;
  }

  public void reset() {
    this.started = false;
    this.model.setPaused(false);
  }

  void loadTasks() {
    TaskManagerService service = this.model.getTaskManager();
    File file = this.project.getFile();
    Callback callback;
    if(service != null && file != null) {
      if(service.isTasifierSupported()) {
        ServerProject serverProject = this.client.findProject(file.getAbsolutePath());
        if(serverProject != null) {
          this.loading = true;
          this.removeAll();
          JLabel label = LabelFactory.createLabel("Loading...", Integer.valueOf(36), Color.BLACK, Integer.valueOf(1));
          label.setHorizontalAlignment(SwingConstants.CENTER);
          this.add(label, "Center");
          this.validate();
          this.repaint();
          // The flag is captured before its reset so a false set by createMilestone stops that one
          // load from reopening a page.
          boolean reselect = this.allowLoad;
          this.allowLoad = true;
          callback = new InitResultCallback(this, reselect);
          // The synchronous path sends any exception to onError so the panel leaves its loading
          // state and shows the message.
          if(this.asyncLoad) {
            this.client.getRequestManager().initTaskManager(service, serverProject.getId(), callback);
          } else {
            try {
              callback.onResult(service.init(serverProject.getId()));
            } catch (Exception e) {
              callback.onError(e);
            }
          }
        } else {
          this.showMessage("Current project is not a teamwork project");
        }
      } else {
        this.showMessage("Server not support tasifier");
      }
    } else if(service == null) {
      this.showMessage("Login failed. Cannot open Tasifier");
    } else {
      this.showMessage("Current project is not a teamwork project");
    }

    this.refreshPending = false;
  }

  /**
   * Records the error first, then renders it on the event thread, directly when already there and
   * posted otherwise.
   */
  public void showMessage(String message) {
    this.errorMessage = message;
    Runnable runnable = new MessageRunnable(this, message);
    if(SwingUtilities.isEventDispatchThread()) {
      runnable.run();
    } else {
      SwingUtilities.invokeLater(runnable);
    }

  }

  public void onChange() {
    this.markDirty();
  }

  public String getErrorMessage() {
    // A pending refresh or an earlier error triggers a synchronous retry, so the returned message,
    // or null, reflects that latest attempt.
    if(this.refreshPending || this.errorMessage != null) {
      this.loadSynchronously();
    }

    return this.errorMessage;
  }

  public void selectItem(int id) {
    this.model.loadMilestone(id, true);
  }

  /**
   * With no pending refresh the model's refresh is called instead, and its ServiceException
   * reaches the caller.
   */
  public List getMilestones() throws ServiceException {
    if(this.refreshPending) {
      this.loadSynchronously();
    } else {
      this.model.refresh();
    }

    return this.model.getMilestones();
  }

  public String getMilestoneName(int id, boolean load) {
    if(this.refreshPending) {
      // With load false and a refresh pending this returns null without touching the server.
      if(!load) {
        return null;
      }

      this.loadSynchronously();
    }

    TWKMilestoneLookup milestone = this.model.getMilestoneLookup(id);
    return milestone != null?milestone.getName():null;
  }

  /**
   * Forces loadTasks down its synchronous path and restores the previous asyncLoad even if
   * loadTasks throws.
   */
  private void loadSynchronously() {
    boolean oldAsyncLoad = this.asyncLoad;

    try {
      this.asyncLoad = false;
      this.loadTasks();
    } finally {
      this.asyncLoad = oldAsyncLoad;
    }

  }

  /**
   * Returns the new milestone's id, or -1 after showing an error dialog for a server-reported
   * error or a ServiceException. On success the milestone is appended to the model's list and the
   * list is set back on the model.
   */
  public int createMilestone(String name) {
    if(this.refreshPending) {
      this.allowLoad = false;
      this.loadSynchronously();
    }

    try {
      TWKTaskManagerCreateMilestoneResult result = this.model.getTaskManager().createMilestone(this.model.getProjectId(), name);
      if(result.getErrorMessage() == null) {
        TWKMilestoneLookup milestone = result.getMilestone();
        List milestones = this.model.getMilestones();
        milestones.add(milestone);
        this.model.setMilestones(milestones);
        return milestone.getId();
      } else {
        Dialogs.showError(this.model.getMainView(), result.getErrorMessage());
        return -1;
      }
    } catch (ServiceException e) {
      ErrorLogger.log(e);
      Dialogs.showError(this.model.getMainView(), e.getMessage());
      return -1;
    }
  }

  public void renameMilestone(int id, String name) {
    try {
      this.model.getTaskManager().renameMilestone(id, name);
    } catch (ServiceException e) {
      ErrorLogger.log(e);
      Dialogs.showError(this.model.getMainView(), e.toString());
    }

  }

  public String getMilestoneText(int id) {
    try {
      TWKTaskManagerStringResult result = this.model.getTaskManager().getMilestoneText(id);
      return result == null?null:result.getResult();
    } catch (ServiceException e) {
      ErrorLogger.log(e);
      Dialogs.showError(this.model.getMainView(), e.toString());
      return null;
    }
  }

  public TWKMemberLookup[] getMembers() {
    return this.model.getAllMembers();
  }

  public ImageIcon getIcon(int id, String name, int size) {
    return this.model.getTaskManager().getIcon(id, name, size);
  }

  /**
   * Appends a counter starting at 2 until no milestone outside status 2 has the name, rescanning
   * from the start after each change. Example: with "Sprint" and "Sprint2" in use, "Sprint"
   * becomes "Sprint2", then "Sprint3". A null list returns the name unchanged.
   */
  public String uniqueMilestoneName(String name) {
    List milestones = this.model.getMilestones();
    String baseName = name;
    if(milestones != null) {
      int suffix = 2;
      boolean taken;

      do {
        taken = false;
        for(TWKMilestoneLookup milestone : (List<TWKMilestoneLookup>)milestones) {
          if(milestone.getStatus() != 2 && name.equals(milestone.getName())) {
            name = baseName + String.valueOf(suffix++);
            taken = true;
            break;
          }
        }
      } while(taken);
    }

    return name;
  }

  /**
   * Any ServiceException is logged and reported as not ready.
   */
  public boolean isServerReady() {
    try {
      return this.model.getTaskManager().isReady();
    } catch (ServiceException e) {
      ErrorLogger.log(e);
      return false;
    }
  }

  public void setFilter(short filter) {
    this.model.applyStatusFilter(filter);
  }

  public short getFilter() {
    return this.model.getStatusValue();
  }

  public TaskManagerController getModel() {
    return this.model;
  }
}
