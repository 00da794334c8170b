/*
 * Selection popup that writes the chosen elements back as the sprint's members when it is applied.
 * apply runs inside a change batch, records the old members property for undo, and then reconciles
 * the sprint's icon set and member list with the selection. Keys no longer chosen are removed and
 * new ones are added, while a null or empty selection clears both. The stories panel is refreshed
 * at the end either way.
 */
package icons;

import java.util.ArrayList;
import java.util.Collection;

class SprintMemberSelectionPopup extends ElementSelectionPopup {

	final Sprint sprint;
	final SprintMembersActionListener parent;
	
	SprintMemberSelectionPopup(SprintMembersActionListener parent, String prompt, 
			DiagramElement[] available, DiagramElement[] selected, Sprint sprint) {
		super(prompt, available, selected);
		this.parent = parent;
		this.sprint = sprint;
	}
	
	@Override
	protected void apply() {
		ChangeBatch batch = new ChangeBatch();
		batch.begin(0);
		UndoManager um = UndoManager.getActive();
		CaseStoryUIStatusHolder.notifyChanged(um);
		if (um != null) {
			um.record(parent.view.currentSprint.getModelPropertyByName("members"));
		}
		Collection<DiagramElement> selection = getSelectedElements();
		if (selection != null && selection.size() > 0) {
			Collection<MetaModelElement> list = new ArrayList<MetaModelElement>();
			for (DiagramElement el : selection) {
				// Elements without a meta-model element are skipped, so they never become members.
				MetaModelElement key = (MetaModelElement) el.getMetaModelElement();
				if (key != null) {
					list.add(key);
				}
			}
			IconSet ic = sprint.getMembers(true);
			SprintMemberList sml = sprint.getSprintMembers(true);
			// Captured before any edit, so the stories panel is reshown only when a sprint with no
			// members gains some.
			boolean wasEmpty = ic.isMetaModelElementEmpty();
			for (MetaModelElement key : ic.getKeys()) {
				if (!list.contains(key)) {
					ic.removeMetaModelElement(key);
					StoryUtils.removeSprintMember(sml, key, um, sprint);
				}
			}
			// Only additions set this flag, so a change that just removes members skips the key
			// refresh.
			boolean changed = false;
			for (MetaModelElement key : list) {
				if (!ic.containsMetaModelElement(key)) {
					ic.addMetaModelElement(key);
					StoryUtils.addSprintMember(sml, key, parent.view.project.getRootModel(), um, sprint);
					changed = true;
				}
			}
			if (changed) {
				ActionKeyUtils.refreshKeys(ic.toMetaModelElementArray(), parent.view.project.getRootModel());
				if (wasEmpty) {
					parent.view.userStoriesPanel.showSprint(parent.view.currentSprint);
				}
			}
		} else {			
			// Passing false here and in the next line, unlike the true used above, and checking ic
			// for null means clearing handles a sprint whose member set was never created.
			IconSet ic = sprint.getMembers(false);
			SprintMemberList sml = sprint.getSprintMembers(false);
			while (ic != null && ic.metaModelElementCount() > 0) {
				ic.removeMetaModelElement(ic.getMetaModelElementAt(0));
			}
			StoryUtils.removeAllSprintMembers(sml, um, sprint);
		}
		parent.view.userStoriesPanel.refreshView();
		CaseStoryUIStatusHolder.notifyChanged(um);
		batch.end();
	}
}
