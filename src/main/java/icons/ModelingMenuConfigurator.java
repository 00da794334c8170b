/*
 * Builds a Modeling popup and inserts it into the IDE main menu before the GoToMenu entry;
 * removeMenuItems takes it out again. addMenuItems builds a new group each time. It adds most
 * entries only when their menu preference path is enabled, and four of the use case list entries
 * also need the edition to support use case modeling. Separators divide the entries into blocks.
 * The group is kept in a field so that removeMenuItems can remove the same instance. Neither
 * method does anything when the MainMenu group is not found.
 */
package icons;

import com.intellij.openapi.actionSystem.Anchor;
import com.intellij.openapi.actionSystem.DefaultActionGroup;
import com.intellij.openapi.actionSystem.Separator;

public class ModelingMenuConfigurator extends MenuConfigurator {
    /**
     * Set from getMenuManager at the start of each add and remove call.
     */
    private MenuManager menuHost = null;
    /**
     * Replaced on each successful add. removeMenuItems removes whatever instance this field holds,
     * so it must still be the group that was inserted.
     */
    private DefaultActionGroup modelingGroup = new DefaultActionGroup();

    @Override
    public void addMenuItems() {
        menuHost = getMenuManager();
        DefaultActionGroup mainMenu = menuHost.findGroup("MainMenu");
        if (mainMenu != null) {
            MenuPreferences menuPrefs = MenuPreferences.getInstance(true);
            // A fresh group on each call, so a repeated add does not stack entries onto the
            // previous group.
            modelingGroup = new DefaultActionGroup();
            modelingGroup.setPopup(true);
            // The underscore marks M as the mnemonic in the presentation text.
            modelingGroup.getTemplatePresentation().setText("_Modeling");
            // The auto-sync toggle is added whatever the preferences say (as in the NetBeans menu).
            modelingGroup.add(new AutoSyncToggleItem());
            modelingGroup.add(Separator.getInstance());

            // The Documentation submenu comes from ToolGroupBase.createAction with this menu host.
            // Its own HTML, PDF, Word and Report Writer entries are then filtered again by their
            // own preferences.
            if (menuPrefs.isEnabled("Menu/Tools/Doc")) {
                modelingGroup.add(new DocumentationGroup().createAction(menuHost));
                modelingGroup.add(Separator.getInstance());
            }

            if (menuPrefs.isEnabled("Menu/Tools/Project Publisher")) {
                modelingGroup.add(new ProjectPublisherItem());
                modelingGroup.add(Separator.getInstance());
            }

            if (menuPrefs.isEnabled("Menu/Tools/UeXceler")) {
                modelingGroup.add(new UeXcelerItem());
                modelingGroup.add(Separator.getInstance());
            }
            // The outer test adds the list block and its trailing separator when any of the five
            // list preferences is on. Inside it, Requirement List needs only its preference, while
            // the other four also need edition support. So with only Use Case List enabled on an
            // edition without use case modeling, only a separator is added.
            if (menuPrefs.isEnabled("Menu/Modeling/Use Case List") ||
                menuPrefs.isEnabled("Menu/Modeling/Actor List") ||
                    menuPrefs.isEnabled("Menu/Modeling/Requirement List") ||
                    menuPrefs.isEnabled("Menu/Modeling/Use Case Note List") ||
                    menuPrefs.isEnabled("Menu/Modeling/Scenario List")) {
                if (menuPrefs.isEnabled("Menu/Modeling/Use Case List") && AppContext2.getInstance().getEdition().supportsUseCaseModeling())
                {
                    modelingGroup.add(new UseCaseListMenuItem());
                }
                if (menuPrefs.isEnabled("Menu/Modeling/Actor List") && AppContext2.getInstance().getEdition().supportsUseCaseModeling())
                {
                    modelingGroup.add(new ActorListItem());
                }
                if (menuPrefs.isEnabled("Menu/Modeling/Requirement List"))
                {
                    modelingGroup.add(new RequirementListItem());
                }
                if (menuPrefs.isEnabled("Menu/Modeling/Use Case Note List") && AppContext2.getInstance().getEdition().supportsUseCaseModeling())
                {
                    modelingGroup.add(new UseCaseNoteListAction());
                }
                if (menuPrefs.isEnabled("Menu/Modeling/Scenario List") && AppContext2.getInstance().getEdition().supportsUseCaseModeling())
                {
                    modelingGroup.add(new ScenarioListItem());
                }
                modelingGroup.add(Separator.getInstance());
            }
            if (menuPrefs.isEnabled("Menu/Modeling/Storyboard")) {
                modelingGroup.add(new StoryboardItem());
                modelingGroup.add(Separator.getInstance());
            }
            if (menuPrefs.isEnabled("Menu/Modeling/Project Management Look-ups")) {
                modelingGroup.add(new ProjectManagementLookupsItem());
            }
            if (menuPrefs.isEnabled("Menu/Modeling/Manage Viewpoints")) {
                modelingGroup.add(new ManageViewpointsItem());
            }
            // Added whatever the preferences say, as are the separators after the configure
            // entries and before Shape Editor. These stay even when the entries around them are
            // all off.
            modelingGroup.add(Separator.getInstance());
            if (menuPrefs.isEnabled("Menu/Modeling/Configure Stereotypes")) {
                modelingGroup.add(new EditStereotypesItem());
            }
            if (menuPrefs.isEnabled("Menu/Modeling/Configure Default Tagged Values")) {
                modelingGroup.add(new ConfigureDefaultTaggedValuesItem());
            }

            if (menuPrefs.isEnabled("Menu/Modeling/Configure Requirements")) {
                modelingGroup.add(new ConfigureRequirementsItem());
            }
            modelingGroup.add(Separator.getInstance());
            if (menuPrefs.isEnabled("Menu/Tools/Code Engineering/Instant Reverse")) {
                modelingGroup.add(new InstantReverseAction());
            }
            if (menuPrefs.isEnabled("Menu/Tools/Code Engineering/Instant Reverse/Java to Sequence Diagram")) {
                modelingGroup.add(new InstantReverseJavaSequenceItem());
            }
            if (menuPrefs.isEnabled("Menu/Tools/Code Engineering/Instant Generator")) {
                modelingGroup.add(new InstantGeneratorAction());
            }
            if (menuPrefs.isEnabled("Menu/Tools/Database/Reverse DDL")) {
                modelingGroup.add(new ReverseDdlAction());
            }
            if (menuPrefs.isEnabled("Menu/Tools/Configure Round-trip")) {
                modelingGroup.add(new ConfigureRoundTripItem());
            }
            // The Hibernate preference adds the ORM group, whose items are built each time its
            // children are requested.
            if (menuPrefs.isEnabled("Menu/Tools/Hibernate")) {
                modelingGroup.add(new OrmMenuFactory().createOrmMenu());
            }
            // The EJB group likewise builds its items, including the Deploy subgroup, on each
            // request.
            if (menuPrefs.isEnabled("Menu/Tools/EJB")) {
                modelingGroup.add(new EjbMenuFactory().createEjbMenu());
            }
            if (menuPrefs.isEnabled("Menu/Tools/Code Engineering/State Machine Code")) {
                modelingGroup.add(new StateMachineCodeGroup().createAction(menuHost));
            }
            if (menuPrefs.isEnabled("Menu/Tools/Generate REST API")) {
                modelingGroup.add(new GenerateRestApiItem());
            }

            // One separator leads this block, and only when Animation or Simulation is enabled.
            if (menuPrefs.isEnabled("Menu/Modeling/Animation") || menuPrefs.isEnabled("Menu/Modeling/Simulation")) {
                modelingGroup.add(Separator.getInstance());
                if (menuPrefs.isEnabled("Menu/Modeling/Animation")) {
                    modelingGroup.add(new AnimationItem());
                }

                if (menuPrefs.isEnabled("Menu/Modeling/Simulation")) {
                    modelingGroup.add(new SimulationItem());
                }
            }
            // Style, Visual Diff and Key Manager each bring their own leading separator, so none
            // appears when the entry is off.
            if (menuPrefs.isEnabled("Menu/View/Style")) {
                modelingGroup.add(Separator.getInstance());
                modelingGroup.add(new StyleAction());
            }
            modelingGroup.add(Separator.getInstance());
            if (menuPrefs.isEnabled("Menu/Tools/Shape Editor")) {
                modelingGroup.add(new ShapeEditorItem());
            }
            if (menuPrefs.isEnabled("Menu/Modeling/Visual Diff")) {
                modelingGroup.add(Separator.getInstance());
                modelingGroup.add(new VisualDiffAction());
            }
			if (menuPrefs.isEnabled("Menu/Tools/Key Manager"))
            {
                modelingGroup.add(Separator.getInstance());
                modelingGroup.add(new KeyManagerAction());
            }
            // a single separator goes before the first of the options entries
            boolean separatorAdded = false;
            // For example, with Saved Passwords off and both options entries on, the order is:
            // separator, Application Options, Project Options. With all three off, no separator is
            // added.
            if (menuPrefs.isEnabled("Menu/Tools/Saved Passwords")) {
                if (!separatorAdded) {
                    separatorAdded = true;
                modelingGroup.add(Separator.getInstance());
                }
                modelingGroup.add(new SavedPasswordsItem());
            }
            if (menuPrefs.isEnabled("Menu/Tools/Application Options")) {
                if (!separatorAdded) {
                    separatorAdded = true;
                modelingGroup.add(Separator.getInstance());
                }
                modelingGroup.add(new ApplicationOptionsAction());
            }
            if (menuPrefs.isEnabled("Menu/Tools/Project Options")) {
                if (!separatorAdded) {
                    separatorAdded = true;
                    modelingGroup.add(Separator.getInstance());
                }
                modelingGroup.add(new ProjectOptionsAction());
            }
            // The group is inserted only after all its entries are added, anchored before the
            // GoToMenu action id.
            menuHost.insertAction(mainMenu, modelingGroup, Anchor.BEFORE, "GoToMenu");
            ErrorLogger.info("Loading ModelingMenu Completed ");
        }
    }

    @Override
    public void removeMenuItems() {
        // MainMenu is looked up again here rather than kept from addMenuItems.
        menuHost = getMenuManager();
        DefaultActionGroup mainMenu = menuHost.findGroup("MainMenu");
        if (mainMenu != null) {
            // This removes only the group held in modelingGroup; its entries go with it.
            mainMenu.remove(modelingGroup);
        }
    }


}
