/*
 * Action-bar actions for data-model diagrams that build feature-dependent buttons: sync to class
 * diagram, record editor, view editor, SQL generation, then export. Selection events from the
 * editor recompute which buttons show, and "dataModel" changes on the diagram recompute the sync
 * button. Toggling an editor button writes the shared record-editor setting, and that setting's
 * change notice flows back into both toggles. updatingFlag keeps that round trip from looping.
 * dispose removes the editor, diagram and settings listeners before the base class removes its
 * own.
 */
package icons;

import com.vp.plugin.action.VPContextActionController;

import java.awt.Component;
import java.beans.PropertyChangeEvent;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.SwingUtilities;

public class ModelViewActions extends DiagramActionSupport implements ModelChangeListener {
    private ActionBarButton syncButton;
    private final ActionBarButton recordEditorButton;
    private ActionBarButton viewEditorButton;
    private ActionBarButton sqlButton;
    /**
     * Set while the toggles are being synced from the settings, so the "selected" events this
     * raises are not written back.
     */
    private boolean updatingFlag = false;

    public ModelViewActions(ActionBar owner) {
        super(owner);
        // Registers for the selection events that drive updateEditorVisibility; dispose removes
        // it.
        this.owner.getEditor().addModelChangeListener(this);
        Messages messages = Messages.getInstance();
        ArrayList<ActionBarButton> buttons = new ArrayList<>(10);
        if (FeatureFlags.syncToClassDiagram) {
            this.syncButton = new ActionBarButton(owner, new SyncToClassDiagramIcon(), messages.getString("Synchronize to Class Diagram"));
            buttons.add(this.syncButton);
            this.syncButton.addPropertyChangeListener("actionPerformed", this);
            // Sync visibility is set here and afterwards only on "dataModel" events from the
            // diagram, which the listener added next delivers.
            updateSyncVisibility();
            this.owner.getEditor().getDiagram().addListener(this);
        }
        RecordEditorSettings recordSettings = AppContext2.getInstance().getRecordEditorSettings();
        // Both toggles start from this one setting value.
        boolean selected = recordSettings.isShowTableRecordEditor();
        this.recordEditorButton = new ActionBarButton(owner, new ShowRecordEditorAction(), messages.getString("Show Record Editor"));
        buttons.add(this.recordEditorButton);
        // Toggle buttons are listened to for "selected" changes rather than "actionPerformed".
        this.recordEditorButton.setToggleable(true);
        this.recordEditorButton.addPropertyChangeListener("selected", this);
        this.recordEditorButton.setSelected(selected);
        if (FeatureFlags.viewEditor) {
            this.viewEditorButton = new ActionBarButton(owner, new ShowViewEditorAction(), messages.getString("Show View Editor"));
            buttons.add(this.viewEditorButton);
            this.viewEditorButton.setToggleable(true);
            this.viewEditorButton.addPropertyChangeListener("selected", this);
            this.viewEditorButton.setSelected(selected);
        }
        if (FeatureFlags.sqlGeneration && SqlFeatureFlags.enabled) {
            this.sqlButton = new ActionBarButton(owner, new GenerateSqlAction(), messages.getString("Generate SQL"));
            buttons.add(this.sqlButton);
            this.sqlButton.addPropertyChangeListener("actionPerformed", this);
        }
        // Export is added last in each configuration.
        buttons.add(this.exportButton);
        // Listening to the settings lets a change made elsewhere update both toggles through the
        // "ShowTableRecordEditor" branch of handleEvent.
        recordSettings.addListener(this);
        this.owner.setButtons(buttons.toArray(new ActionBarButton[buttons.size()]));
        // Called after the buttons are set, so the current selection decides the initial
        // visibility.
        updateEditorVisibility();
    }

    private void updateSyncVisibility() {
        // Visible only when the diagram's data-model value is 2.
        this.syncButton.setVisible(((DataModelView) this.owner.getEditor().getDiagram()).getDataModel() == 2);
    }

    /**
     * The record editor shows for an empty selection or a single DbTable, and the view editor only
     * for a single DbView. Any other selection, including more than one element, hides both.
     */
    private void updateEditorVisibility() {
        boolean recordShown = false;
        boolean viewShown = false;
        Vector v = this.owner.getEditor().getSelectionManager().getSelection();
        if (v.isEmpty()) {
            recordShown = true;
        } else if (v.size() == 1) {
            Object selected = v.firstElement();
            if (selected instanceof DbTable) {
                recordShown = true;
            } else if (selected instanceof DbView) {
                viewShown = true;
            }
        }
        this.recordEditorButton.setVisible(recordShown);
        if (this.viewEditorButton != null) {
            this.viewEditorButton.setVisible(viewShown);
        }
        // The component scan sets shapesOnly at the first component whose element is not a
        // DataModelSource or is one of kind 2, and stops there. A null component array leaves it
        // false.
        if (this.sqlButton != null) {
            DataModelView diagram = (DataModelView) this.owner.getEditor().getDiagram();
            ComponentState[] components = diagram.getDiagramComponents();
            boolean shapesOnly = false;
            if (components != null) {
                int length = components.length;
                for (int index = 0; !shapesOnly && index < length; index++) {
                    ModelElement2 element = components[index].getMetaModelElement();
                    if (element instanceof DataModelSource) {
                        shapesOnly = ((DataModelSource) element).getKind() == 2;
                    } else {
                        shapesOnly = true;
                    }
                }
            }
            // With shapesOnly set, the button shows if a controller is found for the components or
            // the data model is 2. Without it, only data model 2 shows the button.
            if (shapesOnly) {
                VPContextActionController controller = ActionControllers.findController(components, SwingUtilities.getRoot(this.owner), true);
                if (controller != null) {
                    this.sqlButton.setVisible(true);
                } else if (diagram.getDataModel() == 2) {
                    this.sqlButton.setVisible(true);
                } else {
                    this.sqlButton.setVisible(false);
                }
            } else if (diagram.getDataModel() == 2) {
                this.sqlButton.setVisible(true);
            } else {
                this.sqlButton.setVisible(false);
            }
        }
    }

    @Override
    protected void dispose() {
        // Removes the editor, diagram and settings listeners before the base class removes the
        // export button's listener.
        this.owner.getEditor().removeModelChangeListener(this);
        this.owner.getEditor().getDiagram().removeListener(this);
        AppContext2.getInstance().getRecordEditorSettings().removeListener(this);
        super.dispose();
    }

    /**
     * Other model events do not change button visibility, so these callbacks do nothing.
     */
    @Override
    public void elementAdded(ModelChangeEvent evt) {
    }

    @Override
    public void elementRemoved(ModelChangeEvent evt) {
    }

    @Override
    public void elementSelected(ModelChangeEvent evt) {
        updateEditorVisibility();
    }

    @Override
    public void elementDeselected(ModelChangeEvent evt) {
        updateEditorVisibility();
    }

    @Override
    public void elementMoved(ModelChangeEvent evt) {
    }

    @Override
    public void elementResized(ModelChangeEvent evt) {
    }

    @Override
    public void elementRenamed(ModelChangeEvent evt) {
    }

    @Override
    public void elementShown(ModelChangeEvent evt) {
    }

    @Override
    public void elementChanged(ModelChangeEvent evt) {
    }

    @Override
    public void elementHidden(ModelChangeEvent evt) {
    }

    @Override
    public void elementUpdated(ModelChangeEvent evt) {
    }

    @Override
    public void canvasChanged(Canvas canvas, ColumnType type) {
    }

    @Override
    public void selectionChanged(ModelChangeEvent evt) {
        updateEditorVisibility();
    }

    @Override
    protected boolean handleEvent(PropertyChangeEvent evt) {
        VPContextActionController controller;
        // The base class handles the export button first; remaining events are matched by property
        // name and then by source.
        boolean handled = super.handleEvent(evt);
        if (!handled) {
            String name = evt.getPropertyName();
            Object source = evt.getSource();
            if ("dataModel".equals(name)) {
                if (evt.getSource() == this.owner.getEditor().getDiagram()) {
                    handled = true;
                    updateSyncVisibility();
                }
            } else if ("selected".equals(name)) {
                if (this.recordEditorButton == source) {
                    handled = true;
                    // Skipped while updatingFlag is set, so a change that came from the settings
                    // is not written back.
                    if (!this.updatingFlag) {
                        AppContext2.getInstance().getRecordEditorSettings().setShowTableRecordEditor(this.recordEditorButton.isSelected());
                    }
                } else if (this.viewEditorButton != null && this.viewEditorButton == source) {
                    handled = true;
                    if (!this.updatingFlag) {
                        AppContext2.getInstance().getRecordEditorSettings().setShowTableRecordEditor(this.viewEditorButton.isSelected());
                    }
                }
            } else if ("actionPerformed".equals(name)) {
                if (this.syncButton == source) {
                    handled = true;
                    this.owner.getEditor().getDiagram().invokeAction("0ToClsDm");
                } else if (this.sqlButton != null && this.sqlButton == source) {
                    handled = true;
                    // Uses the same component scan as updateEditorVisibility to choose the
                    // controller: one found for the components if shapesOnly is set and a match
                    // exists, otherwise one created for the whole diagram.
                    DiagramElement3 diagram = this.owner.getEditor().getDiagram();
                    Component parent = SwingUtilities.getRoot(this.owner);
                    ComponentState[] components = diagram.getDiagramComponents();
                    boolean shapesOnly = false;
                    if (components != null) {
                        int length = components.length;
                        for (int index = 0; !shapesOnly && index < length; index++) {
                            ModelElement2 element = components[index].getMetaModelElement();
                            if (element instanceof DataModelSource) {
                                shapesOnly = ((DataModelSource) element).getKind() == 2;
                            } else {
                                shapesOnly = true;
                            }
                        }
                    }
                    if (shapesOnly) {
                        controller = ActionControllers.findController(components, SwingUtilities.getRoot(this.owner), true);
                        if (controller == null) {
                            controller = ControllerFactory.createController(diagram, parent);
                        }
                    } else {
                        controller = ControllerFactory.createController(diagram, parent);
                    }
                    // Runs the chosen controller with null arguments.
                    controller.performAction(null, null, null);
                }
            } else if ("ShowTableRecordEditor".equals(name)) {
                RecordEditorSettings recordSettings = AppContext2.getInstance().getRecordEditorSettings();
                if (source == recordSettings) {
                    handled = true;
                    // Setting the flag makes the "selected" events from setSelected below skip the
                    // write-back. The previous value is restored in finally, so a nested update
                    // keeps it set and an exception still resets it.
                    boolean updating = this.updatingFlag;
                    this.updatingFlag = true;
                    try {
                        boolean selected = recordSettings.isShowTableRecordEditor();
                        this.recordEditorButton.setSelected(selected);
                        if (this.viewEditorButton != null) {
                            this.viewEditorButton.setSelected(selected);
                        }
                    } finally {
                        this.updatingFlag = updating;
                    }
                }
            }
        }
        return handled;
    }
}
