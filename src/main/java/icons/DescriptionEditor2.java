/*
 * Swing panel for editing use case description containers: a combo box of the use case's
 * descriptions sits above a two-column table of the chosen one's items. The Add and Remove buttons
 * are shown only when editable. load fills the combo and refresh fills the table, the message text
 * and the button states. Every model edit runs through change, which records it with
 * TabEditRecorder, fires the change notifier and refreshes. The shared UpdateGuard stops the combo
 * listener and the table's setValueAt from reacting while load refills the combo; a property
 * listener on the use case reloads on description changes, and dispose must remove it.
 */
package icons;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.table.AbstractTableModel;

/**
 * The editor of the old use case descriptions (the main description and the alternative ones):
 * the description chosen in the combo box is shown as a table of its items, name and value. When
 * editing is allowed, values and names are edited in the table and items are added and removed;
 * each change is one transaction of the event hub. The message area and the convert button of the
 * Description tab tell whether the shown description was converted to the current model data.
 */
public class DescriptionEditor2 extends JPanel {
    /**
     * A description whose name ends with this suffix counts as converted, e.g. "Basic_converted"
     * shows the converted message and keeps the convert button disabled.
     */
    private static final String CONVERTED_SUFFIX = "_converted";

    private final UseCaseDetailsPanel owner;
    private final UseCase useCase;
    /**
     * The message area and the convert button belong to the Description tab; this panel only sets
     * the message text and the button's enabled state.
     */
    private final ChangeNotifier2 changeNotifier;
    private final JTextArea message;
    private final JButton convertButton;
    private final EventHub eventHub;
    /**
     * editable is fixed at construction; canChange also asks the disposer each time, so edits can
     * be refused later.
     */
    private final boolean editable;
    private final Disposer disposer;
    private final UpdateGuard updateGuard;
    private final DefaultComboBoxModel<UseCaseDescriptionItemContainer> descriptions = new DefaultComboBoxModel<UseCaseDescriptionItemContainer>();
    private final JComboBox<UseCaseDescriptionItemContainer> descriptionBox = new JComboBox<UseCaseDescriptionItemContainer>(descriptions);
    private final ItemTableModel tableModel = new ItemTableModel();
    private final JTable table = new JTable(tableModel);
    private final JButton addButton;
    private final JButton removeButton;
    /**
     * Reloads, keeping the current selection, when either description property of the use case
     * changes; dispose removes it.
     */
    private final PropertyChangeListener useCaseListener = evt -> {
        if (UseCase.DESCRIPTION.equals(evt.getPropertyName()) || UseCase.ALTERNATIVE_DESCRIPTIONS.equals(evt.getPropertyName())) {
            reloadDescription();
        }
    };

    public DescriptionEditor2(UseCaseDetailsPanel owner, UseCase useCase, Project project, ChangeNotifier2 changeNotifier,
            DiagramElement3 context, JTextArea message, JButton convertButton, EventHub eventHub, boolean editable,
            Disposer disposer, UpdateGuard updateGuard) {
        super(new BorderLayout());
        this.owner = owner;
        this.useCase = useCase;
        this.changeNotifier = changeNotifier;
        this.message = message;
        this.convertButton = convertButton;
        this.eventHub = eventHub;
        this.editable = editable;
        this.disposer = disposer;
        this.updateGuard = updateGuard;
        Messages messages = Messages.getInstance();
        // Shows the element's name, or an empty string for a null name or a value that is not an
        // element, instead of the object's toString.
        descriptionBox.setRenderer(new DefaultListCellRenderer() {
            @Override
            public java.awt.Component getListCellRendererComponent(JList<?> list, Object value, int index, boolean selected,
                    boolean focus) {
                String name = value instanceof ModelElement2 ? ((ModelElement2) value).getName() : null;
                return super.getListCellRendererComponent(list, name == null ? "" : name, index, selected, focus);
            }
        });
        // Choosing in the combo refreshes the table, except while load is refilling the model.
        descriptionBox.addActionListener(e -> {
            if (!this.updateGuard.isUpdating()) {
                refresh();
            }
        });
        // The Remove button depends on the table selection, so the button states follow it.
        table.getSelectionModel().addListSelectionListener(e -> updateButtons());
        addButton = new JButton(messages.translate("Add Item"));
        removeButton = new JButton(messages.translate("Remove Item"));
        addButton.addActionListener(e -> addItem());
        removeButton.addActionListener(e -> removeItems());
        JPanel top = new JPanel(new BorderLayout());
        top.add(descriptionBox, BorderLayout.CENTER);
        add(top, BorderLayout.NORTH);
        add(new JScrollPane(table), BorderLayout.CENTER);
        // When not editable the buttons are created but never added to the panel.
        if (editable) {
            JPanel buttons = new JPanel(new FlowLayout(FlowLayout.LEFT));
            buttons.add(addButton);
            buttons.add(removeButton);
            add(buttons, BorderLayout.SOUTH);
        }
        if (useCase != null) {
            useCase.addPropertyChangeListener(useCaseListener);
        }
        // Fills the combo and the table before the panel is first shown.
        load(true);
    }

    /** The descriptions of the use case: the main one first, then the alternative ones. */
    private List<UseCaseDescriptionItemContainer> readDescriptions() {
        List<UseCaseDescriptionItemContainer> result = new ArrayList<UseCaseDescriptionItemContainer>();
        if (useCase == null) {
            return result;
        }
        if (useCase.getDescription() != null) {
            result.add(useCase.getDescription());
        }
        for (UseCaseDescriptionItemContainer extra : useCase.getExtraDescriptions().toArray()) {
            // contains skips an alternative that is also the main description or is listed twice,
            // so the combo never shows one container twice.
            if (!result.contains(extra)) {
                result.add(extra);
            }
        }
        return result;
    }

    /** Reads the descriptions again; on the first load the first description is shown. */
    public void load(boolean firstLoad) {
        // A reload remembers the current selection; the first load ignores it.
        Object selected = firstLoad ? null : descriptions.getSelectedItem();
        // The previous guard state is restored in finally, so a load nested in another update
        // leaves the guard set, and an exception does not leave it stuck.
        boolean was = updateGuard.isUpdating();
        updateGuard.setUpdating(true);
        try {
            // While the guard is set, the combo's action events from this refill cause no refresh;
            // the single refresh comes after the loop.
            descriptions.removeAllElements();
            for (UseCaseDescriptionItemContainer description : readDescriptions()) {
                descriptions.addElement(description);
            }
            // The old selection is kept only if the same object is listed again; otherwise the
            // first description is chosen, and an empty list leaves nothing selected.
            if (selected != null && descriptions.getIndexOf(selected) >= 0) {
                descriptions.setSelectedItem(selected);
            } else if (descriptions.getSize() > 0) {
                descriptions.setSelectedItem(descriptions.getElementAt(0));
            }
        } finally {
            updateGuard.setUpdating(was);
        }
        refresh();
    }

    /** Reads the descriptions again, keeping the shown one when it is still there. */
    public void reloadDescription() {
        load(false);
    }

    /** Shows the items of the chosen description and its conversion state again. */
    public void refresh() {
        UseCaseDescriptionItemContainer description = getDescription();
        // No description gives an empty table.
        tableModel.setItems(description == null ? new UseCaseDescriptionItem[0] : description.getItems());
        // A null name counts as not converted.
        boolean converted = description != null && description.getName() != null
                && description.getName().endsWith(CONVERTED_SUFFIX);
        Messages messages = Messages.getInstance();
        if (description == null) {
            message.setText("");
        } else if (converted) {
            message.setText(messages.translate("This description was converted to the flow of events and details of the use case."));
        } else {
            message.setText(messages.translate("This description can be converted to the flow of events and details of the use case."));
        }
        // Convert is offered only for an unconverted description that may be changed.
        convertButton.setEnabled(description != null && !converted && canChange());
        updateButtons();
    }

    /** Called when the Description tab is shown. */
    public void activate() {
        reloadDescription();
    }

    /** Makes the main description when the use case has none, and shows it. */
    public void showDescription() {
        // A container is created only when the use case has no description at all and changes are
        // allowed; the creation is one recorded change.
        if (useCase.getDescription() == null && readDescriptions().isEmpty() && canChange()) {
            change(() -> {
                UseCaseDescriptionItemContainer description = (UseCaseDescriptionItemContainer) useCase.getModelRepository()
                        .createElement(UseCaseDescriptionItemContainer.MODEL_TYPE, Messages.getInstance().translate("Description"));
                useCase.setDescription(description);
            });
        }
        // load(true) then selects the first description, which is the new one when it was just
        // made, since the main description is listed first.
        load(true);
    }

    /** Ends a cell edit in progress, so its value reaches the description. */
    public void save() {
        // Stopping an open editor goes through setValueAt, so the edited value becomes a recorded
        // change of its own.
        if (table.isEditing()) {
            table.getCellEditor().stopCellEditing();
        }
    }

    /** The node of the shown description, or null when there is none. */
    public ModelElementNode getDescriptionNode() {
        UseCaseDescriptionItemContainer description = getDescription();
        // A new node is made on each call.
        return description == null ? null : new ModelElementNode((NamedElement) description, null);
    }

    /**
     * Must be called when the panel is discarded; otherwise the use case keeps the listener and,
     * through it, this panel.
     */
    public void dispose() {
        if (useCase != null) {
            useCase.removePropertyChangeListener(useCaseListener);
        }
    }

    private UseCaseDescriptionItemContainer getDescription() {
        return (UseCaseDescriptionItemContainer) descriptions.getSelectedItem();
    }

    private boolean canChange() {
        // disposer.canEdit is asked on every call, so the result can change while the panel is
        // shown.
        return editable && disposer.canEdit();
    }

    private void updateButtons() {
        addButton.setEnabled(canChange() && getDescription() != null);
        removeButton.setEnabled(canChange() && table.getSelectedRowCount() > 0);
    }

    private void addItem() {
        final UseCaseDescriptionItemContainer description = getDescription();
        if (description == null || !canChange()) {
            return;
        }
        // A pending cell edit is committed first, while the table still shows the old items.
        save();
        change(() -> {
            UseCaseDescriptionItem[] items = description.getItems();
            // The new number follows the last item's, e.g. a last item numbered 4 gives 5; an
            // empty description starts at 0.
            int next = items.length == 0 ? 0 : items[items.length - 1].getSequenceNumber() + 1;
            UseCaseDescriptionItem item = (UseCaseDescriptionItem) description.createChild(UseCaseDescriptionItem.MODEL_TYPE,
                    Messages.getInstance().translate("Item"));
            item.setSequenceNumber(next);
            // New items can be renamed, which makes their name cell editable.
            item.setAllowRename(true);
        });
    }

    private void removeItems() {
        if (!canChange()) {
            return;
        }
        save();
        // Selected rows are turned into items before anything is deleted, so the deletions do not
        // depend on row indices that change as items go.
        final List<UseCaseDescriptionItem> selected = new ArrayList<UseCaseDescriptionItem>();
        for (int row : table.getSelectedRows()) {
            selected.add(tableModel.items[row]);
        }
        change(() -> {
            for (UseCaseDescriptionItem item : selected) {
                item.delete(null);
            }
        });
    }

    private void change(Runnable change) {
        // The callback given with the change refreshes this panel; afterwards the notifier fires,
        // the table is refreshed and the owner repainted.
        TabEditRecorder.run(eventHub, (source, redone) -> refresh(), change);
        changeNotifier.fireChange();
        refresh();
        owner.repaint();
    }

    /** The items of the shown description: the name (editable where the item allows it) and the value. */
    private final class ItemTableModel extends AbstractTableModel {
        /**
         * Replaced as a whole by setItems; table rows index straight into it.
         */
        UseCaseDescriptionItem[] items = new UseCaseDescriptionItem[0];

        void setItems(UseCaseDescriptionItem[] items) {
            this.items = items;
            fireTableDataChanged();
        }

        public int getRowCount() {
            return items.length;
        }

        public int getColumnCount() {
            return 2;
        }

        @Override
        public String getColumnName(int column) {
            return Messages.getInstance().translate(column == 0 ? "Name" : "Value");
        }

        public Object getValueAt(int row, int column) {
            return column == 0 ? items[row].getName() : items[row].getValue();
        }

        @Override
        public boolean isCellEditable(int row, int column) {
            // Values are editable whenever changes are allowed; names only for items that allow
            // rename.
            return canChange() && (column == 1 || items[row].isAllowRename());
        }

        @Override
        public void setValueAt(Object value, int row, int column) {
            final UseCaseDescriptionItem item = items[row];
            final String text = value == null ? "" : value.toString();
            // Nothing is recorded while loading or when the text equals the current value, e.g.
            // leaving a cell without typing; a null value becomes an empty string.
            if (updateGuard.isUpdating() || text.equals(getValueAt(row, column))) {
                return;
            }
            // Each accepted cell edit is one change of its own.
            change(() -> {
                if (column == 0) {
                    item.setName(text);
                } else {
                    item.setValue(text);
                }
            });
        }
    }
}
