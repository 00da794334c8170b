/*
 * Collapses and restores the list side of a split pane by hiding the list panel and setting the
 * divider size to zero, saving the location and size first. The collapsed state is read from the
 * list's visibility, so each call does nothing when the pane is already in the requested state.
 */
package icons;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JSplitPane;

/**
 * The split between a scenario panel's list and its views: collapsing hides the list and the
 * divider and keeps the divider location the user had chosen, so it can be saved and put back.
 */
class SplitState {
    final JPanel viewCards;
    final JSplitPane split;
    final JComponent listPanel;
    /** The divider location chosen by the user (kept while the list is collapsed). */
    Integer dividerLocation;
    private int dividerSize;

    SplitState(JPanel viewCards, JSplitPane split, JComponent listPanel) {
        this.viewCards = viewCards;
        this.split = split;
        this.listPanel = listPanel;
        // Seeded here, so a location exists even before the first collapse.
        this.dividerLocation = Integer.valueOf(split.getDividerLocation());
        this.dividerSize = split.getDividerSize();
    }

    boolean isCollapsed() {
        return !listPanel.isVisible();
    }

    /** Hides the list and the divider, keeping the divider location. */
    void collapse() {
        if (!isCollapsed()) {
            // Location and size are saved before anything is hidden, so expand restores what the
            // user last saw.
            dividerLocation = Integer.valueOf(split.getDividerLocation());
            dividerSize = split.getDividerSize();
            listPanel.setVisible(false);
            split.setDividerSize(0);
        }
    }

    /** Shows the list and the divider again at the kept location. */
    void expand() {
        if (isCollapsed()) {
            listPanel.setVisible(true);
            split.setDividerSize(dividerSize);
            // The location is set last, after the list and the divider are back, so it is the
            // final value applied.
            split.setDividerLocation(dividerLocation.intValue());
        }
    }
}
