/*
 * Builds and maintains a scrollable form for one requirement element: fixed name and ID fields, a
 * compact use-case grid, and one row per tagged-value editor built for the element's stereotypes.
 * The constructor lays out the fixed widgets, binds the name and ID text to the element that
 * CurrentElementSupplier returns, and ends in the empty state through setElement(null). Each
 * setElement call replaces the dynamic rows only when their count or items differ from the
 * previous set; otherwise it refreshes the existing rows in place. One EnumerationValuesListener
 * per combo row stays registered until those rows are replaced or cleared, or until unbind is
 * called. The static helpers list the enumeration values of a tag definition.
 */
package icons;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

public class AttributeEditorPanel {

    private final JComponent scrollPane;
    private final JPanel fieldsPanel;
    private final JTextField nameField;
    private final JLabel idLabel;
    private final JLabel prefixLabel;
    private final JTextField userIdField;
    /**
     * Rows currently inserted into fieldsPanel. It is null before the first non-null element and
     * after setElement(null), so the next comparison counts zero previous rows.
     */
    private EditorRow[] attributeEditors;
    /**
     * Listeners for the combo rows in attributeEditors. Each one is registered on its definition
     * and is detached when the rows are replaced or cleared.
     */
    private EnumerationValuesListener[] enumListeners;
    /**
     * Passed unchanged to every createEditors call, so it persists across element changes.
     */
    private Map editorCache = new HashMap();
    private final UseCaseListPanel grid;
    private final TransactionManager dataSource;
    private final EditContext typeSource;
    private final Disposer annotationSource;
    private final Project project;
    /**
     * The supplier and callback classes read this at call time, so bindings and handler calls
     * target the element last passed to setElement.
     */
    RequirementElement element;
    /**
     * Read by the element and value callbacks to report edits.
     */
    ElementChangeHandler handler;

    public AttributeEditorPanel(Project projectContext,
                                UseCaseSource attributeSource,
                                TransactionManager dataSource,
                                EditContext typeSource,
                                Disposer annotationSource,
                                ElementChangeHandler handler) {
        this.project = projectContext;
        this.dataSource = dataSource;
        this.typeSource = typeSource;
        this.annotationSource = annotationSource;
        this.handler = handler;
        Messages messages = Messages.getInstance();
        JPanel fieldPanel = new FormPanel();
        JLabel nameLabel = new JLabel(messages.translate("Name:"));
        JTextField nameField = new JTextField();
        JLabel idLabel = new JLabel(messages.translate("ID:"));
        JLabel idPrefix = new JLabel();
        JTextField idField = new JTextField();
        // The ID row holds an optional prefix label to the left of the editable part of the ID.
        JPanel idPanel = new JPanel(new BorderLayout(0, 0));
        idPanel.add(idPrefix, "West");
        idPanel.add(idField, "Center");
        JLabel actorLabel = new JLabel(messages.translate("Use Cases:"));
        ModelRepository modelRepository = this.project.getRepository();
        ActorEditor actor = new ActorEditor(null, null, null);
        UseCaseListPanel grid = new AttributeGridPanel(this, actor, false, modelRepository, fieldPanel, attributeSource);
        grid.setCompact(true);
        /*Start font setting*/
        float fontSize = 14;
        // deriveFont(float) changes only the size, so each widget keeps its look-and-feel family
        // and style at 14 points.
        nameLabel.setFont(nameLabel.getFont().deriveFont(fontSize));
        nameField.setFont(nameField.getFont().deriveFont(fontSize));
        idLabel.setFont(idLabel.getFont().deriveFont(fontSize));
        idPrefix.setFont(idPrefix.getFont().deriveFont(fontSize));
        idField.setFont(idField.getFont().deriveFont(fontSize));
        actorLabel.setFont(actorLabel.getFont().deriveFont(fontSize));
        grid.setFont(grid.getFont().deriveFont(fontSize));
        /*End font setting*/
        Component bottomSpacer = Box.createGlue();
        GridBagLayout layout = new GridBagLayout();
        fieldPanel.setLayout(layout);
        GridBagConstraints rightWeighted = new GridBagConstraints();
        Insets labelInsets = new Insets(2, 0, 2, 2);
        Insets fieldInsets = new Insets(2, 2, 2, 0);
        // GridBagLayout stores a copy of the constraints on each setConstraints, so this one
        // object is changed and reused. Labels get WEST with the default gridwidth of 1. Fields
        // then end their row with REMAINDER and take all extra width.
        rightWeighted.anchor = GridBagConstraints.WEST;
        rightWeighted.insets = labelInsets;
        layout.setConstraints(nameLabel, rightWeighted);
        layout.setConstraints(idLabel, rightWeighted);
        layout.setConstraints(actorLabel, rightWeighted);

        rightWeighted.insets = fieldInsets;
        rightWeighted.gridwidth = GridBagConstraints.REMAINDER;
        rightWeighted.weightx = 1.0;
        rightWeighted.fill = GridBagConstraints.HORIZONTAL;
        layout.setConstraints(nameField, rightWeighted);
        layout.setConstraints(idPanel, rightWeighted);

        // The grid fills both ways but has weighty 0. Only the spacer below has weighty 1, so
        // extra height collects under the form and the rows stay at the top.
        rightWeighted.fill = GridBagConstraints.BOTH;
        layout.setConstraints(grid, rightWeighted);

        rightWeighted.weighty = 1.0;
        layout.setConstraints(bottomSpacer, rightWeighted);

        // The add order fixes the row order: name row, ID row, the "Use Cases:" row, then the
        // spacer. setElement relies on this order to find where to insert attribute rows.
        fieldPanel.add(nameLabel);
        fieldPanel.add(nameField);
        fieldPanel.add(idLabel);
        fieldPanel.add(idPanel);
        fieldPanel.add(actorLabel);
        fieldPanel.add(grid);
        fieldPanel.add(bottomSpacer);
        fieldPanel.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 2));
        JScrollPane scrollPane = new JScrollPane(fieldPanel);
        // Both the scroll pane and its viewport are non-opaque, so the parent's background shows
        // behind the form.
        scrollPane.setOpaque(false);
        scrollPane.getViewport().setOpaque(false);
        scrollPane.setBorder(BorderFactory.createEmptyBorder());
        this.scrollPane = scrollPane;
        this.fieldsPanel = fieldPanel;
        this.nameField = nameField;
        this.idLabel = idLabel;
        this.prefixLabel = idPrefix;
        this.userIdField = idField;
        this.grid = grid;
        this.bindFields(dataSource, typeSource, annotationSource, handler);
        // Leaves the panel in its empty state, with blank, non-editable fields and no attribute
        // rows.
        this.setElement(null);
    }

    private void bindFields(TransactionManager dataSource,
                            EditContext typeSource,
                            Disposer annotationSource,
                            ElementChangeHandler elementChangeHandler) {
        // One supplier serves both bindings, so each reads the panel's element at the moment it
        // acts, not at bind time.
        CurrentElementSupplier supplier = new CurrentElementSupplier(this);
        // The name binding's callback reports through onElementSelected. The ID binding's callback
        // below reports through onElementChanged.
        new ElementTextBinding(supplier, "name", this.nameField, dataSource, typeSource, annotationSource).setCallback(new ElementSelectedAction(this, elementChangeHandler));
        new ElementTextBinding(supplier, "userID", this.userIdField, dataSource, typeSource, annotationSource).setCallback(new ElementChangedAction(this, elementChangeHandler));
    }

    public final Component getComponent() {
        return this.scrollPane;
    }

    public void setElement(RequirementElement element) {

        this.element = element;
        // Edit permission is read on every call, so a permission change takes effect the next time
        // an element is set.
        boolean editable = Permissions.canEdit();
        if (element != null) {
            boolean idVisible = PoolUtils.getInstance().isIdVisible(element);
            JPanel panel = this.fieldsPanel;
            // Collects the element's stereotype names without duplicates, in first-seen order, to
            // choose the tagged-value editors. A missing holder or array gives an empty list.
            Collection stereotypeNames = new ArrayList();
            StereotypeHolder holder = element.getStereotypes(false);
            if (holder != null) {
                ModelElement2[] stereotypes = holder.toMetaModelElementArray();
                if (stereotypes != null) {
                    for (ModelElement2 stereotype : stereotypes) {
                        if (!stereotypeNames.contains(stereotype.getName())) {
                            stereotypeNames.add(stereotype.getName());
                        }
                    }

                }
            }

            // A full set of rows is built on each call. It replaces the displayed rows only if the
            // comparison below finds a difference.
            EditorRow[] attributeEditors = (new ValueEditorFactory(
                    this)).createEditors(
                    this.editorCache, element,
                    (String[]) stereotypeNames.toArray(new String[stereotypeNames.size()]),
                    true,
                    element.getModelRepository().getRootModel(),
                    null,
                    null,
                    dataSource,
                    typeSource,
                    editable,
                    annotationSource);
            // A null result counts as zero rows.
            int count = attributeEditors == null ? 0 : attributeEditors.length;
            EditorRow[] prevAttributeEditors = this.attributeEditors;
            // The old listener array is captured before this.enumListeners is replaced, so it can
            // still be detached afterwards.
            EnumerationValuesListener[] enumListeners = this.enumListeners;
            int prevCount = prevAttributeEditors == null ? 0 : prevAttributeEditors.length;
            // Rows differ when the counts differ or when any position holds a different item
            // according to isSameItem. For example, two old rows and two new rows for the same
            // items keep the old widgets.
            boolean changed;
            if (prevCount != count) {
                changed = true;
            } else {
                changed = false;
                for (int j = 0; j < count; j++) {
                    if (!attributeEditors[j].isSameItem(prevAttributeEditors[j])) {
                        changed = true;
                        break;
                    }
                }
            }

            if (changed) {
                this.attributeEditors = attributeEditors;
                // Only combo rows with a tag definition get a listener, and the listener registers
                // itself on that definition when it is constructed.
                Collection newListeners = new ArrayList();
                for (EditorRow attributeEditor : attributeEditors == null ? new EditorRow[0] : attributeEditors) {
                    if (attributeEditor instanceof ComboRow) {
                        ComboRow comboRow = (ComboRow) attributeEditor;
                        TaggedValueDefinition definition = comboRow.getItem().definition;
                        if (definition != null) {
                            newListeners.add(new EnumerationValuesListener(definition, comboRow));
                        }
                    }
                }

                this.enumListeners = (EnumerationValuesListener[]) newListeners.toArray(new EnumerationValuesListener[newListeners.size()]);
                // Old rows come out of the panel before the insertion point is computed, so the
                // search below sees only the fixed widgets.
                if (prevAttributeEditors != null) {
                    for (EditorRow attributeEditor : prevAttributeEditors) {
                        panel.remove(attributeEditor.getNameLabel());
                        panel.remove(attributeEditor.getEditor());
                    }
                }

                // Old listeners are detached after the new ones were attached, and each detach
                // removes only its own registration.
                if (enumListeners != null) {
                    for (EnumerationValuesListener enumListener : enumListeners) {
                        enumListener.detach();
                    }
                }
                if (count > 0) {
                    int index = 0;
                    // Counts components up to and including the grid, then steps back two to land
                    // just before the "Use Cases:" label. With only the fixed widgets present, the
                    // grid is the sixth component, so index ends at 4 and rows go between the ID
                    // row and the use-case row.
                    for (Component component : panel.getComponents()) {
                        ++index;
                        if (component == this.grid) {
                            index -= 2;
                            break;
                        }
                    }

                    Insets labelInsets = new Insets(2, 0, 2, 2);
                    Insets fieldInsets = new Insets(2, 2, 2, 0);
                    GridBagConstraints labelConstraints = new GridBagConstraints();
                    labelConstraints.insets = labelInsets;
                    GridBagConstraints fieldConstraints = new GridBagConstraints();
                    fieldConstraints.insets = fieldInsets;
                    fieldConstraints.gridwidth = GridBagConstraints.REMAINDER;
                    fieldConstraints.fill = GridBagConstraints.HORIZONTAL;
                    fieldConstraints.weightx = 1.0;
                    for (EditorRow row : attributeEditors) {
                        JComponent label = row.getNameLabel();
                        JComponent editorComponent = row.getEditor();
                        float fontSize = 14;
                        label.setFont(label.getFont().deriveFont(fontSize));
                        editorComponent.setFont(editorComponent.getFont().deriveFont(fontSize));
                        /*End font setting*/
                        if (!(row instanceof HandlerBuilder) && label.getPreferredSize().height >= editorComponent.getPreferredSize().height / 2) {
                            labelConstraints.anchor = GridBagConstraints.WEST;
                        } else {
                            labelConstraints.anchor = GridBagConstraints.NORTHWEST;
                        }

                        // Each label and editor are inserted one after the other, so rows keep the
                        // factory's order. The layout copies the shared constraints on each add.
                        panel.add(label, labelConstraints, index++);
                        panel.add(editorComponent, fieldConstraints, index++);
                    }
                }
            } else {

                // Unchanged rows keep their widgets and only reread their values.
                for (int k = 0; k < prevCount; ++k) {
                    prevAttributeEditors[k].refresh();
                }
            }
            this.nameField.setEditable(editable);
            // The ID is editable only when editing is allowed and the ID is visible for this
            // element.
            this.userIdField.setEditable(editable && idVisible);
            this.idLabel.setVisible(idVisible);
            this.prefixLabel.setVisible(idVisible);
            this.userIdField.setVisible(idVisible);
            this.nameField.setText(element.getNickname());
            String userId = element.getUserID();
            String prefix = null;
            // Splits the formatted ID into a display-only prefix and the user ID. A fullId of
            // "REQ12" with a userId of "12" gives the prefix "REQ". If fullId equals userId or
            // does not end with it, prefix stays null and the label shows nothing.
            if (userId != null && PoolUtils.usesIdPrefix(this.project)) {
                String fullId = this.project.getIdFormatter().formatId(element);
                if (!fullId.equals(userId) && fullId.endsWith(userId)) {
                    prefix = fullId.substring(0, fullId.length() - userId.length());
                }
            }
            this.prefixLabel.setText(prefix);
            this.userIdField.setText(userId);
            // The grid gets a fresh model built for the element on every call, then refreshes.
            ActorEditor model = ActorEditors.create(element, this.project.getResolver());
            this.grid.setModel(model);
            this.grid.refresh();
        } else {
            // Empty state: fields are cleared and locked, the ID widgets are shown, and every
            // dynamic row and listener is removed.
            this.nameField.setText("");
            this.prefixLabel.setText("");
            this.userIdField.setText("");
            this.grid.setModel((ActorEditor) null);
            this.grid.refresh();
            this.nameField.setEditable(false);
            this.userIdField.setEditable(false);
            this.idLabel.setVisible(true);
            this.prefixLabel.setVisible(true);
            this.userIdField.setVisible(true);
            EditorRow[] previousEditors = this.attributeEditors;
            EnumerationValuesListener[] previousListeners = this.enumListeners;
            if (previousEditors != null) {
                JPanel panel = this.fieldsPanel;
                for (EditorRow row : previousEditors) {
                    panel.remove(row.getNameLabel());
                    panel.remove(row.getEditor());
                }
            }

            if (previousListeners != null) {
                for (EnumerationValuesListener listener : previousListeners) {
                    listener.detach();
                }
            }
            // Nulling both arrays makes the next non-null element count zero previous rows, so its
            // rows are always inserted.
            this.attributeEditors = null;
            this.enumListeners = null;
        }
    }

    /**
     * Detaches the combo listeners but leaves the rows and arrays in place.
     * ElementDetailsPanel.dispose calls this.
     */
    public void unbind() {
        EnumerationValuesListener[] listeners = this.enumListeners;
        if (listeners != null) {
            for (EnumerationValuesListener validator : listeners) {
                validator.detach();
            }
        }
    }

    /**
     * Looks up the enumeration values of the same-named definition in the tagged value's own
     * stereotype. If the element has no such tagged value, the result is empty.
     */
    public static String[] getAttributeValues(RequirementElement element, String name) {
        TaggedValue taggedValue = element.getTaggedValue(name);
        return taggedValue != null ? collectValues(taggedValue.getStereotype(), name) : new String[0];
    }

    /**
     * Runs the same lookup against the repository's Stereotype element named "requirement".
     */
    public static String[] getRequirementValues(Project context, String name) {
        return collectValues((Stereotype) context.getRepository().findElement("Stereotype", "requirement"), name);
    }

    /**
     * Any missing link (stereotype, definitions, definition or values) gives an empty array, never
     * null. Values keep the definition's order.
     */
    private static String[] collectValues(Stereotype stereotype, String name) {
        Collection values = new ArrayList();
        if (stereotype != null) {
            TaggedValueDefinitionContainer definitions = stereotype.getTagDefinitions();
            if (definitions != null) {
                TaggedValueDefinition definition = (TaggedValueDefinition) definitions.getChildByName(name);
                if (definition != null) {
                    String[] enumerationValues = definition.getEnumerationValues();
                    if (enumerationValues != null) {
                        for (String value : enumerationValues) {
                            values.add(value);
                        }

                    }
                }
            }
        }
        return (String[]) values.toArray(new String[values.size()]);
    }

}
