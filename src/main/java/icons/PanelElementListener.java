/*
 * Reacts to changes reported by the detail editor's info tab: moves, renames, removals and updates
 * only repaint the list, while an addition refreshes it.
 */
package icons;

class PanelElementListener implements ElementChangeListener2 {

  final UseCasePanel                 panel;

  PanelElementListener(UseCasePanel panel) {
    this.panel = panel;
  }

  public void onElementMoved(UseCase element) {
    panel.useCaseList.repaint();
  }

  public void onElementRenamed(UseCase element) {
    panel.useCaseList.repaint();
  }

  public void onElementRemoved(UseCase element) {
    panel.useCaseList.repaint();
  }

  public void onElementUpdated(UseCase element) {
    panel.useCaseList.repaint();
  }

  public void onElementAdded(UseCase element) {
    UseCaseFilter filter = new UseCaseFilter();
    // Force reload rebuilds and re-sorts the list from its current items rather than reading the
    // diagram again.
    filter.setForceReload(true);
    panel.refresh(filter);
  }
}
