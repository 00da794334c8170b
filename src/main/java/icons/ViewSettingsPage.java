/*
 * Builds a one-column panel of three check boxes. Each box starts from the current value held by
 * the controller and writes its new value straight back on every click, so the page has no apply
 * step and keeps no state of its own. The grid and quality boxes look their target up through the
 * controller on each click. The indicator box instead writes to the settings object fetched once,
 * when the page is built.
 */
package icons;

import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

/**
 * The view settings of a diagram as a property page: grid, model element indicators and
 * background quality checking. Each box applies at once.
 */
public class ViewSettingsPage extends JPanel
{
    public ViewSettingsPage(final DiagramToolController controller)
    {
        // GridLayout with zero rows and one column: a new row is added for each box, one box per
        // line.
        super(new GridLayout(0, 1));
        setName(Messages.getInstance().translate("View"));
        setBorder(new EmptyBorder(8, 8, 8, 8));

        final JCheckBox grid = new JCheckBox(Messages.getInstance().translate("Show grid"), controller.getGridSettings().isVisible());
        grid.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                controller.getGridSettings().setVisible(grid.isSelected());
            }
        });
        add(grid);

        // Fetched once. If the controller later returns a different settings object, this box
        // still writes to the old one.
        final DiagramElement3 diagram = controller.getSettings();
        final JCheckBox indicators = new JCheckBox(Messages.getInstance().translate("Show model element indicators"), diagram.isIndicatorSelected());
        indicators.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                diagram.setIndicatorSelected(indicators.isSelected());
            }
        });
        add(indicators);

        final JCheckBox quality = new JCheckBox(Messages.getInstance().translate("Check model quality in background"), controller.getQualityModel().isQualityEnabled());
        quality.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                controller.getQualityModel().setQualityEnabled(quality.isSelected());
            }
        });
        add(quality);
    }
}
