package icons;

/**
 * Refreshes the owning story panel after each update and diagram change, once the base handling
 * has finished.
 */
class RefreshingEditor extends ConversationPanel {

  RefreshingEditor(UserStoryPanel panel, UserStory story, EventBridge event_bridge,
      DiagramTransactionManager diagram_transaction_manager, boolean flag) {
    // Set before the super call, so the overrides never see a null owner.
    owner = panel;
    super(story, event_bridge, diagram_transaction_manager, flag);
  }

  @Override
  protected void handleUpdate(UpdateEvent event) {
    super.handleUpdate(event);
    owner.refreshView();
  }

  @Override
  protected void diagramChanged() {
    super.diagramChanged();
    owner.refreshView();
  }

  final UserStoryPanel owner;
}
