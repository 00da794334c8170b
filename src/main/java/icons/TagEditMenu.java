/*
 * Builds a tag selection menu seeded with the story's current tags. Applying compares the
 * selection with the story's tags, rewrites them as one batched, recorded change only when they
 * differ, and then runs the caller's task.
 */
package icons;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Tag menu for one story: it offers the info owner's tags, checked as the story carries them, and
 * on apply writes the checked tags back to the story in one undoable step before running the task.
 */
class TagEditMenu extends TagSelectionMenu {

	TagEditMenu(InfoOwner infoOwner, UserStory story, Runnable task) {
		this(infoOwner, story, task, currentTags(story));
	}

	/**
	 * A constructor cannot declare a local before calling this or super, so this extra constructor
	 * lets the very same selection list reach TagSelectionMenu and the apply action.
	 */
	private TagEditMenu(InfoOwner infoOwner, UserStory story, Runnable task, List selection) {
		super(infoOwner, selection, () -> applyTags(story, selection, task));
	}

	private static List currentTags(UserStory story) {
		TagCollection list = story.getOrCreateUserStoryTags(false);
		// A story without a tag list starts with an empty, modifiable selection.
		return list == null ? new ArrayList() : new ArrayList(Arrays.asList(list.getTags()));
	}

	/**
	 * Nothing is written when the selection equals the story's tags; the task runs either way.
	 */
	static void applyTags(UserStory story, List selection, Runnable task) {
		Set wanted = new HashSet(selection);
		UserStoryTagCollection list = story.getOrCreateUserStoryTags(false);
		Tag[] tags = list == null ? new Tag[0] : list.getTags();
		// Same size and containment means equal sets: tags {A,B} with selection [B,A] write
		// nothing, while [A] or [A,C] rewrite.
		if (wanted.size() != tags.length || !wanted.containsAll(Arrays.asList(tags))) {
			ChangeBatch batch = new ChangeBatch();
			batch.begin(0);
			UndoManager undo = UndoManager.getCurrent();
			CaseStoryUIStatusHolder.notifyChanged(undo);
			if (undo != null) {
				// The property is recorded before the list is created or changed, so undo can
				// restore its earlier state.
				undo.record(story.getModelPropertyByName("userStoryTags"));
			}
			list = story.getOrCreateUserStoryTags(true);
			for (Tag tag : tags) {
				// Tags still wanted leave the set, so only new ones remain to add.
				if (!wanted.remove(tag)) {
					list.removeTag(tag);
				}
			}
			// Walking the selection rather than the set keeps the selection's order for added
			// tags.
			for (Object tag : selection) {
				if (wanted.contains(tag)) {
					list.addTag((Tag) tag);
				}
			}
			// The status holder is told once before and once after the edit, both inside the
			// batch.
			CaseStoryUIStatusHolder.notifyChanged(undo);
			batch.end();
		}
		if (task != null) {
			task.run();
		}
	}
}
