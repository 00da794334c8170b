/*
 * Builds a three-level tree (scenario, then testing procedure, then step) from the use case's flow
 * of events, and rebuilds it whole in refresh. The buttons and in-place renames act on the
 * selected node only when the tab is editable and the disposer still allows edits. Each action
 * wraps its model change in a Runnable, and change hands that Runnable, together with refresh, to
 * TabEditRecorder.runAndRefresh. The update guard is raised during refresh, so PlanTreeModel drops
 * rename requests that arrive while the tree is loading. updateButtons runs on every selection
 * change and after every refresh.
 */
package icons;

import java.awt.BorderLayout;
import java.awt.FlowLayout;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

/**
 * The test plan tab of a use case: for each scenario (step container) of the use case its testing
 * procedures, and the steps of each procedure, as a tree. When editing is allowed, procedures and
 * steps are added, renamed in place and removed; each change is one transaction of the event hub.
 * Loading the model into the tree runs under the update guard.
 */
public class TestPlanTab {
    private final UseCase useCase;
    private final EventHub eventHub;
    private final UpdateGuard updateGuard;
    /**
     * Fixed at construction; each action combines it with disposer.canEdit() at the time it runs.
     */
    private final boolean editable;
    private final Disposer disposer;
    private final JPanel panel = new JPanel(new BorderLayout());
    private final DefaultMutableTreeNode root = new DefaultMutableTreeNode();
    /**
     * The custom model is given to the JTree, so finished cell edits end up in its
     * valueForPathChanged.
     */
    private final DefaultTreeModel treeModel = new PlanTreeModel(root);
    private final JTree tree = new JTree(treeModel);
    /**
     * The buttons are made and wired even when the tab is not editable, so updateButtons can
     * always set them; they are placed on the panel only when it is editable.
     */
    private final JButton addProcedureButton;
    private final JButton addStepButton;
    private final JButton removeButton;

    public TestPlanTab(UseCase useCase, EventHub eventHub, UpdateGuard updateGuard, boolean editable, Disposer disposer) {
        this.useCase = useCase;
        this.eventHub = eventHub;
        this.updateGuard = updateGuard;
        this.editable = editable;
        this.disposer = disposer;
        Messages messages = Messages.getInstance();
        tree.setRootVisible(false);
        tree.setShowsRootHandles(true);
        // Cell editing follows the editable flag; PlanTreeModel checks again before any rename.
        tree.setEditable(editable);
        tree.addTreeSelectionListener(e -> updateButtons());
        panel.add(new JScrollPane(tree), BorderLayout.CENTER);
        addProcedureButton = new JButton(messages.translate("Add Testing Procedure"));
        addStepButton = new JButton(messages.translate("Add Step"));
        removeButton = new JButton(messages.translate("Remove"));
        addProcedureButton.addActionListener(e -> addProcedure());
        addStepButton.addActionListener(e -> addStep());
        removeButton.addActionListener(e -> removeSelected());
        if (editable) {
            JPanel buttons = new JPanel(new FlowLayout(FlowLayout.LEFT));
            buttons.add(addProcedureButton);
            buttons.add(addStepButton);
            buttons.add(removeButton);
            panel.add(buttons, BorderLayout.SOUTH);
        }
        panel.setBorder(UIBorders.panelBorder);
        // Fills the tree once at construction; since nothing is selected yet, updateButtons leaves
        // every button disabled.
        refresh();
    }

    public JComponent getComponent() {
        return panel;
    }

    /** Builds the tree from the use case again, keeping the expanded rows. */
    public void refresh() {
        // The earlier guard state is saved and restored in finally, so a refresh run inside
        // another guarded update leaves the guard raised.
        boolean was = updateGuard.isUpdating();
        updateGuard.setUpdating(true);
        try {
            // Expanded rows are remembered by element id, because the nodes are replaced by new
            // ones below.
            int rows = tree.getRowCount();
            java.util.List<String> expanded = new java.util.ArrayList<String>();
            for (int i = 0; i < rows; i++) {
                if (tree.isExpanded(i)) {
                    expanded.add(idOf(tree.getPathForRow(i)));
                }
            }
            root.removeAllChildren();
            // Only relations in the flow of events that are not deleted become scenario nodes; a
            // null use case or a missing flow gives an empty tree.
            ElementRelationList scenarios = useCase == null ? null : useCase.getFlowOfEvents(false);
            if (scenarios != null) {
                for (ModelElement2 scenario : scenarios.toModelElementArray()) {
                    if (scenario instanceof ElementRelation && !scenario.isDeleted()) {
                        root.add(scenarioNode((ElementRelation) scenario));
                    }
                }
            }
            // reload tells the JTree the whole structure changed, which collapses its rows, so
            // expansion is restored afterwards.
            treeModel.reload();
            // getRowCount is read on every pass, so rows revealed by expanding are visited too.
            // With rows == 0, as on the first build, every row at every level expands. Otherwise
            // only rows whose id was expanded before are expanded, so a newly added procedure
            // stays collapsed.
            for (int i = 0; i < tree.getRowCount(); i++) {
                if (rows == 0 || expanded.contains(idOf(tree.getPathForRow(i)))) {
                    tree.expandRow(i);
                }
            }
        } finally {
            updateGuard.setUpdating(was);
        }
        // Runs after the guard is restored, because the rebuilt tree may change what is selected.
        updateButtons();
    }

    private static DefaultMutableTreeNode scenarioNode(ElementRelation scenario) {
        DefaultMutableTreeNode node = new ElementNode(scenario);
        // Deleted procedures and elements that are not procedures are left out; a procedure's
        // steps come from its step container.
        for (ModelElement2 procedure : scenario.getTestingProcedures().toMetaModelElementArray()) {
            if (procedure instanceof TestingProcedureContainer && !procedure.isDeleted()) {
                DefaultMutableTreeNode procedureNode = new ElementNode(procedure);
                Step[] steps = ((TestingProcedureContainer) procedure).getStepContainer().toStepArray(); // null when none
                for (Step step : steps == null ? new Step[0] : steps) {
                    if (!step.isDeleted()) {
                        procedureNode.add(new ElementNode(step));
                    }
                }
                node.add(procedureNode);
            }
        }
        return node;
    }

    /**
     * Null for a missing path, or for a node without a model element such as the hidden root.
     */
    private static String idOf(TreePath path) {
        Object node = path == null ? null : path.getLastPathComponent();
        Object element = node instanceof DefaultMutableTreeNode ? ((DefaultMutableTreeNode) node).getUserObject() : null;
        return element instanceof ModelElement2 ? ((ModelElement2) element).getId() : null;
    }

    private boolean canChange() {
        // Asked on every action rather than cached, so edits stop as soon as the disposer refuses
        // them.
        return editable && disposer.canEdit();
    }

    private ModelElement2 selectedElement() {
        TreePath path = tree.getSelectionPath();
        Object node = path == null ? null : path.getLastPathComponent();
        Object element = node instanceof DefaultMutableTreeNode ? ((DefaultMutableTreeNode) node).getUserObject() : null;
        return element instanceof ModelElement2 ? (ModelElement2) element : null;
    }

    private void updateButtons() {
        ModelElement2 selected = selectedElement();
        // A procedure is added only under a selected scenario, and a step under a procedure or
        // next to a step; remove applies to procedures and steps, never to scenarios.
        addProcedureButton.setEnabled(canChange() && selected instanceof ElementRelation);
        addStepButton.setEnabled(canChange() && (selected instanceof TestingProcedureContainer || selected instanceof Step));
        removeButton.setEnabled(canChange() && (selected instanceof TestingProcedureContainer || selected instanceof Step));
    }

    private void addProcedure() {
        final ModelElement2 selected = selectedElement();
        // Checked again when the action fires, instead of relying on the button state.
        if (!canChange() || !(selected instanceof ElementRelation)) {
            return;
        }
        change(new Runnable() {
            public void run() {
                // The new procedure gets a translated default name and is appended to the selected
                // scenario's procedures.
                ModelElement procedure = useCase.getModelRepository().createElement(TestingProcedureContainer.MODEL_TYPE,
                        Messages.getInstance().translate("Testing Procedure"));
                ((ElementRelation) selected).getTestingProcedures().addMetaModelElement(procedure);
            }
        });
    }

    private void addStep() {
        ModelElement2 selected = selectedElement();
        if (!canChange()) {
            return;
        }
        final TestingProcedureContainer procedure;
        final int index;
        if (selected instanceof TestingProcedureContainer) {
            procedure = (TestingProcedureContainer) selected;
            // A selected procedure takes the new step at its end. A selected step takes it right
            // after itself: with steps [a, b, c] and b selected at index 1, the new step goes to
            // index 2, between b and c.
            index = procedure.getSteps().metaModelElementCount();
        } else if (selected instanceof Step && selected.getParent() instanceof TestingProcedureContainer) {
            procedure = (TestingProcedureContainer) selected.getParent();
            index = procedure.getSteps().indexOfMetaModelElement(selected) + 1;
        } else {
            return;
        }
        change(new Runnable() {
            public void run() {
                // A new step starts with an empty name.
                ModelElement step = useCase.getModelRepository().createElement("Step", "");
                procedure.getSteps().addMetaModelElement(step, index);
            }
        });
    }

    private void removeSelected() {
        final ModelElement2 selected = selectedElement();
        if (!canChange() || !(selected instanceof TestingProcedureContainer || selected instanceof Step)) {
            return;
        }
        change(new Runnable() {
            public void run() {
                // The deleted element drops out of the tree at the following refresh, because
                // deleted elements are filtered out when the tree is rebuilt.
                selected.delete(null);
            }
        });
    }

    private void change(Runnable change) {
        // Every edit in the tab goes through here, so all of them share the event hub handling and
        // the refresh that follows.
        TabEditRecorder.runAndRefresh(eventHub, this::refresh, change);
    }

    /** A node showing its element's name. */
    private static final class ElementNode extends DefaultMutableTreeNode {
        ElementNode(ModelElement2 element) {
            super(element);
        }

        @Override
        public String toString() {
            // JTree shows this text for the node: the element's name, or an empty label when it
            // has none.
            String name = ((ModelElement2) getUserObject()).getName();
            return name == null ? "" : name;
        }
    }

    /** Renames the edited procedure or step (scenarios are named in the flow of events tab). */
    private final class PlanTreeModel extends DefaultTreeModel {
        PlanTreeModel(DefaultMutableTreeNode root) {
            super(root);
        }

        @Override
        public void valueForPathChanged(TreePath path, Object newValue) {
            Object node = path.getLastPathComponent();
            final Object element = node instanceof DefaultMutableTreeNode ? ((DefaultMutableTreeNode) node).getUserObject() : null;
            // A null edit value becomes the empty name.
            final String name = newValue == null ? "" : newValue.toString();
            // Skipped while the tree is loading, when edits are not allowed, for scenario nodes,
            // and when the name is unchanged, so an edit that changes nothing starts no change.
            if (updateGuard.isUpdating() || !canChange()
                    || !(element instanceof TestingProcedureContainer || element instanceof Step)
                    || name.equals(((ModelElement2) element).getName())) {
                return;
            }
            // super is not called: the node keeps its element, and its text comes from the renamed
            // element once the tree is refreshed.
            change(new Runnable() {
                public void run() {
                    ((ModelElement2) element).setName(name);
                }
            });
        }
    }
}
