/*
 * Handles a click on Show All or Hide All for a block. It reads the block from the shared
 * CompartmentMenu at click time and opens a ChangeBatch. When an UndoManager exists, it records
 * every block-level compartment setting, then overwrites them all with the option's value. It then
 * walks the block's children, recording and clearing each nonzero per-node state. A labelled
 * change is added last and the batch is committed.
 */
package icons;

import com.vp.plugin.action.VPAction;
import com.vp.plugin.action.VPContext;

import java.awt.event.ActionEvent;
import java.util.Iterator;

/**
 * Runs Show All or Hide All on a block. Every block compartment flag is set to the option's
 * isDefault value, and each child NestedBlockFigure's own states are reset to 0, all in one batch.
 */
class CompartmentOptionAction extends PluginAction {
    /**
     * BlockMenuListener creates one instance for each Show All or Hide All item, each bound to its
     * own option.
     */
    public CompartmentOptionAction(CompartmentMenu compartmentMenu, CompartmentOption option) {
        this.compartmentMenu = compartmentMenu;
        this.option = option;
    }
    //
    // Other methods.
    //
    @Override
    public void performAction(VPAction action, VPContext context, ActionEvent e) {
        // The cast means any element other than a BlockElement throws ClassCastException before
        // anything is recorded or changed.
        BlockElement element = (BlockElement) compartmentMenu.element;
        ChangeBatch changeBatch = new ChangeBatch();
        // The level is set before any change is recorded or made, the same order the
        // single-setting actions follow.
        changeBatch.setLevel(0);
        // Save settings for undoable edit.
        UndoManager undoManager = UndoManager.getCurrent();
        // Without a current undo manager the settings still change, but nothing is recorded for
        // them.
        if (undoManager != null) {
            // Each of the ten names recorded here pairs with one of the ten setters called below.
            // A compartment added to only one list would be changed without a record, or recorded
            // without being changed.
            undoManager.record(new SettingChange(element, "showBlockConstraints", boolean.class));
            undoManager.record(new SettingChange(element, "showBlockOperations", boolean.class));
            undoManager.record(new SettingChange(element, "showBlockFlowProperties", boolean.class));
            undoManager.record(new SettingChange(element, "showBlockParticipantProperties", boolean.class));
            undoManager.record(new SettingChange(element, "showBlockStandardPorts", boolean.class));
            undoManager.record(new SettingChange(element, "showBlockFlowPorts", boolean.class));
            undoManager.record(new SettingChange(element, "showBlockParts", boolean.class));
            undoManager.record(new SettingChange(element, "showBlockReferences", boolean.class));
            undoManager.record(new SettingChange(element, "showBlockValues", boolean.class));
            undoManager.record(new SettingChange(element, "showBlockProperties", boolean.class));
        }
        // Set the element.
        boolean defaultOption = option.isDefault();
        // Show All passes true and Hide All passes false, so all ten compartments end up with the
        // same value; for example, Hide All calls every setter below with false.
        element.setConstraints(defaultOption);
        element.setOperations(defaultOption);
        element.setFlowProperties(defaultOption);
        element.setParticipantProperties(defaultOption);
        element.setStandardPorts(defaultOption);
        element.setFlowPorts(defaultOption);
        element.setParts(defaultOption);
        element.setReferences(defaultOption);
        element.setValues(defaultOption);
        element.setProperties(defaultOption);
        // Reset the nodes' own settings to 0.
        Iterator children = compartmentMenu.element.getChildren();
        // A null iterator means there are no children to reset; children that are not a NestedBlockFigure
        // are skipped.
        if (children != null) {
            while (children.hasNext()) {
                Object object = children.next();
                if (object instanceof NestedBlockFigure) {
                    NestedBlockFigure node = (NestedBlockFigure) object;
                    // Each state is recorded and cleared only when it is nonzero, so a node
                    // already at 0 adds no undo entry. For example, a node whose operations state
                    // is 2 and whose other states are 0 yields exactly one PropertyChange, for
                    // showOperations.
                    if (node.getConstraintsState() != 0) {
                        if (undoManager != null) {
                            // Node records use int and property names without the Block prefix,
                            // unlike the boolean block-level settings recorded above.
                            undoManager.record(new PropertyChange(node, "showConstraints", int.class));
                        }
                        // The same record-then-set order is repeated for each of the ten node
                        // states below.
                        node.setConstraintsState(0);
                    }
                    if (node.getOperationsState() != 0) {
                        if (undoManager != null) {
                            undoManager.record(new PropertyChange(node, "showOperations", int.class));
                        }
                        node.setOperationsState(0);
                    }
                    if (node.getFlowPropertiesState() != 0) {
                        if (undoManager != null) {
                            undoManager.record(new PropertyChange(node, "showFlowProperties", int.class));
                        }
                        node.setFlowPropertiesState(0);
                    }
                    if (node.getParticipantPropertiesState() != 0) {
                        if (undoManager != null) {
                            undoManager.record(new PropertyChange(node, "showParticipantProperties", int.class));
                        }
                        node.setParticipantPropertiesState(0);
                    }
                    if (node.getStandardPortsState() != 0) {
                        if (undoManager != null) {
                            undoManager.record(new PropertyChange(node, "showStandardPorts", int.class));
                        }
                        node.setStandardPortsState(0);
                    }
                    if (node.getFlowPortsState() != 0) {
                        if (undoManager != null) {
                            undoManager.record(new PropertyChange(node, "showFlowPorts", int.class));
                        }
                        node.setFlowPortsState(0);
                    }
                    if (node.getPartsState() != 0) {
                        if (undoManager != null) {
                            undoManager.record(new PropertyChange(node, "showParts", int.class));
                        }
                        node.setPartsState(0);
                    }
                    if (node.getReferencesState() != 0) {
                        if (undoManager != null) {
                            undoManager.record(new PropertyChange(node, "showReferences", int.class));
                        }
                        node.setReferencesState(0);
                    }
                    if (node.getValuesState() != 0) {
                        if (undoManager != null) {
                            undoManager.record(new PropertyChange(node, "showValues", int.class));
                        }
                        node.setValuesState(0);
                    }
                    if (node.getPropertiesState() != 0) {
                        if (undoManager != null) {
                            undoManager.record(new PropertyChange(node, "showProperties", int.class));
                        }
                        node.setPropertiesState(0);
                    }
                }
            }
        }
        // Add the labelled change and commit the batch.
        changeBatch.add(new LabelledChange(Messages.getInstance(
            ).getText("Show All Block Compartments")));
        changeBatch.commit();
    }
    //
    // Fields.
    //
    private CompartmentOption option;
    
    /**
     * Read on every click rather than cached, so the action works on whichever element the menu
     * holds at that time.
     */
    final CompartmentMenu compartmentMenu;
}
