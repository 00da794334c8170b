/*
 * Bound to one compartment menu and option: performAction takes the menu's element as a block,
 * records both settings with the undo manager, changes them, and adds a labelled change before
 * committing the batch.
 */
package icons;

import com.vp.plugin.action.VPAction;
import com.vp.plugin.action.VPContext;

import java.awt.event.ActionEvent;

/**
 * Runs Show All or Hide All on a value type: its operations and properties compartments are set
 * to yes (1) for Show All or to no (3) for Hide All, in one undoable batch.
 */
class ValueTypeOptionAction extends PluginAction {
    private final CompartmentOption option;

    final CompartmentMenu compartmentMenu;

    ValueTypeOptionAction(CompartmentMenu compartmentMenu, CompartmentOption option) {
        this.compartmentMenu = compartmentMenu;
        this.option = option;
    }

    @Override
    public void performAction(VPAction action, VPContext context, ActionEvent e) {
        // The menu's element must be a BlockElement, or this cast throws.
        BlockElement element = (BlockElement) compartmentMenu.element;
        ChangeBatch changeBatch = new ChangeBatch();
        changeBatch.setLevel(0);
        UndoManager undoManager = UndoManager.getCurrent();
        // Recording comes before the setters; without a current undo manager, the settings are
        // still changed but nothing is recorded.
        if (undoManager != null) {
            undoManager.record(new SettingChange(element, "valueTypeOperations", int.class));
            undoManager.record(new SettingChange(element, "valueTypeProperties", int.class));
        }
        // isDefault picks Show All: a default option sets both compartments to 1, and any other
        // option sets them to 3.
        int state = option.isDefault() ? 1 : 3;
        element.setValueTypeOperations(state);
        element.setValueTypeProperties(state);
        changeBatch.add(new LabelledChange(Messages.getInstance().getText(
            option.isDefault() ? "Show All Compartments" : "Hide All Compartments")));
        // The labelled change is added last, then the batch is committed.
        changeBatch.commit();
    }
}
