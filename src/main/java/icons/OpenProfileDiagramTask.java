/*
 * When run, opens the profile's diagram through the application controller; ProfilePopupCallback
 * queues it after running its create action.
 */
package icons;

class OpenProfileDiagramTask implements Runnable {
  final ProfileElement profile;
  final ProfilePopupCallback owner;

  OpenProfileDiagramTask(ProfilePopupCallback owner, ProfileElement profile) {
    this.owner = owner;
    this.profile = profile;
  }

  public void run() {
    Application.getInstance().getController().openDiagram(profile, true);
  }
}
