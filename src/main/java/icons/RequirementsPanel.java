/*
 * Shows a use case's requirements in a two-column table of user ID and nickname, with an optional
 * read-only preview of the selected requirement's documentation below it. The table is rebuilt by
 * refresh from the use case's requirement list whenever the panel is built, activated or edited,
 * or when the repository reports a listed element changed or removed. Add and Remove edit that
 * list through change, which passes the edit and refresh to TabEditRecorder with the panel's event
 * hub. Callers pair activate with deactivate or dispose, since activate registers a repository
 * listener that only deactivate removes.
 */
package icons;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.ListSelectionModel;
import javax.swing.table.AbstractTableModel;

/**
 * The requirements tab of a use case: the requirements the use case refers to, with their user ID
 * and name. Requirements of the repository can be added to the use case and removed from it (the
 * requirement itself stays in the model); each change is one transaction of the panel's event hub.
 * With preview on, the documentation of the selected requirement is shown under the table.
 */
public class RequirementsPanel {
    /**
     * Property read from the selected requirement to fill the preview.
     */
    private static final String DOCUMENTATION = "documentation";

    private final ModelRepository repository;
    private final UseCase useCase;
    private final EventHub eventHub;
    private final boolean editable;
    private final Disposer disposer;
    private final JPanel panel = new JPanel(new BorderLayout());
    private final RequirementTableModel tableModel = new RequirementTableModel();
    private final JTable table = new JTable(tableModel);
    private final JTextArea preview = new JTextArea();
    private final JButton addButton;
    private final JButton removeButton;
    /**
     * Refreshes only when the changed or removed element is one of the table's rows, so unrelated
     * repository edits don't rebuild the table; rows.contains compares with equals.
     */
    private final RepoListener repoListener = new RepoListener() {
        public void onRepositoryElementChanged(ModelRepository repo, ModelElement2 element) {
            if (tableModel.rows.contains(element)) {
                refresh();
            }
        }

        public void onRepositoryElementRemoved(ModelRepository repo, ModelElement2 element) {
            if (tableModel.rows.contains(element)) {
                refresh();
            }
        }
    };
    /**
     * True while repoListener is registered; keeps activate from adding the listener twice and
     * deactivate from removing one that was never added.
     */
    private boolean active;

    /**
     * Both buttons are always created, even when not editable, so updateSelection can set their
     * state without null checks; they are only added to the panel when editable is true.
     */
    public RequirementsPanel(ModelRepository repository, UseCase useCase, EventHub eventHub, boolean editable,
            boolean previewEnabled, Disposer disposer) {
        this.repository = repository;
        this.useCase = useCase;
        this.eventHub = eventHub;
        this.editable = editable;
        this.disposer = disposer;
        Messages messages = Messages.getInstance();
        table.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        table.getSelectionModel().addListSelectionListener(e -> updateSelection());
        JScrollPane tableScroll = new JScrollPane(table);
        if (previewEnabled) {
            preview.setEditable(false);
            preview.setLineWrap(true);
            preview.setWrapStyleWord(true);
            JSplitPane split = new JSplitPane(JSplitPane.VERTICAL_SPLIT, tableScroll, new JScrollPane(preview));
            // Gives the table 70% of any extra height and the preview the rest.
            split.setResizeWeight(0.7);
            panel.add(split, BorderLayout.CENTER);
        } else {
            panel.add(tableScroll, BorderLayout.CENTER);
        }
        addButton = new JButton(messages.translate("Add Requirement..."));
        removeButton = new JButton(messages.translate("Remove"));
        addButton.addActionListener(e -> chooseRequirements());
        removeButton.addActionListener(e -> removeSelected());
        if (editable) {
            JPanel buttons = new JPanel(new FlowLayout(FlowLayout.LEFT));
            buttons.add(addButton);
            buttons.add(removeButton);
            panel.add(buttons, BorderLayout.SOUTH);
        }
        panel.setBorder(UIBorders.panelBorder);
        // Fills the table and sets the initial button and preview state; the repository listener
        // is not registered until activate is called.
        refresh();
    }

    public JComponent getComponent() {
        return panel;
    }

    /** Shows the use case's requirements again. */
    public void refresh() {
        // Builds a new list each time; a null use case or a null list gives an empty table, and
        // null or deleted entries are left out.
        List<ModelElement2> rows = new ArrayList<ModelElement2>();
        ModelElementList list = useCase == null ? null : useCase.getRequirements(false);
        if (list != null) {
            for (ModelElement2 element : list.toModelElementArray()) {
                if (element != null && !element.isDeleted()) {
                    rows.add(element);
                }
            }
        }
        tableModel.setRows(rows);
        // Called directly so the button states and preview follow the new rows and canChange even
        // if no selection event fires.
        updateSelection();
    }

    /** Follows changes of the listed requirements while the tab is shown. */
    public void activate() {
        // With no repository the panel never listens, but activate still refreshes, so changes
        // made while hidden appear on the next activation.
        if (!active && repository != null) {
            repository.addRepoListener(repoListener);
            active = true;
        }
        refresh();
    }

    public void deactivate() {
        // active is only set when a repository was present, so repository is non-null here.
        if (active) {
            repository.removeRepoListener(repoListener);
            active = false;
        }
    }

    public void dispose() {
        // Only unregisters the listener; the Swing components are left to their container.
        deactivate();
    }

    private boolean canChange() {
        // Asks the disposer on every call, so a change in its edit state takes effect at the next
        // selection change or button press.
        return editable && disposer.canEdit();
    }

    private void updateSelection() {
        // Remove needs at least one selected row and Add needs none; both also need canChange.
        int[] selected = table.getSelectedRows();
        removeButton.setEnabled(canChange() && selected.length > 0);
        addButton.setEnabled(canChange());
        // The preview shows one requirement only: with none or several rows selected it is
        // cleared.
        if (selected.length == 1) {
            String text = tableModel.rows.get(selected[0]).getModelPropertyAsString(DOCUMENTATION);
            preview.setText(text == null ? "" : text);
            // Puts the caret at the start so a long document is shown from its top.
            preview.setCaretPosition(0);
        } else {
            preview.setText("");
        }
    }

    /** Lets the user pick among the repository's requirements that the use case does not list yet. */
    private void chooseRequirements() {
        // The buttons may still be pressed if canChange turned false after the last
        // updateSelection, so the check is repeated here.
        if (!canChange() || repository == null) {
            return;
        }
        List<ModelElement2> candidates = new ArrayList<ModelElement2>();
        // Candidates are all repository elements of the requirement type that are not already
        // rows, so a requirement cannot be listed twice through this dialog.
        for (ModelElement2 element : repository.getElementsOfType(RequirementElement.MODEL_TYPE)) {
            if (!tableModel.rows.contains(element)) {
                candidates.add(element);
            }
        }
        Messages messages = Messages.getInstance();
        if (candidates.isEmpty()) {
            JOptionPane.showMessageDialog(panel, messages.translate("There is no other requirement in the model."),
                    messages.translate("Add Requirement"), JOptionPane.INFORMATION_MESSAGE);
            return;
        }
        JList<ModelElement2> list = new JList<ModelElement2>(candidates.toArray(new ModelElement2[candidates.size()]));
        // Shows each candidate by displayName instead of its toString.
        list.setCellRenderer(new javax.swing.DefaultListCellRenderer() {
            @Override
            public java.awt.Component getListCellRendererComponent(JList<?> l, Object value, int index, boolean selected,
                    boolean focus) {
                return super.getListCellRendererComponent(l, displayName((ModelElement2) value), index, selected, focus);
            }
        });
        int answer = JOptionPane.showConfirmDialog(panel, new JScrollPane(list), messages.translate("Add Requirement"),
                JOptionPane.OK_CANCEL_OPTION, JOptionPane.PLAIN_MESSAGE);
        // Read after the dialog closes; with Cancel or an empty selection nothing is changed.
        final List<ModelElement2> chosen = list.getSelectedValuesList();
        if (answer != JOptionPane.OK_OPTION || chosen.isEmpty()) {
            return;
        }
        change(new Runnable() {
            public void run() {
                // Passes true here, while refresh and removeSelected pass false and accept a null
                // list.
                ModelElementList requirements = useCase.getRequirements(true);
                for (ModelElement2 element : chosen) {
                    requirements.addMetaModelElement(element);
                }
            }
        });
    }

    private void removeSelected() {
        if (!canChange()) {
            return;
        }
        final List<ModelElement2> selected = new ArrayList<ModelElement2>();
        // Table rows map straight to model rows because the table has no row sorter, so a view
        // index is also an index into rows.
        for (int row : table.getSelectedRows()) {
            selected.add(tableModel.rows.get(row));
        }
        if (selected.isEmpty()) {
            return;
        }
        change(new Runnable() {
            public void run() {
                // With no requirement list there is nothing to remove and the edit does nothing.
                ModelElementList requirements = useCase.getRequirements(false);
                if (requirements != null) {
                    for (ModelElement2 element : selected) {
                        requirements.removeMetaModelElement(element);
                    }
                }
            }
        });
    }

    private void change(Runnable change) {
        // this::refresh is handed over with the edit so the table shows the result once the edit
        // has run.
        TabEditRecorder.runAndRefresh(eventHub, this::refresh, change);
    }

    /**
     * Example: userID "R1" and nickname "Login" give "R1 Login"; a null or empty userID gives just
     * "Login".
     */
    static String displayName(ModelElement2 element) {
        String id = element.getModelPropertyAsString("userID");
        String name = element.getNickname();
        return id == null || id.length() == 0 ? name : id + " " + name;
    }

    /**
     * rows is package-visible and read directly by the panel for selection, preview, duplicate
     * checks and removal; column 0 is the userID property and column 1 the nickname.
     */
    private static final class RequirementTableModel extends AbstractTableModel {
        private static final String[] COLUMNS = {"ID", "Name"};
        List<ModelElement2> rows = new ArrayList<ModelElement2>();

        void setRows(List<ModelElement2> rows) {
            // Keeps the given list as is, without copying, and tells the table all its data
            // changed.
            this.rows = rows;
            fireTableDataChanged();
        }

        public int getRowCount() {
            return rows.size();
        }

        public int getColumnCount() {
            return COLUMNS.length;
        }

        @Override
        public String getColumnName(int column) {
            // Headers are translated each time the table asks, not once.
            return Messages.getInstance().translate(COLUMNS[column]);
        }

        public Object getValueAt(int row, int column) {
            ModelElement2 element = rows.get(row);
            return column == 0 ? element.getModelPropertyAsString("userID") : element.getNickname();
        }
    }
}
