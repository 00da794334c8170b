/*
 * Shows an editable form for one diagram's name and description. The form is laid out by
 * layOutForm, with apply as the OK action. Whether the diagram may be changed is read from
 * isAllowModifyForLocked when the dialog is built, and that value sets the fields' editability and
 * the OK button. It is read again inside apply, so a diagram that may no longer be changed by then
 * is left untouched.
 */
package icons;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

/**
 * The specification of one diagram: its type, name and description. OK writes a changed name or
 * description to the diagram, Cancel drops the changes. A diagram that may not be changed now
 * (locked, read-only) is shown without letting it change.
 */
public class DiagramDialog extends DialogContent {

    private final DiagramElement3 diagram;

    private final JTextField nameField = new JTextField(30);

    private final JTextArea descriptionArea = new JTextArea(8, 30);

    /** Shows the specification of the diagram over the parent and waits until the dialog is closed. */
    public static void showDialog(Component parent, DiagramElement3 diagram) {
        if (diagram != null) {
            DialogShower.show(parent, new DiagramDialog(diagram));
        }
    }

    public DiagramDialog(DiagramElement3 diagram) {
        this.diagram = diagram;
        Messages messages = Messages.getInstance();
        setTitle(messages.translate("Diagram Specification"));
        nameField.setText(diagram.getName());
        descriptionArea.setText(diagram.getDescription());
        descriptionArea.setLineWrap(true);
        descriptionArea.setWrapStyleWord(true);
        // Read once here; fields and the OK button keep this state while the dialog is open.
        boolean modifiable = diagram.isAllowModifyForLocked();
        nameField.setEditable(modifiable);
        descriptionArea.setEditable(modifiable);

        JPanel top = new JPanel(new BorderLayout(6, 6));
        top.add(new JLabel(messages.translate("Type:") + " " + diagram.getDiagramType()), BorderLayout.NORTH);
        top.add(new JLabel(messages.translate("Name:")), BorderLayout.WEST);
        top.add(nameField, BorderLayout.CENTER);

        JPanel description = new JPanel(new BorderLayout(0, 4));
        description.add(new JLabel(messages.translate("Description:")), BorderLayout.NORTH);
        description.add(new JScrollPane(descriptionArea), BorderLayout.CENTER);

        layOutForm(top, description, this::apply);
        getLeftButton().setEnabled(modifiable);
    }

    /** Writes a changed name (an empty one is not taken) and description to the diagram. */
    void apply() {
        if (!diagram.isAllowModifyForLocked()) {
            return;
        }
        String name = nameField.getText().trim();
        // A blank name after trimming keeps the old name, and an unchanged name is not written
        // again.
        if (name.length() > 0 && !name.equals(diagram.getName())) {
            diagram.setName(name);
        }
        String text = descriptionArea.getText();
        String old = diagram.getDescription();
        // A null description counts as empty, so an untouched empty area writes nothing; markDirty
        // is called here only for a description change, not for a rename.
        if (!text.equals(old == null ? "" : old)) {
            diagram.setDescription(text);
            diagram.markDirty();
        }
    }
}
