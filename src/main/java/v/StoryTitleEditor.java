/*
 * Inline editor for a story's title: it rejects an empty title, never discards an edit, and
 * applies a rename as one change batch, with an undo command queued before the nickname changes.
 */
package v;

import icons.*;

class StoryTitleEditor extends InlineEditor
{
	final StoryDetailsPanel story;

	StoryTitleEditor(StoryDetailsPanel story, EditMode editMode)
	{
		super(editMode);
		this.story = story;
	}

	@Override
	protected boolean allowsEmpty()
	{
		return false;
	}

	@Override
	protected boolean shouldDiscard()
	{
		return false;
	}

	@Override
	protected boolean applyEdit(String newNickname)
	{
		final UserStory model = story.model;
		ChangeBatch batch = new ChangeBatch();
		batch.begin(0);
		UndoManager undoManager = UndoManager.getEditable();
		// Called before and after the rename with the same undo manager, even when it is null.
		CaseStoryUIStatusHolder.notifyChanged(undoManager);
		if(undoManager != null)
		{
			undoManager.addEdit(new StoryRenameCommand(model));
		}

		model.setNickname(newNickname);
		CaseStoryUIStatusHolder.notifyChanged(undoManager);
		batch.end();

		return true;
   }

	@Override
	protected void onEditEnded()
	{
		;
	}
}
