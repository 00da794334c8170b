/*
 * Popup listing the sprint members a user story can still be given to. When the choice is applied,
 * it assigns the story to every picked member through the owning assignees pane and refreshes the
 * tags on the card the popup came from. It then refreshes the story's card in each other member
 * panel, so every copy shows the new assignee list. All of it happens inside one change batch.
 */
package icons;

import java.util.Iterator;
import java.util.List;

class AssignMenu extends ElementSelectionPopup {
    final AssigneesPane container;
    final UserStory memberElement;
    final UserStoryCard2 sourceComponent;

    AssignMenu(final AssigneesPane parent, String title, DiagramElement[] roots, DiagramElement[] selected, UserStory us, UserStoryCard2 source) {
        super(title, roots, selected);
        container = parent;
        memberElement = us;
        sourceComponent = source;
    }

    @Override
    protected void apply() {
        UserStoryCard2 component;
        IconSet pkgs;
        ChangeBatch batch = new ChangeBatch();
        // Started before any edit and finished after the last refresh, so the assignment and its
        // follow-up updates are grouped into one batch.
        batch.start(0);
        List selected = getSelectedElements();
        if (selected != null && (!selected.isEmpty())) {
            container.addMembers(memberElement, (DiagramElement[]) selected.toArray(new DiagramElement[selected.size()]));
            sourceComponent.refreshTags();
            pkgs = memberElement.getOrCreateMembers(false);
            if (pkgs != null && !pkgs.isMetaModelElementEmpty()) {
                Iterator iterator = pkgs.metaModelElementIterator();
                MetaModelElement ro;
                Object obj;
                // refresh the story's card in the panels of members it was already assigned to
                if (iterator != null && iterator.hasNext()) do {
                    obj = iterator.next();
                    // Picked members are skipped because their columns were just reloaded by
                    // addMembers; cards under earlier assignees still show the old tags.
                    if (obj instanceof MetaModelElement && !selected.contains(obj)) {
                        ro = (MetaModelElement) obj;
                        AssigneePanel panel = container.findPanel(ro);
                        if (panel != null) {
                            component = panel.getBody().findComponent(memberElement);
                            if (component != null) component.refreshTags();
                        }
                    }
                } while (iterator.hasNext());
            }
        }
        batch.finish();
    }
}
