/*
 * Marks the panel dirty when the project changes or its model loads; markDirty reloads tasks at
 * once only when the panel has started.
 */
package icons;

class ProjectChangeListener extends ProjectAdapter {
  final TaskManagerPanel panel;

  ProjectChangeListener(TaskManagerPanel panel) {
    this.panel = panel;
  }

  @Override
  public void onProjectChanged(Project project) {
    this.panel.markDirty();
  }

  @Override
  public void onModelLoaded(Project project) {
    this.panel.markDirty();
  }
}
