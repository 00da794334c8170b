/*
 * Builds the Import popup submenu, whose title includes the product name. createGroup walks
 * through the import formats in a fixed order and adds a new item for each one that is permitted.
 * Permission always needs the matching MenuPreferences path under Menu/File/Import. Some entries
 * also need a static FeatureFlags switch, and XPDL also needs the application settings to allow
 * it. A single separator is placed between the model and tool imports and the Word, Excel and
 * Visio imports.
 */
package icons;

import com.intellij.openapi.actionSystem.DefaultActionGroup;

public class ImportMenuGroup extends ToolGroupBase {

    public ImportMenuGroup() {
        super('I');
    }

    @Override
    protected String getTitle() {
        // The {0} placeholder is replaced with ProductInfo.getName(); for a product named "X" the
        // title reads "X Import".
        return Messages.getInstance().format("{0} Import", ProductInfo.getName());
    }

    @Override
    protected DefaultActionGroup createGroup(MenuHost host) {
        // Fetched once and reused for every preference check below.
        MenuPreferences prefs = MenuPreferences.getInstance(true);

        DefaultActionGroup group = new DefaultActionGroup();
        group.setPopup(true);

        if (prefs.isAllowed("Menu/File/Import/Project")) {
            group.add(new ImportUmlModelItem());
        }

        if (prefs.isAllowed("Menu/File/Import/Rose Project")) {
            group.add(new ImportRoseItem());
        }

        // With &&, the preference lookup runs only when the feature flag is on; the same holds for
        // the other FeatureFlags checks below.
        if (FeatureFlags.enterpriseArchitectEnabled && prefs.isAllowed("Menu/File/Import/Enterprise Architect")) {
            group.add(new ImportEAItem());
        }

        if (prefs.isAllowed("Menu/File/Import/XMI")) {
            group.add(new ImportXmiItem());
        }

        if (prefs.isAllowed("Menu/File/Import/XML")) {
            group.add(new ImportXmlItem());
        }

        if (prefs.isAllowed("Menu/File/Import/Default Diagram Element Formats")) {
            group.add(new ImportDiagramElementFormatItem());
        }

        if (prefs.isAllowed("Menu/File/Import/BPMN 2.0")) {
            group.add(new ImportBpmnItem());
        }

        // The settings lookup through AppContext2 runs only after the preference allows XPDL, and
        // both must be true.
        if (prefs.isAllowed("Menu/File/Import/XPDL 2.1") && AppContext2.getInstance().getSettings().isXpdlAllowed()) {
            group.add(new ImportXpdlItem());
        }

        if (prefs.isAllowed("Menu/File/Import/ERwin Project (XML)")) {
            group.add(new ImportErwinItem());
        }

        if (prefs.isAllowed("Menu/File/Import/Telelogic Rhapsody Project")) {
            group.add(new ImportRhapsodyItem());
        }

        if (FeatureFlags.systemArchitectEnabled && prefs.isAllowed("Menu/File/Import/Telelogic System Architect")) {
            group.add(new ImportSystemArchitectItem());
        }

        if (prefs.isAllowed("Menu/File/Import/Rational Model")) {
            group.add(new ImportRationalModelItem());
        }

        if (prefs.isAllowed("Menu/File/Import/Rational DNX")) {
            group.add(new ImportRationalDnxItem());
        }

        if (prefs.isAllowed("Menu/File/Import/Visual UML")) {
            group.add(new ImportVisualUmlItem());
        }

        if (FeatureFlags.bizAgiEnabled && prefs.isAllowed("Menu/File/Import/BizAgi")) {
            group.add(new ImportBizAgiItem());
        }

        if (FeatureFlags.textSequenceEnabled && prefs.isAllowed("Menu/File/Import/Text Based Sequence Diagram")) {
            group.add(new TextSequenceDiagramImportItem());
        }

        if (FeatureFlags.archiEnabled && prefs.isAllowed("Menu/File/Import/Archi")) {
            group.add(new ImportArchiItem());
        }

        // Added unconditionally. If every entry above is denied, the group starts with this
        // separator; if every entry below is denied, it ends with it.
        group.addSeparator();

        if (prefs.isAllowed("Menu/File/Import/MS Word to Use Case Model")) {
            group.add(new ImportWordUseCaseItem());
        }

        if (prefs.isAllowed("Menu/File/Import/Excel")) {
            group.add(new ImportExcelItem());
        }

        if (prefs.isAllowed("Menu/File/Import/Visio")) {
            group.add(new ImportVisioItem());
        }

        // Entries appear in the order of the checks above, so moving an if block changes the menu
        // order.
        return group;
    }
}
