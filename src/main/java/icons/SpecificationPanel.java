/*
 * Lays out its children left to right and adds one button that runs a SpecificationOpenAction; the
 * button's preferred size is zeroed so FlowLayout reserves no room for it, and doLayout then pins
 * it near the right edge at its remembered size.
 */
package icons;

import java.awt.Dimension;
import java.awt.FlowLayout;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

public class SpecificationPanel extends JPanel {
    private IconButton openButton;

    ModelEditor owner;

    private Dimension buttonSize;

    public SpecificationPanel(ModelEditor owner) {
        super();
        this.owner = owner;
        // Left-aligned flow with no horizontal gap and 4-pixel vertical gaps.
        this.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 4));

        this.add(openButton = new IconButton(new ButtonIcon(IconFactory.createSmallIcon(new RenameIcon()))));
        openButton.addActionListener(new SpecificationOpenAction(this));

        openButton.setToolTipText(Messages.getInstance().getString("Open Specification..."));

        // Remember the real size, then let the layout ignore the button; doLayout places it at the right edge
        buttonSize = openButton.getPreferredSize();
        openButton.setPreferredSize(new Dimension(0, 0));

        this.setBorder(BorderFactory.createEmptyBorder(0, 6, 0, 0));
    }

    @Override
    public void doLayout() {
        super.doLayout();
        int buttonWidth = buttonSize.width;
        // Runs after super.doLayout so it overrides where FlowLayout put the zero-sized button;
        // with a panel 300 wide and a 20-wide button, x = 300 - 20 - 4 = 276, leaving 4 pixels on
        // the right, and y is fixed at 5.
        openButton.setBounds(this.getWidth() - buttonWidth - 4, 5, buttonWidth, buttonSize.height);
    }

    public void showButton() {
        // Clears every child, then re-adds only the open button.
        this.removeAll();
        this.add(openButton);
    }

}
