package icons;

/**
 * Refreshes the owning story panel after each update and diagram change, once the base handling
 * has finished.
 */
public class RefreshingEditor extends ConversationPanel {

  public RefreshingEditor(v.StoryDetailsPanel panel, UserStory story, EventBridge event_bridge,
      TransactionManager diagram_transaction_manager, boolean editable) {
    super(story, event_bridge, diagram_transaction_manager, editable);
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
  protected void diagramChanged() {
    super.diagramChanged();
    // Null only while the super constructor runs, before the owner shows this editor.
    if (owner != null) {
      owner.refreshView();
    }
  }

  final v.StoryDetailsPanel owner;
}
