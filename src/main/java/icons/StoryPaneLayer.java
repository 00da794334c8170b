package icons;

import javax.swing.JLayeredPane;

/**
 * Layered pane to hold all our contents.
 */
class StoryPaneLayer extends JLayeredPane {
    
    StoryPaneLayer(StoryPane pane) {
        owner = pane;
    }
    /**
     * Do the layout.
     */
    @Override
    public void doLayout() {
        // The layer has no layout manager, so this alone keeps the split pane filling it.
        owner.splitPane.setBounds(0, 0, getWidth(), getHeight());
    }
    /**
     * The owner pane.
     */
    final StoryPane owner;
}
