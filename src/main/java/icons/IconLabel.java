package icons;

import java.awt.Graphics;

import javax.swing.JLabel;

/**
 * Label for the icon in each cell.  Painting it schedules the owning cell on its executor
 * to fetch the icon in the background until the icon has been loaded.
 */
class IconLabel extends JLabel {
    final ItemCell owner;

    IconLabel(ItemCell itemCell) {
        super();
        owner = itemCell;
    }

    @Override
    protected void paintComponent(Graphics g) {
        // Each paint before loading completes submits the owner again. Once the executor is shut
        // down, submission is skipped since it would be rejected.
        if (!owner.iconLoaded && !owner.executor.isShutdown()) {
            owner.executor.execute(owner);
        }
        super.paintComponent(g);
    }
}
