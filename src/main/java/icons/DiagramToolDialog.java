/*
 * Form dialog whose six checkboxes start from the diagram: docked from isSimpleMode, the other
 * five from the diagram's own options entry, fetched without creating it. The docked box enables
 * or disables the other five through updateEnabled. apply, given to layOutForm, always stores the
 * docked choice and refreshes the view. Only when not docked does it fetch the options entry with
 * create set, copy the five boxes into it and mark the diagram dirty.
 */
package icons;

import java.awt.Component;
import java.awt.GridLayout;

import javax.swing.JCheckBox;
import javax.swing.JPanel;

/**
 * The toolbar options of one diagram: whether its toolbar is docked (it then follows the
 * application's toolbar options) or it keeps options of its own: collapsed, categories expanded,
 * tool names shown, groups and tools expanded. OK writes the options to the diagram (its toolbar
 * reads them when it is laid out again), Cancel drops them.
 */
public class DiagramToolDialog extends DialogContent {

    private final DiagramElement3 diagram;

    private final JCheckBox docked;

    private final JCheckBox collapsed;

    private final JCheckBox categories;

    private final JCheckBox names;

    private final JCheckBox groups;

    private final JCheckBox tools;

    /** Shows the toolbar options of the diagram over the parent and waits until the dialog is closed. */
    public static void showDialog(Component parent, DiagramElement3 diagram) {
        // A null diagram opens no dialog.
        if (diagram != null) {
            DialogShower.show(parent, new DiagramToolDialog(diagram));
        }
    }

    public DiagramToolDialog(DiagramElement3 diagram) {
        this.diagram = diagram;
        Messages messages = Messages.getInstance();
        setTitle(messages.translate("Diagram Toolbar"));
        // own is null when the diagram has no options of its own yet, and each box below then
        // starts unchecked.
        ViewState own = diagram.getOptionsEntry(false);
        docked = new JCheckBox(messages.translate("Use the application's toolbar options"), diagram.isSimpleMode());
        // The Collapsed box is read from getLayoutSize and written back with setLayoutSize, so the
        // same boolean makes the round trip.
        collapsed = new JCheckBox(messages.translate("Collapsed"), own != null && own.getLayoutSize());
        categories = new JCheckBox(messages.translate("Expand categories"), own != null && own.isLayoutVisible());
        names = new JCheckBox(messages.translate("Show tool names"), own != null && own.isShowName());
        groups = new JCheckBox(messages.translate("Expand groups"), own != null && own.isExpandGroup());
        tools = new JCheckBox(messages.translate("Expand tools"), own != null && own.isExpandTool());
        docked.addActionListener(e -> updateEnabled());
        // Run after the listener is added so the five boxes start disabled when the toolbar is
        // already docked.
        updateEnabled();

        JPanel fields = new JPanel(new GridLayout(0, 1, 4, 4));
        fields.add(docked);
        fields.add(collapsed);
        fields.add(categories);
        fields.add(names);
        fields.add(groups);
        fields.add(tools);
        layOutForm(null, fields, this::apply);
    }

    /** The diagram's own options apply only while its toolbar is not docked. */
    private void updateEnabled() {
        boolean own = !docked.isSelected();
        collapsed.setEnabled(own);
        categories.setEnabled(own);
        names.setEnabled(own);
        groups.setEnabled(own);
        tools.setEnabled(own);
    }

    /** Writes the options to the diagram; its own options are kept only while its toolbar is not docked. */
    void apply() {
        diagram.setGlobalOption(docked.isSelected());
        if (!docked.isSelected()) {
            ViewState own = diagram.getOptionsEntry(true);
            own.setLayoutSize(collapsed.isSelected());
            own.setLayoutVisible(categories.isSelected());
            own.setShowName(names.isSelected());
            own.setExpandGroup(groups.isSelected());
            own.setExpandTool(tools.isSelected());
            // Only written options mark the diagram dirty; a docked-only change goes through
            // setGlobalOption alone.
            diagram.markDirty();
        }
        diagram.refreshView();
    }
}
