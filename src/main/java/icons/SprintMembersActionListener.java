/*
 * Collects the actions available for the clicked component, turns them into normalized keys to
 * offer, and opens a member popup just below the source. The sprint's current member keys are
 * preselected.
 */
package icons;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Shows a popup for choosing the members of the current sprint.
 */
class SprintMembersActionListener implements ActionListener {

	final SprintPanel view;
	
	SprintMembersActionListener(SprintPanel view) {
		this.view = view;
	}
	
	public void actionPerformed(ActionEvent e) {
		Component src = (Component) e.getSource();
		// The lookup with false is tried first and true is the fallback; if both return null, no
		// popup opens.
		MemberInfo[] actions = view.viewContext.getActions(src, false);
		if (actions == null) {
			actions = view.viewContext.getActions(src, true);
		}
		if (actions != null) {
			for (MemberInfo action : actions) {
				action.setIcon(view.viewContext.getIcon(action, 24));
			}
		}
		if (actions == null) {
			return;
		}
		
		Sprint sprint = view.currentSprint;
		MetaModelElement[] available = ActionKeyUtils.toKeys(actions, view.project.getRootModel());
		IconSet ic = sprint.getMembers(false);
		// A sprint with no member set yet passes a null selection.
		MetaModelElement[] selected = ic == null ? null : ic.getKeys();
		available = ElementNamer.normalize(available);
		
		SprintMemberSelectionPopup popup = new SprintMemberSelectionPopup(this, null, 
				available, selected, sprint);
		popup.show(src, 0, src.getHeight());
	}
}
