/*
 * Builds the Modeling menu folder from menu-preference visibility checks and feature flags, and
 * later removes it. install appends entries to the shared menuEntries list in display order,
 * placing MenuEntry(true) markers between groups, and then passes the whole list to the folder
 * context in one call. uninstall deletes the folder, then the data object of each recorded entry,
 * then empties the list. install adds to the list without clearing it first, so uninstall should
 * run before install is called again.
 */
package icons;

import org.openide.loaders.DataFolder;

/**
 * <b>ModelingMenuModule</b> is the class to contribute to the modeling menu.
 *
 */
public class ModelingMenuModule extends MenuContribution {

    /**
     * Shared by install and uninstall: it holds every entry install added, markers included, so
     * that uninstall can delete each entry's data object.
     */
    private MenuEntryList menuEntries = new MenuEntryList();

    /**
     * Installs the menu module to the specified folder.
     * 
     * @param menuFolder
     *            the folder to install.
     */
    @Override
    public void install(MenuFolderContext menuFolder) {
        MenuPreferences menupref = MenuPreferences.getInstance(true);

        // When this path is hidden, no folder is created and no entry is added, so the list stays
        // empty.
        if (menupref.isVisible("Menu/Tools")) {

            // uninstall looks the folder up by this same "&Modeling" name, so the two strings must
            // stay identical.
            DataFolder modelingFolder = menuFolder.createFolder("&Modeling", 6);

            // Entry added first whenever the Tools menu is visible, with no other preference or
            // flag checked.
            menuEntries.add(new MenuEntry(AutoSyncAction.class));
            menuEntries.add(new MenuEntry(true));

            if (menupref.isVisible("Menu/Tools/Doc")) {
                menuEntries.add(new MenuEntry(DocumentationMenu.class));
                menuEntries.add(new MenuEntry(true));
            }

            if (menupref.isVisible("Menu/Tools/Project Publisher")) {
                menuEntries.add(new MenuEntry(ProjectPublisherAction.class));
                menuEntries.add(new MenuEntry(true));
            }

            if (menupref.isVisible("Menu/Tools/UeXceler")) {
                menuEntries.add(new MenuEntry(UeXcelerAction2.class));
                menuEntries.add(new MenuEntry(true));
            }

            // This outer check decides only whether the group's trailing marker at the end is
            // added. For example, if only "Use Case List" is visible but use cases are disabled in
            // the configuration, no list entry is added, yet the marker still is.
            if ((menupref.isVisible("Menu/Modeling/Use Case List"))
                    || (menupref.isVisible("Menu/Modeling/Actor List"))
                    || (menupref.isVisible("Menu/Modeling/Requirement List"))
                    || (menupref.isVisible("Menu/Modeling/Use Case Note List"))
                    || (menupref.isVisible("Menu/Modeling/Scenario List"))) {

                // All list entries except Requirement List also need use cases to be enabled in
                // the application configuration.
                if (menupref.isVisible("Menu/Modeling/Use Case List") && AppContext2.getInstance().getConfiguration().isUseCaseEnabled()) {

                    menuEntries.add(new MenuEntry(UseCaseListAction2.class));
                }

                if (menupref.isVisible("Menu/Modeling/Actor List") && AppContext2.getInstance().getConfiguration().isUseCaseEnabled()) {

                    menuEntries.add(new MenuEntry(ActorListAction2.class));
                }

                if (menupref.isVisible("Menu/Modeling/Requirement List")) {

                    menuEntries.add(new MenuEntry(RequirementListAction.class));
                }

                if (menupref.isVisible("Menu/Modeling/Use Case Note List") && AppContext2.getInstance().getConfiguration().isUseCaseEnabled()) {

                    menuEntries.add(new MenuEntry(UseCaseNoteListAction3.class));
                }

                if (menupref.isVisible("Menu/Modeling/Scenario List") && AppContext2.getInstance().getConfiguration().isUseCaseEnabled()) {

                    menuEntries.add(new MenuEntry(ScenarioListAction2.class));
                }
                menuEntries.add(new MenuEntry(true));
            }

            if (menupref.isVisible("Menu/Modeling/Storyboard")) {
                menuEntries.add(new MenuEntry(StoryboardAction2.class));
                menuEntries.add(new MenuEntry(true));
            }

            // Same pattern as the list group: the marker is added when either preference is
            // visible, and each inner check then adds its own action.
            if ((menupref.isVisible("Menu/Modeling/Project Management Look-ups")
                    || (menupref.isVisible("Menu/Modeling/Manage Viewpoints")))) {

                if (menupref.isVisible("Menu/Modeling/Project Management Look-ups")) {
                    menuEntries.add(new MenuEntry(
                            ProjectManagementLookupsAction.class));
                }

                if (menupref.isVisible("Menu/Modeling/Manage Viewpoints")) {
                    menuEntries.add(new MenuEntry(ManageViewpointsAction2.class));
                }

                menuEntries.add(new MenuEntry(true));
            }

            // Snapshot of the list size taken before the configuration and code-engineering items.
            // The check after them adds a marker only if at least one item was added. For example,
            // with counter 10 and two items added, the size is 12, which exceeds 10, so a marker
            // makes it 13.
            int counter = menuEntries.size();

            if (menupref.isVisible("Menu/Modeling/Configure Stereotypes")) {
                menuEntries.add(new MenuEntry(EditStereotypesAction2.class));
            }

            if (menupref
                    .isVisible("Menu/Modeling/Configure Default Tagged Values")) {
                menuEntries.add(new MenuEntry(ConfigureTaggedValuesAction.class));
            }

            if (menupref.isVisible("Menu/Modeling/Configure Requirements")) {
                menuEntries.add(new MenuEntry(ConfigureRequirementsAction2.class));
            }

            // Inclusion here depends on ModelFeatures plus a preference. Once the action is in the
            // menu, InstantReverseAction decides whether it is enabled from
            // ProjectFeatures.INSTANT_REVERSE and modeling availability.
            if (ModelFeatures.INSTANT_REVERSE
                    && menupref.isVisible("Menu/Tools/Code Engineering/Instant Reverse")) {
                menuEntries.add(new MenuEntry(InstantReverseAction.class));
            }

            if (ModelFeatures.INSTANT_REVERSE_SEQUENCE
                    && menupref.isVisible("Menu/Tools/Code Engineering/Instant Reverse/Java to Sequence Diagram")) {
                menuEntries.add(new MenuEntry(
                        InstantReverseJavaToSequenceAction.class));
            }

            if (ModelFeatures.INSTANT_GENERATOR
                    && menupref.isVisible("Menu/Tools/Code Engineering/Instant Generator")) {
                // Adds a submenu rather than a single action. InstantGeneratorMenu builds its own
                // items from the generator descriptors when it is constructed.
                menuEntries
                        .add(new MenuEntry(InstantGeneratorMenu.class));
            }

            if (ModelFeatures.REVERSE_DDL
                    && menupref.isVisible("Menu/Tools/Database/Reverse DDL")) {
                menuEntries.add(new MenuEntry(ReverseDdlAction2.class));
            }

            if (menupref.isVisible("Menu/Tools/Configure Round-trip")) {
                menuEntries.add(new MenuEntry(ConfigureRoundTripAction2.class));
            }

            if (menupref.isVisible("Menu/Tools/Hibernate")) {
                menuEntries.add(new MenuEntry(OrmMenu.class));
            }

            if (menupref.isVisible("Menu/Tools/EJB")) {
                menuEntries.add(new MenuEntry(EjbMenu.class));
            }

            if (ModelFeatures.STATE_MACHINE_CODE
                    && menupref.isVisible("Menu/Tools/Code Engineering/State Machine Code")) {
                menuEntries.add(new MenuEntry(StateMachineCodeMenu.class));
            }

            if (ModelFeatures.GENERATE_REST_API
                    && menupref.isVisible("Menu/Tools/Generate REST API")) {
                menuEntries.add(new MenuEntry(GenerateRestApiAction2.class));
            }

            if (counter < menuEntries.size()) {
                menuEntries.add(new MenuEntry(true));
                // Moves counter past the marker just added, so the next group check compares
                // against the current size.
                counter = menuEntries.size();
            }

            if (ProjectFeatures.ANIMATION
                    && menupref.isVisible("Menu/Modeling/Animation")) {
                menuEntries.add(new MenuEntry(AnimationAction.class));
            }

            if (ProjectFeatures.SIMULATION
                    && menupref.isVisible("Menu/Modeling/Simulation")) {
                menuEntries.add(new MenuEntry(SimulationAction2.class));
            }

            // Animation and simulation form their own group and get a trailing marker only if one
            // of them was added.
            if (counter < menuEntries.size()) {
                menuEntries.add(new MenuEntry(true));
                counter = menuEntries.size();
            }

            if (menupref.isVisible("Menu/View")) {
                // Style needs both the View and View/Style paths to be visible, and its marker is
                // added only together with it.
                if (menupref.isVisible("Menu/View/Style")) {
                    menuEntries.add(new MenuEntry(StyleAction3.class));
                    menuEntries.add(new MenuEntry(true));
                }
            }

            if (menupref.isVisible("Menu/Tools/Shape Editor")) {
                menuEntries.add(new MenuEntry(ShapeEditorAction2.class));
            }

            // This marker and the next two are added whether or not the item before them was, so
            // hidden items can leave markers next to each other.
            menuEntries.add(new MenuEntry(true));

            if (menupref.isVisible("Menu/Modeling/Visual Diff")) {
                menuEntries.add(new MenuEntry(VisualDiffAction2.class));
            }

            menuEntries.add(new MenuEntry(true));

            if (menupref.isVisible("Menu/Tools/Key Manager")) {
                menuEntries.add(new MenuEntry(KeyManagerAction.class));
            }

            menuEntries.add(new MenuEntry(true));

            if (menupref.isVisible("Menu/Tools/Saved Passwords")) {
                menuEntries.add(new MenuEntry(SavedPasswordsAction.class));
            }

            if (menupref.isVisible("Menu/Tools/Application Options")) {
                menuEntries
                        .add(new MenuEntry(ApplicationOptionsAction2.class));
            }

            if (menupref.isVisible("Menu/Tools/Project Options")) {
                menuEntries.add(new MenuEntry(ProjectOptionsAction2.class));
            }

            // Runs once, after the list is complete, so the entries reach the folder in the order
            // they were appended.
            menuFolder.addEntries(modelingFolder, menuEntries);

        }
    }

    /**
     * Uninstalls the menu module from the specified folder.
     * 
     * @param menuFolder
     *            the folder to uninstall from.
     */
    @Override
    public void uninstall(MenuFolderContext menuFolder) {
        try {

            // The folder is deleted first. If this or any later step throws, the rest of the try
            // block is skipped, including the clear, and the exception is only logged.
            menuFolder.getFolder("&Modeling").delete();

            MenuEntry[] menuEntryArr = menuEntries.getEntries();
            if (menuEntryArr != null && menuEntryArr.length > 0) {
                // Each recorded entry, markers included, has its data object deleted. A failure on
                // one entry stops the loop for the remaining entries.
                for (MenuEntry entry : menuEntryArr) {
                    entry.getDataObject().delete();
                }
            }

            // Emptying the list means a later install starts from no entries instead of appending
            // to the old ones.
            menuEntries.clear();

        } catch (Exception ex) {
            ErrorLogger.logError(ex);
        }
    }
}
