/*
 * Listens for dispatcher state changes. When a change's type matches its paired pane flag, it
 * selects the log tab and shows the message pane.
 */
package icons;

class PaneStateListener implements StateChangeListener {
    final MessagePane messagePane;

    PaneStateListener(MessagePane messagePane) {
        this.messagePane = messagePane;
    }

    public void onAttached(EventDispatcher dispatcher) {
    }


    public void onStateChanged(EventDispatcher dispatcher, EventState state) {


        // Each type code from 1 to 4 is paired with exactly one pane flag; any other type never
        // opens the pane.
        boolean open = (state.getType() == 4 && state.isPaneOpen())
                || (state.getType() == 3 && state.isPaneDocked())
                || (state.getType() == 2 && state.isPaneFloating())
                || (state.getType() == 1 && state.isPaneHidden());


        if (open) {
            // Any exception from selecting the log tab is swallowed, so showPane still runs.
            try {
                this.messagePane.selectComponent(this.messagePane.logPanel);
            } catch (Exception e) {
            }

            this.messagePane.showPane();
        }
    }

    public void onDetached(EventDispatcher dispatcher, EventState state) {
    }
}
