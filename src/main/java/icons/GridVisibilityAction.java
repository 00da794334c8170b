/*
 * Toggles grid visibility on the active diagram's editor and keeps its label in step with the
 * current state, switching between "Show Grid" and "Hide Grid".
 */
package icons;

import java.awt.event.ActionEvent;

import vpsdenb.component.DiagramComponent;

public class GridVisibilityAction extends UmlAction {
  /**
   * These localized labels are fixed at construction and matched against NAME in isAvailable.
   */
  private String showGridLabel = Messages.getInstance().getString("Show Grid");

  private String hideGridLabel = Messages.getInstance().getString("Hide Grid");

  public GridVisibilityAction()
  {
    super(Messages.getInstance().getString("Show Grid"), IconLoader.getIcon("icons/toolbar/empty.gif"));
  }

  @Override
  protected boolean isAvailable()
  {
    AppState appState = AppState.getInstance();

    if (!appState.isReady())
      return false;

    // NAME is read before the editor lookup, so the comparisons below use the label as it stood
    // when the call began.
    String name = getValue(NAME).toString();
    DiagramComponent diagramComponent = EditorManager.getInstance().getActiveComponent();
    if (diagramComponent != null)
    {
      // An active component without an editor makes the action unavailable and leaves the label
      // unchanged.
      DiagramEditor diagramEditor = DiagramLookup.findEditor(diagramComponent);
      if (diagramEditor == null)
        return false;

      // With the label "Show Grid" and the grid already visible, it becomes "Hide Grid"; with
      // "Hide Grid" and the grid hidden, it returns to "Show Grid".
      if (name.equals(showGridLabel) && diagramEditor.isGridVisible())
        putValue(NAME, hideGridLabel);
      else if (name.equals(hideGridLabel) && !diagramEditor.isGridVisible())
        putValue(NAME, showGridLabel);

      return true;
    }
    else
    {
      return false;
    }
  }

  @Override
  protected void perform( ActionEvent actionEvent )
  {
    final DiagramComponent diagramComponent = EditorManager.getInstance().getActiveComponent();
    if (diagramComponent != null)
    {
      DiagramEditor diagramEditor = DiagramLookup.findEditor(diagramComponent);
      // Inverts the editor's current visibility; the label is refreshed by the next isAvailable
      // call.
      diagramEditor.setGridVisible(!diagramEditor.isGridVisible());
    }
  }
}
