package icons;

/**
 * On a matching state change, brings the log panel forward and shows the pane.
 */
class PaneStateListener implements StateChangeListener {
    final MessagePane messagePane;

    PaneStateListener(MessagePane messagePane) {
        this.messagePane = messagePane;
    }

    public void onAttached(EventDispatcher paramEventDispatcher) {
    }


    public void onStateChanged(EventDispatcher paramEventDispatcher, EventState paramEventState) {


        // Each type value is checked against one pane flag. Any other type, or a false flag,
        // leaves the pane alone.
        boolean open = (paramEventState.getType() == 4 && paramEventState.isPaneOpen())
                || (paramEventState.getType() == 3 && paramEventState.isPaneDocked())
                || (paramEventState.getType() == 2 && paramEventState.isPaneFloating())
                || (paramEventState.getType() == 1 && paramEventState.isPaneHidden());


        if (open) {
            try {
                // Any exception here is swallowed so showPane still runs.
                this.messagePane.selectComponent(this.messagePane.logPanel);
            } catch (Exception e) {
            }

            this.messagePane.showPane();
        }
    }

    public void onDetached(EventDispatcher paramEventDispatcher, EventState paramEventState) {
    }
}
