package icons;

/**
 * Refreshes the owning story panel after each update and content change, once the base handling
 * has finished.
 */
public class RefreshingPanelEditor extends ScenarioPanel {

  public RefreshingPanelEditor(v.StoryDetailsPanel panel, ScenarioModel model, EventBridge event_bridge,
      EditorOptions editor_options, TransactionManager diagram_transaction_manager,
      boolean flag) {
    super(model, event_bridge, editor_options, diagram_transaction_manager, flag);
    // Java allows no statement before the super call, so the owner is set right after it.
    owner = panel;
  }

  @Override
  protected void handleUpdate(UpdateEvent event) {
    super.handleUpdate(event);
    // Null only while the super constructor runs, before the owner shows this editor.
    if (owner != null) {
      owner.refreshView();
    }
  }

  @Override
  protected void contentChanged() {
    super.contentChanged();
    // Null only while the super constructor runs, before the owner shows this editor.
    if (owner != null) {
      owner.refreshView();
    }
  }

  final v.StoryDetailsPanel owner;
}
