package icons;

/**
 * Refreshes the owning story panel after each update and content change, once the base handling
 * has finished.
 */
class RefreshingPanelEditor extends ScenarioPanel {

  RefreshingPanelEditor(UserStoryPanel panel, ScenarioModel model, EventBridge event_bridge,
      EditorOptions editor_options, DiagramTransactionManager diagram_transaction_manager,
      boolean flag) {
    // Set before the super call, so the overrides never see a null owner.
    owner = panel;
    super(model, event_bridge, editor_options, diagram_transaction_manager, flag);
  }

  @Override
  protected void handleUpdate(UpdateEvent event) {
    super.handleUpdate(event);
    owner.refreshView();
  }

  @Override
  protected void contentChanged() {
    super.contentChanged();
    owner.refreshView();
  }

  final UserStoryPanel owner;
}
