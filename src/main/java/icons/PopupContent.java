/*
 * Panel of radio buttons, one per quality level, stacked in a single column. The button matching
 * the checker's current score starts selected, and each button's listener writes its level back to
 * the checker.
 */
package icons;

import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.border.EmptyBorder;

/**
 * The content of the diagram toolbar's quality popup: one choice per display level of the model
 * quality checker (excellent 100, good 75, fair 50, poor 30, bad 0). Choosing one sets the level.
 */
class PopupContent extends JPanel
{
    private static final String[] NAMES = { "Show from Excellent", "Show from Good", "Show from Fair", "Show from Poor", "Show from Bad" };
    private static final int[] LEVELS = { 100, 75, 50, 30, 0 };

    PopupContent()
    {
        super(new GridLayout(0, 1));
        setBorder(new EmptyBorder(4, 4, 4, 4));
        final QualityChecker checker = AppContext2.getInstance().getQualityChecker();
        // Read once when the panel is built, so the selection does not follow later score changes.
        final int score = checker.getScore();
        ButtonGroup group = new ButtonGroup();
        boolean chosen = false;
        for (int i = 0; i < LEVELS.length; i++)
        {
            final int level = LEVELS[i];
            // The first level at or below the score is the current one.
            JRadioButton choice = new JRadioButton(Messages.getInstance().translate(NAMES[i]), !chosen && score >= level);
            // Example: score 60 skips 100 and 75 and selects Fair (50); chosen then stays true, so
            // Poor and Bad start unselected although 60 exceeds their levels.
            chosen |= choice.isSelected();
            choice.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent e)
                {
                    // Level is this iteration's final copy, so each listener writes its own value;
                    // the button group keeps a single choice selected.
                    checker.setScore(level);
                }
            });
            group.add(choice);
            add(choice);
        }
    }
}
