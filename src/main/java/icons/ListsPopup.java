/*
 * Builds a popup with five list entries: use cases, actors, requirements, use case notes and
 * scenarios, with keys "h8" through "h12". Each is passed to owner.addMenuItem with its flag fixed
 * at construction and a new icon. The popup is rebuilt on every opening.
 */
package icons;

import org.pushingpixels.flamingo.api.common.JCommandButton;
import org.pushingpixels.flamingo.api.common.popup.JCommandPopupMenu;
import org.pushingpixels.flamingo.api.common.popup.JPopupPanel;
import org.pushingpixels.flamingo.api.common.popup.PopupPanelCallback;

class ListsPopup implements PopupPanelCallback {
    final ProjectContext2 source;
    /**
     * Each flag goes unchanged to addMenuItem for its own entry, and all five are read only in
     * getPopupPanel.
     */
    final boolean useCases;
    final boolean actors;
    final boolean requirements;
    final boolean useCaseNotes;
    final boolean scenarios;
    final RibbonMenuBuilder owner;

    ListsPopup(
        RibbonMenuBuilder owner,
        ProjectContext2 source,
        boolean useCases,
        boolean actors,
        boolean requirements,
        boolean useCaseNotes,
        boolean scenarios){
        super();
        this.owner = owner;
        this.source = source;
        this.useCases = useCases;
        this.actors = actors;
        this.requirements = requirements;
        this.useCaseNotes = useCaseNotes;
        this.scenarios = scenarios;
    }

    @Override
    public JPopupPanel getPopupPanel(JCommandButton commandButton) {
        JCommandPopupMenu popup = RibbonMenuBuilder.createPopupMenu();
        Messages msg = Messages.getInstance();
        MenuPreferences mp = MenuPreferences.getInstance();
        // Call order sets menu order. Each entry gets a fresh icon instance, so the five entries
        // share no icon object.
        owner.addMenuItem(source, popup, msg, mp, useCases, null, "Use Case List", new UseCaseListIcon(), "h8");
        owner.addMenuItem(source, popup, msg, mp, actors, null, "Actor List", new ActorListIcon(), "h9");
        owner.addMenuItem(source, popup, msg, mp, requirements, null, "Requirement List", new RequirementListIcon(), "h10");
        owner.addMenuItem(source, popup, msg, mp, useCaseNotes, null, "Use Case Note List", new UseCaseNoteListIcon(), "h11");
        owner.addMenuItem(source, popup, msg, mp, scenarios, null, "Scenario List", new ScenarioListIcon(), "h12");
        // Applied after all five entries are added so that they also take the orientation of the
        // opening button.
        popup.applyComponentOrientation(commandButton.getComponentOrientation());
        return popup;
    }
}
