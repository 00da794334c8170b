package icons;

/**
 * Any change or reload of the project marks the panel dirty, which loads at once if the panel has
 * started.
 */
class ProjectChangeListener extends ProjectListener {
  final TaskManagerPanel panel;

  ProjectChangeListener(TaskManagerPanel panel) {
    this.panel = panel;
  }

  @Override
  public void projectChanged(Project project) {
    this.panel.markDirty();
  }

  @Override
  public void projectReloaded(Project project) {
    this.panel.markDirty();
  }
}
