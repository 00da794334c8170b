/*
 * Options panel for ID formats: a table of per-element prefix, digit count and suffix, with Add
 * and Remove buttons. loadFromModel copies the application's IdFormatSet into sorted table rows.
 * The Add button opens an ElementPickerPanel popup, and a choice there calls selectOrAdd.
 * applyToModel writes the rows back, adding, updating and deleting formats, and then copies a few
 * named entries into dedicated settings. The table model is the state these steps share; row
 * changes made by the panel are followed by refreshTable so the view and the Remove button stay in
 * step.
 */
package icons;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;

/**
 * Panel for editing ID generation settings.
 * - model element names in vertical direction
 * - prefix, number of digits and suffix in horizontal direction
 */
public class IdGeneratorPanel extends FormatPanelBase {

    private static final int COLUMN_ELEMENT = 0;
    private static final int COLUMN_PREFIX = 1;
    private static final int COLUMN_DIGITS = 2;
    private static final int COLUMN_SUFFIX = 3;
    /**
     * Header texts for the table columns, translated once when the class loads; the array's length
     * sets the table's column count.
     */
    static final String[] COLUMN_NAMES = {Messages.getInstance().translate("Model element"), Messages.getInstance().translate("Prefix"), Messages.getInstance().translate("Number of digits"), Messages.getInstance().translate("Suffix")};

    /**
     * Name of the row that holds the default BPMN ID settings; buildChoiceList inserts it by hand
     * at the top of the choice list.
     */
    private static final String BPMN_ELEMENT_TYPE = "BPMNElement";
    /**
     * The empty string serves both as the picker's separator item and as the empty prefix or
     * suffix.
     */
    private static final String EMPTY_VALUE = "";
    /**
     * Hint shown in an empty search field; the picker filter treats this exact text as no filter.
     */
    static final String SEARCH_HINT = Messages.getInstance().translate("search");
    /**
     * Display text for a digit count that is not fixed; the table model maps it back to -1 when it
     * is picked.
     */
    static final String NOT_FIXED_TEXT = Messages.getInstance().translate("Not fixed");

    private JButton addButton;
    private JButton removeButton;

    private ElementTable idTable;
    private ElementTableModel tableModel;

    /**
     * Filled on the first call to getElementNames and reused for the panel's lifetime.
     */
    private String[] cachedElementNames;

    public IdGeneratorPanel(ProjectContext2 ctx, OptionsPanel optPanel, ActionContext actionContext) {
        // init base
        super(Messages.getInstance().translate("ID Generator Format"), ctx, optPanel, actionContext);

        Messages mesg = Messages.getInstance();

        tableModel = new ElementTableModel(this);
        idTable = new ElementTable(this, tableModel);

        JPanel buttonBar = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        // The buttons are stored as they are added: showAddMenu anchors its popup to addButton,
        // and updateRemoveButton toggles removeButton.
        buttonBar.add(addButton = createButton(mesg.translate("Add"), new AddActionListener(this)));
        buttonBar.add(removeButton = createButton(mesg.translate("Remove"), new RemoveActionListener(this)));

        setLayout(new BorderLayout());
        add(new JScrollPane(idTable), BorderLayout.CENTER);
        add(buttonBar, BorderLayout.SOUTH);
        
        setPreferredSize(new Dimension(300, 300));
    }

    /**
     * Create a list of elements that are to be placed to the choice list.
     *
     * @param excluded list that should be filtered out. Optional - can be null.
     * @return list of elements after filtering
     */
    List buildChoiceList(Collection excluded) {
        // A copy is needed because Arrays.asList is fixed-size and the list is trimmed and
        // extended below; the copy also keeps sorting from reordering the cached array. Sorting
        // uses resolved labels, ignoring case, so the order matches what the user reads.
        List names = new ArrayList(Arrays.asList(getElementNames()));

        // sort the names by the label
        Collections.sort(names, new IdLabelComparator(this));

        if (excluded != null) {
            names.removeAll(excluded);
        }

        // add some special config item values
        if (excluded == null || !excluded.contains(BPMN_ELEMENT_TYPE)) {
            // The default BPMN item and its separator appear only while no BPMN row is excluded.
            // With excluded = {"BPMNElement", "Actor"} neither is added; with null, both go to
            // indexes 0 and 1.
            names.add(0, BPMN_ELEMENT_TYPE); // prepend an item for the default BPMN ID settings
            names.add(1, EMPTY_VALUE);      // add a separator item (empty value)
        }

        return names;
    }

    /**
     * Computes the element names on the first call: each registered feature name that has a type
     * icon, in registry order.
     */
    private String[] getElementNames() {
        if (cachedElementNames == null) {

            String[] allNames = FeatureRegistry.getInstance().getFeatureNames();

            List filtered = new ArrayList();
            BpmnIconFactory bif = BpmnIconFactory.getInstance();
            for (String fn : allNames) {
                if (bif.getTypeIcon(fn) != null) {
                    filtered.add(fn);
                }
            }

            cachedElementNames = (String[]) filtered.toArray(new String[filtered.size()]);
        }
        return cachedElementNames;
    }

    public void applyToModel() {
        IdFormatSet set = AppContext2.getInstance().getIdFormats();

        // first collect all names in the original set,
        // next remove from this set particular ones which get updated
        // remaining stuff represents elements removed from the table
        Set custom = new HashSet();
        int count = set.size();
        for (int i = 0; i < count; i++) {
            IdFormat fmt = set.get(i);
            custom.add(fmt.getName());
        }

        // update
        for (Iterator iterator = tableModel.rowIterator(); iterator.hasNext();) {
            IdEntry row = (IdEntry) iterator.next();
            String elem = row.getElementName();
            // Names still in custom after this loop have no row in the table.
            custom.remove(elem); // will be changed

            // find the existing spec to be updated or add a new one
            IdFormat idf = set.find(elem);
            if (idf == null) {
                idf = new IdFormat();
                idf.setName(elem);
                set.add(idf);
            }
            // Values are copied through the row getters, so a null prefix or suffix is written as
            // "".
            idf.setPrefix(row.getPrefix());
            idf.setDigits(row.getDigits());
            idf.setSuffix(row.getSuffix());
        }
        
        // not found in the table? then remove from this set,
        // as long as the element is offered in the choice list
        if (!custom.isEmpty()) {
            // Only names that the choice list offers, including BPMNElement, are deleted. A stored
            // format for a name not offered there, such as a feature without a type icon, stays in
            // the set even after its row was removed.
            custom.retainAll(buildChoiceList(null));
            for (Iterator iterator = custom.iterator(); iterator.hasNext();) {
                String name = (String) iterator.next();
                IdFormat toBeRemoved = set.find(name);
                set.remove(toBeRemoved);
                
            }
        }

        // in addition, copy the formats of the BPMN, Actor, UseCase, Requirement and BusinessRule entries
        // to their dedicated settings
        String prefix, suffix;
        int digits;
        IdFormat idf;

        // Each enabled block reads one named entry and copies it into dedicated settings. When
        // that entry is missing, it falls back to an empty prefix, -1 digits and an empty suffix,
        // so removing the row resets those settings. Setters run only on a real change, compared
        // through equalsNullSafe.
        if (ModelFlags.bpmnEnabled) {
            prefix = EMPTY_VALUE;
            digits = -1;
            suffix = EMPTY_VALUE;
            idf = set.find(BPMN_ELEMENT_TYPE);
            if (idf != null) {
                prefix = idf.getPrefix();
                digits = idf.getDigits();
                suffix = idf.getSuffix();
            }

            // switch dialog data to derived data
            if (!equalsNullSafe(prefix, set.getBpmnPrefix())) {
                set.setBpmnPrefix(prefix);
            }
            if (digits != set.getBpmnDigits()) {
                set.setBpmnDigits(digits);
            }
            if (!equalsNullSafe(suffix, set.getBpmnSuffix())) {
                set.setBpmnSuffix(suffix);
            }
        }

        // Actor and UseCase share one flag but are handled in two blocks, each with its own entry
        // name and settings.
        if (ModelFlags.actorUseCaseEnabled) {
            prefix = EMPTY_VALUE;
            digits = -1;
            suffix = EMPTY_VALUE;
            idf = set.find("Actor");
            if (idf != null) {
                prefix = idf.getPrefix();
                digits = idf.getDigits();
                suffix = idf.getSuffix();
            }

            // switch dialog data to derived data
            if (!equalsNullSafe(prefix, set.getActorPrefix())) {
                set.setActorPrefix(prefix);
            }
            if (digits != set.getActorDigits()) {
                set.setActorDigits(digits);
            }
            if (!equalsNullSafe(suffix, set.getActorSuffix())) {
                set.setActorSuffix(suffix);
            }
        }

        if (ModelFlags.actorUseCaseEnabled) {
            prefix = EMPTY_VALUE;
            digits = -1;
            suffix = EMPTY_VALUE;
            idf = set.find("UseCase");
            if (idf != null) {
                prefix = idf.getPrefix();
                digits = idf.getDigits();
                suffix = idf.getSuffix();
            }

            // switch dialog data to derived data
            if (!equalsNullSafe(prefix, set.getUseCasePrefix())) {
                set.setUseCasePrefix(prefix);
            }
            if (digits != set.getUseCaseDigits()) {
                set.setUseCaseDigits(digits);
            }
            if (!equalsNullSafe(suffix, set.getUseCaseSuffix())) {
                set.setUseCaseSuffix(suffix);
            }
        }

        if (ModelFlags.requirementEnabled) {
            // Requirement values go to a separate settings object rather than into the format set.
            RequirementIdSettings reqIds = AppContext2.getInstance().getRequirementIdSettings();
            prefix = EMPTY_VALUE;
            digits = -1;
            suffix = EMPTY_VALUE;
            idf = set.find("Requirement");
            if (idf != null) {
                prefix = idf.getPrefix();
                digits = idf.getDigits();
                suffix = idf.getSuffix();
            }

            // switch dialog data to derived data
            if (!equalsNullSafe(prefix, reqIds.getPrefix())) {
                reqIds.setPrefix(prefix);
            }
            if (digits != reqIds.getDigits()) {
                reqIds.setDigits(digits);
            }
            if (!equalsNullSafe(suffix, reqIds.getSuffix())) {
                reqIds.setSuffix(suffix);
            }
        }

        if (ModelFlags.businessRuleEnabled) {
            prefix = EMPTY_VALUE;
            digits = -1;
            suffix = EMPTY_VALUE;
            idf = set.find("BusinessRule");
            if (idf != null) {
                prefix = idf.getPrefix();
                digits = idf.getDigits();
                suffix = idf.getSuffix();
            }

            // switch dialog data to derived data
            if (!equalsNullSafe(prefix, set.getBusinessRulePrefix())) {
                set.setBusinessRulePrefix(prefix);
            }
            if (digits != set.getBusinessRuleDigits()) {
                set.setBusinessRuleDigits(digits);
            }
            if (!equalsNullSafe(suffix, set.getBusinessRuleSuffix())) {
                set.setBusinessRuleSuffix(suffix);
            }
        }
    }

    /**
     * True when both are null or both hold equal text; "" and null count as different.
     */
    private boolean equalsNullSafe(String s1, String s2) {
        return s1 == null ? s2 == null : s1.equals(s2);
    }

    public void loadFromModel() {
        // pick up the data from the AppContext and format it to a list of rows
        IdFormatSet seq = AppContext2.getInstance().getIdFormats();

        tableModel.clearRows();
        ArrayList rows = new ArrayList();

        int count = seq.size();
        for (int i = 0; i < count; i++) {
            // Every stored format becomes a row, including names the picker would not offer.
            IdFormat idf = seq.get(i);
            IdEntry row = new IdEntry(this);
            row.setElementName(idf.getName());
            row.setPrefix(idf.getPrefix());
            row.setDigits(idf.getDigits());
            row.setSuffix(idf.getSuffix());
            rows.add(row);
        }

        // Rows are sorted by label so that insertSorted can later find positions by scanning in
        // order.
        Collections.sort(rows, new IdRowComparator(this));

        tableModel.setRows(rows);
        refreshTable();
    }

    /**
     * Replaces the table with five built-in entries, each with an empty prefix and suffix and -1
     * digits, whatever the ModelFlags are. Nothing reaches the format set until applyToModel runs.
     */
    public void resetToDefaults() {
        tableModel.clearRows();
        ArrayList rows = new ArrayList();
        {
            IdEntry row = new IdEntry(this);
            row.setElementName("BPMNElement");
            row.setPrefix("");
            row.setDigits(-1);
            row.setSuffix("");
            rows.add(row);
        }
        {
            IdEntry row = new IdEntry(this);
            row.setElementName("Actor");
            row.setPrefix("");
            row.setDigits(-1);
            row.setSuffix("");
            rows.add(row);
        }
        {
            IdEntry row = new IdEntry(this);
            row.setElementName("UseCase");
            row.setPrefix("");
            row.setDigits(-1);
            row.setSuffix("");
            rows.add(row);
        }
        {
            IdEntry row = new IdEntry(this);
            row.setElementName("Requirement");
            row.setPrefix("");
            row.setDigits(-1);
            row.setSuffix("");
            rows.add(row);
        }
        {
            IdEntry row = new IdEntry(this);
            row.setElementName("BusinessRule");
            row.setPrefix("");
            row.setDigits(-1);
            row.setSuffix("");
            rows.add(row);
        }

        Collections.sort(rows, new IdRowComparator(this));
        tableModel.setRows(rows);
        refreshTable();
    }

    /**
     * Invoked when the Add button was pressed.
     */
    final void showAddMenu() {
        // Each element already in the table is excluded so the picker offers only new ones; if
        // BPMNElement is present, its separator is dropped too.
        Set excluded = new HashSet();
        for (Iterator iterator = tableModel.rowIterator(); iterator.hasNext();) {
            IdEntry row = (IdEntry) iterator.next();
            excluded.add(row.getElementName());
        }

        JPopupMenu menu = new JPopupMenu();
        ElementPickerPanel picker = new ElementPickerPanel(this, menu, excluded);
        menu.setLayout(new BorderLayout());
        menu.add(picker);
        // The popup opens directly below the Add button, at its left edge.
        menu.show(addButton, 0, addButton.getHeight());
    }

    /**
     * Called from the picker with a raw type name. An existing row is only selected; otherwise a
     * new row with an empty prefix and suffix and 0 digits (shown as Not fixed) is inserted in
     * label order and selected. Returns true on every path.
     */
    boolean selectOrAdd(String name) {
        int found = tableModel.indexOfElement(name);
        if (found != -1) {
            // select the existing row in the table
            idTable.getSelectionModel().setSelectionInterval(found, found);
        } else {
            // add a new row with this element type
            IdEntry row = new IdEntry(this);
            row.setElementName(name);
            int inserted = tableModel.insertSorted(row);
            if (inserted != -1) {
                idTable.getSelectionModel().setSelectionInterval(inserted, inserted);
            }
            refreshTable();
        }
        return true;
    }

    private void refreshTable() {
        // Needed after each row change made here, because the table model fires no change events
        // itself.
        idTable.revalidate();
        updateRemoveButton();
    }

    final void removeSelectedRows() {
        int[] selected = idTable.getSelectedRows();
        if (selected != null) {
            // Removing from the highest index down keeps the remaining indexes valid. With the
            // selection {1, 3}, removing 1 first would shift row 3 to index 2.
            Arrays.sort(selected); // ascending
            for (int i = selected.length - 1; i >= 0; i--) {
                int idx = selected[i];
                tableModel.removeRow(idx);
            }
            refreshTable();
        }
    }

    final void updateRemoveButton() {
        int selectionIndex = idTable.getSelectedRow();
        // Enabled only when a valid row is selected; getSelectedRow returns -1 when nothing is
        // selected.
        boolean enableButtom = selectionIndex >= 0 && selectionIndex < tableModel.getRowCount();
        removeButton.setEnabled(enableButtom);
    }

    private JButton createButton(String caption, ActionListener al) {
        JButton button = new JButton(caption);
        button.addActionListener(al);
        return button;
    }
}
