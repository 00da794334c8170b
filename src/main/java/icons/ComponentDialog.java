/*
 * Builds a Swing panel with a two-column grid of labelled fields and check boxes, filled from the
 * element's name and model properties, plus a button row. The OK button is added only when the
 * project and the element allow edits. It calls apply to write every field back inside a change
 * batch and then closes the hosting window; Cancel, Escape and Close only close it. addNotify
 * hands the title and default button to whichever window ends up hosting the panel.
 */
package icons;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Window;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.RootPaneContainer;
import javax.swing.SwingUtilities;

/**
 * Edits a component element: its name, its visibility and its abstract, leaf, root, active and
 * indirectly instantiated flags. OK writes them back as one undoable change, labelled after the
 * change target; a read-only project shows them without the OK button.
 */
public class ComponentDialog extends BaseDialog {
    /**
     * Model property names, also used as message keys for the check box labels; flagBoxes holds
     * one box for each entry at the same index.
     */
    private static final String[] FLAGS = { "abstract", "leaf", "root", "active", "indirectlyInstantiated" };

    private final ModelElement2 element;
    private final Object changeTarget;
    private final JTextField nameField = new JTextField(24);
    private final JComboBox<VisibilityKind> visibilityBox = new JComboBox<VisibilityKind>(VisibilityKind.values());
    private final JCheckBox[] flagBoxes = new JCheckBox[FLAGS.length];

    public ComponentDialog(ModelElement2 element, Project project, ModelElement2 changeTarget) {
        this.element = element;
        this.changeTarget = changeTarget;
        setDialogTitle(Messages.getInstance().getString("Component Specification") + " - " + element.getName());

        // Zero rows means any number of rows in two columns. Each label sits left of its field,
        // and the five flag boxes fill the cells two per row, the last one alone.
        JPanel fields = new JPanel(new GridLayout(0, 2, 6, 4));
        fields.setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
        fields.add(new JLabel(Messages.getInstance().getString("Name")));
        nameField.setText(element.getName());
        fields.add(nameField);
        fields.add(new JLabel(Messages.getInstance().getString("Visibility")));
        // When forName gives null (missing or unknown visibility), the box shows PUBLIC, and OK
        // then writes PUBLIC back.
        VisibilityKind visibility = VisibilityKind.forName(element.getModelPropertyAsString("visibility"));
        visibilityBox.setSelectedItem(visibility != null ? visibility : VisibilityKind.PUBLIC);
        fields.add(visibilityBox);
        for (int i = 0; i < FLAGS.length; i++) {
            flagBoxes[i] = new JCheckBox(Messages.getInstance().getString(FLAGS[i]), element.getModelPropertyAsBoolean(FLAGS[i]));
            fields.add(flagBoxes[i]);
        }
        add(fields, BorderLayout.CENTER);

        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        // A null project counts as writable, but the element must still allow changes. When the
        // panel is not editable there is no OK button and Cancel is labelled Close.
        boolean editable = (project == null || !project.isReadOnlyProject()) && element.canModify();
        if (editable) {
            JButton ok = new JButton(Messages.getInstance().getString("OK"));
            styleButton(ok);
            ok.addActionListener(e -> {
                apply();
                closeWindow();
            });
            buttons.add(ok);
            setDefaultButton(ok);
        }
        JButton cancel = new JButton(Messages.getInstance().getString(editable ? "Cancel" : "Close"));
        styleButton(cancel);
        cancel.addActionListener(e -> closeWindow());
        buttons.add(cancel);
        setCancelButton(cancel);
        // Escape clicks the cancel button, so it takes the same path as a mouse click.
        registerKeyboardAction(e -> cancel.doClick(), KeyStroke.getKeyStroke("ESCAPE"), JComponent.WHEN_IN_FOCUSED_WINDOW);
        add(buttons, BorderLayout.SOUTH);
    }

    /** Shown in a window the dialog did not build (a DialogHost's), it gives that window its title and default button. */
    @Override
    public void addNotify() {
        super.addNotify();
        Window window = SwingUtilities.getWindowAncestor(this);
        if (window instanceof Dialog) {
            String title = ((Dialog) window).getTitle();
            // A title the host window already has is kept.
            if (title == null || title.isEmpty()) {
                ((Dialog) window).setTitle(getDialogTitle());
            }
        }
        if (window instanceof RootPaneContainer && getDefaultButton() != null) {
            ((RootPaneContainer) window).getRootPane().setDefaultButton(getDefaultButton());
        }
    }

    private void apply() {
        ChangeBatch batch = new ChangeBatch();
        // The batch is labelled before start. Every write below lies between start and finish, so
        // finish must come after the last one.
        batch.addChange(new ChangeLabel(changeTarget, "Component Specification", 1));
        batch.start(0);
        // A name that is blank after trimming, or unchanged, is left alone, so clearing the field
        // never empties the element's name.
        String name = nameField.getText().trim();
        if (name.length() > 0 && !name.equals(element.getName())) {
            element.setName(name);
        }
        // Visibility and all flags are written on every OK, even when unchanged.
        element.setModelPropertyAsString("visibility", ((VisibilityKind) visibilityBox.getSelectedItem()).getName());
        for (int i = 0; i < FLAGS.length; i++) {
            element.setModelPropertyAsBoolean(FLAGS[i], flagBoxes[i].isSelected());
        }
        batch.finish();
    }

    /** Closes the dialog window, whether this dialog built it or a DialogHost shows it. */
    private void closeWindow() {
        close();
        Window window = SwingUtilities.getWindowAncestor(this);
        if (window != null) {
            window.dispose();
        }
    }
}
