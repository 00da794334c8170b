/*
 * Builds the configuration popup with one entry per setting. Each entry is gated by a flag
 * captured at construction. Seven flags go straight to owner.addMenuItem together with the
 * messages, the preferences, a label, a new icon or action object and a key. The user story flag
 * instead decides whether its entry is requested at all, and passes true when it is. The popup is
 * rebuilt on every opening.
 */
package icons;

import org.pushingpixels.flamingo.api.common.JCommandButton;
import org.pushingpixels.flamingo.api.common.popup.JCommandPopupMenu;
import org.pushingpixels.flamingo.api.common.popup.JPopupPanel;
import org.pushingpixels.flamingo.api.common.popup.PopupPanelCallback;

class ConfigurationPopup implements PopupPanelCallback {
    final ProjectContext2 source;
    /**
     * These flags are final and read only in getPopupPanel, so a different set of visible entries
     * needs a new instance.
     */
    final boolean savedPasswords;
    final boolean stereotypes;
    final boolean defaultTaggedValues;
    final boolean requirements;
    final boolean projectLookups;
    final boolean programmingLanguage;
    final boolean businessRules;
    final boolean userStoryTags;
    final RibbonMenuBuilder owner;

    ConfigurationPopup(
        RibbonMenuBuilder owner,
        ProjectContext2 source,
        boolean savedPasswords,
        boolean stereotypes,
        boolean defaultTaggedValues,
        boolean requirements,
        boolean projectLookups,
        boolean programmingLanguage,
        boolean businessRules,
        boolean userStoryTags){
        super();
        this.owner = owner;
        this.source = source;
        this.savedPasswords = savedPasswords;
        this.stereotypes = stereotypes;
        this.defaultTaggedValues = defaultTaggedValues;
        this.requirements = requirements;
        this.projectLookups = projectLookups;
        this.programmingLanguage = programmingLanguage;
        this.businessRules = businessRules;
        this.userStoryTags = userStoryTags;
    }

    @Override
    public JPopupPanel getPopupPanel(JCommandButton commandButton) {
        JCommandPopupMenu popup = RibbonMenuBuilder.createPopupMenu();
        Messages msg = Messages.getInstance();
        MenuPreferences mp = MenuPreferences.getInstance();
        // The entries appear in call order, and each call creates its own icon or action instance,
        // so no two entries share one.
        owner.addMenuItem(source, popup, msg, mp, savedPasswords, null, "Saved Passwords...", new SavedPasswordsIcon(), "e80");
        owner.addMenuItem(source, popup, msg, mp, stereotypes, null, "Configure Stereotypes...", new StereotypesAction(), "e5");
        owner.addMenuItem(source, popup, msg, mp, defaultTaggedValues, null, "Configure Default Tagged Values...", new DefaultTaggedValuesAction(), "e84");
        owner.addMenuItem(source, popup, msg, mp, requirements, null, "Configure Requirements...", new RequirementsConfigIcon(), "e38");
        owner.addMenuItem(source, popup, msg, mp, projectLookups, null, "Configure Project Management Look-ups...", new ProjectLookupsAction(), "e72");
        owner.addMenuItem(source, popup, msg, mp, programmingLanguage, null, "Configure Programming Language...", new ProgrammingLanguageAction(), "e47");
        owner.addMenuItem(source, popup, msg, mp, businessRules, null, "Manage Business Rule Keywords...", new BusinessRuleKeywordsAction(), "e82");
        // Unlike the entries above, a false flag skips the addMenuItem call entirely, so whatever
        // addMenuItem does with a false flag never applies to this entry.
        if (userStoryTags) {
            owner.addMenuItem(source, popup, msg, mp, true, null, "Manage User Story Tags...", new UserStoryTagsAction(), "e107");
        }
        // Applied after all entries exist so that they also take the opening button's orientation.
        popup.applyComponentOrientation(commandButton.getComponentOrientation());
        return popup;
    }
}
