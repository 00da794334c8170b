/*
 * Inline editor that writes committed text into the description of the panel's current story
 * inside one change batch. When an undo manager exists, the description property is recorded
 * before the setter runs, and change notifications surround the update.
 */
package icons;

public class DescriptionEditor extends InlineEditor {

  public DescriptionEditor(v.StoryDetailsPanel panel, int i) {
    super(i);
    owner = panel;
  }

  @Override
  protected boolean applyEdit(String s) {
    UserStory user_story = owner.getElement();
    
    ChangeBatch change_batch = new ChangeBatch();
    change_batch.begin(0);
    UndoManager undo_manager = UndoManager.currentManager();
    UiChangeNotifier.notifyChange(undo_manager);
    if (undo_manager != null)
      undo_manager.record(user_story.getModelPropertyByName("description"));
    user_story.setDescription(s);
    UiChangeNotifier.notifyChange(undo_manager);
    change_batch.end();
    
    return true;
  }

  @Override
  protected void onEditEnded() {}

  final v.StoryDetailsPanel owner;
}
