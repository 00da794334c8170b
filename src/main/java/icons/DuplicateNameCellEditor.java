/*
 * Edits a table's name column and blocks names that clash with other model elements. The table
 * installs it through DuplicateNamePopup.installDuplicateEditor, which also registers it as its
 * own listener. Starting an edit records the row's element in currentElement; stopping goes
 * through DuplicateEditorDelegate, which asks findDuplicateMessage and shows the result in the
 * shared tip. Stop, cancel and focus loss all hide the tip and clear currentElement.
 */
package icons;

import java.awt.Component;
import java.util.Iterator;

import javax.swing.DefaultCellEditor;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;

class DuplicateNameCellEditor extends DefaultCellEditor implements CellEditorListener {
    private final JTable table;
    private final SpecRowModel term;
    private final ModelRepository model;
    /**
     * The same text field the superclass edits with, kept so the duplicate check can read the
     * typed text and anchor the tip below it.
     */
    final JTextField field;
    /**
     * Element whose row is being edited; null when no edit is active, which disables the duplicate
     * check.
     */
    ModelElement2 currentElement;
    /**
     * One tip per editor, shared with the delegate and the focus listener.
     */
    final DuplicateNamePopup tip = new DuplicateNamePopup();

    public DuplicateNameCellEditor(JTextField component, JTable table, SpecRowModel term, ModelRepository model) {
        super(component);
        FocusTracker tracker = new FocusTracker(component);
        this.table = table;
        this.term = term;
        this.model = model;
        field = component;
        // Replaces the delegate DefaultCellEditor created, so its stop and cancel calls run the
        // duplicate check.
        delegate = new DuplicateEditorDelegate(this, component);
        component.setFont(table.getFont());
        component.addFocusListener(new NameEditorFocusListener(this, tracker));
    }

    @Override
    public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
        // Recorded before the superclass call, which passes the value to the delegate.
        currentElement = term.getRow(row).getElement();
        Component component = super.getTableCellEditorComponent(table, value, isSelected, row, column);
        // Matches the editor font size to the table's current font size while keeping the field's
        // font family and style.
        component.setFont(component.getFont().deriveFont((float) table.getFont().getSize()));
        return component;
    }

    /** DefaultCellEditor's delegate type, which is protected, made reachable for DuplicateEditorDelegate. */
    class Delegate extends EditorDelegate {
    }

    public synchronized void editingCanceled(ChangeEvent evt) {
        tip.hide();
        currentElement = null;
    }

    public void editingStopped(ChangeEvent evt) {
        tip.hide();
        currentElement = null;
    }

    /**
     * Returns a translated message naming the first conflict found, or null when there is none, no
     * edit is active, or the element's duplicate setting is neither 1 nor 2.
     */
    final String findDuplicateMessage() {
        if (currentElement == null) {
            return null;
        }
        ModelElement2 current = currentElement;
        // Terms are compared case-insensitively and also against the aliases and other forms of
        // every term found.
        boolean isTerm = current instanceof TermElement;
        Iterator iterator = null;
        // 2 checks the siblings under the same parent, 1 checks the whole model
        if (current.getAllowDuplicateName() == 2) {
            ModelElement2 owner = current.getParent();
            if (owner != null) {
                iterator = owner.childProxyIterator(current.getModelType());
            }
            else {
                iterator = model.topLevelIterator(current.getModelType());
            }
        }
        else if (current.getAllowDuplicateName() == 1) {
            iterator = model.elementIterator(current.getModelType());
        }
        else {
            iterator = null;
        }
        // Created on first need and reused for all linked candidates in this call.
        ElementJsonStore writer = null;
        if (iterator != null) {
            String key = field.getText();
            // Non-term names keep their case, so the non-term message shows the text as typed.
            String keyNorm = key;
            if (isTerm) {
                keyNorm = keyNorm.toLowerCase();
            }
            while (iterator.hasNext()) {
                DiagramElement candidate = (DiagramElement) iterator.next();
                String candidateName = candidate.getNickname();
                if (isTerm) {
                    candidateName = candidateName.toLowerCase();
                }
                // The element being edited is skipped here so keeping its own name is not a
                // conflict; for example, renaming a term to "invoice" while a term named "Invoice"
                // exists compares "invoice" with "invoice" and reports it as a term if namesEqual
                // accepts them.
                if (!candidate.equals(currentElement) && SpecRowModel.namesEqual(candidateName, keyNorm)) {
                    if (isTerm) {
                        return Messages.getInstance().translate("\"{0}\" has already been defined as a term.", key);
                    }
                    else {
                        return Messages.getInstance().translate("\"{0}\" is duplicated with other {1}, please input others.", new String[]{keyNorm, Messages.getInstance().translate(BpmnIconFactory.getInstance().getName(current.getModelType()))});
                    }
                }
                // This alias check has no skip for the element being edited, so a term renamed to
                // one of its own aliases is reported.
                if (isTerm) {
                    // Pass 0 checks aliases and pass 1 checks other forms.
                    for (int i = 0; i < 2; i++) {
                        boolean isAliases = i == 0;
                        DiagramElement[] others = null;
                        // Linked candidates keep their sub-terms in stored JSON as "aliases" and
                        // "otherForm" arrays, which are resolved to elements relative to the
                        // candidate's address.
                        if (candidate instanceof DiagramLinked) {
                            if (writer == null) {
                                writer = new ElementJsonStore(model.getStorage());
                            }
                            // A candidate with no JSON, or a key that is missing or not an array,
                            // leaves others null and nothing is checked for that pass.
                            JsonObject json = writer.getJson(candidate);
                            if (json != null) {
                                JsonValue variant = null;
                                if (isAliases) {
                                    variant =  json.get("aliases");
                                }
                                else {
                                    variant = json.get("otherForm");
                                }
                                if (variant != null && variant.isArray()) {
                                    JsonObject[] objects = variant.asObjectArray();
                                    others = DiagramFactory.resolve(candidate.getAddress(), objects, model);
                                }
                            }
                        }
                        else {
                            // Other candidates supply sub-terms only if their meta-model element
                            // is a TermElement.
                            ModelElement2 cand = candidate.getMetaModelElement();
                            if (cand instanceof TermElement) {
                                SubTermList subTerms = null;
                                if (isAliases) {
                                    subTerms = (((TermElement) cand).getAliases(false));
                                }
                                else {
                                    subTerms = (((TermElement) cand).getOtherForms(false));
                                }
                                if (subTerms != null) {
                                    others = subTerms.toArray();
                                }
                            }
                        }
                        if (others != null) {
                            for (DiagramElement other : others) {
                                // Sub-term names are always lowercased here, which matches keyNorm
                                // since this loop runs only for terms.
                                String otherName = other.getNickname().toLowerCase();
                                if (SpecRowModel.namesEqual(otherName, keyNorm)) {
                                    if (isAliases) {
                                        return Messages.getInstance().translate("\"{0}\" has already been defined as an alias of term \"{1}\".", new String[]{key, candidate.getNickname()});
                                    }
                                    else {
                                        return Messages.getInstance().translate("\"{0}\" has already been defined as an other form of term \"{1}\".", new String[]{key, candidate.getNickname()});
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // No conflict was found, or the element's setting turned the check off.
        return null;
    }
}
