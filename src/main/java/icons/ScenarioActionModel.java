/*
 * The popup button model for the to-scenario button. When the active item already links to a
 * scenario, the model reports a default action, which runs the to-scenario action through the
 * builder.
 */
package icons;

import java.awt.event.ActionEvent;

class ScenarioActionModel extends PopupButtonModel {
    final ScenarioMenuBuilder builder;
    final ConversationPanel panel;

    ScenarioActionModel(ConversationPanel panel, Object[] items, ScenarioMenuBuilder builder) {
        super(items);
        this.panel = panel;
        this.builder = builder;
    }

    @Override
    protected boolean hasDefaultAction() {
        return this.builder.hasLinkedScenario();
    }

    @Override
    protected void performDefaultAction(ActionEvent event) {
        this.builder.performAction(event);
    }
}
