/*
 * Decodes a radio menu item's numeric action command into the two auto-expand flags of the
 * application-wide DiagramSettings, without touching the diagram or recording undo.
 */
package icons;

import com.vp.plugin.action.VPAction;
import com.vp.plugin.action.VPContext;

import java.awt.event.ActionEvent;

class ExpandChoiceAction extends DiagramAction
{
    @Override
    public void performAction(VPAction action, VPContext context, ActionEvent event)
    {
        // Codes: 1 is right only, 2 is bottom only and 3 is both; 0 and any other number clear
        // both flags. Example: "3" sets expandRight and expandBottom to true.
        int i = Integer.parseInt(event.getActionCommand());
        boolean expandBottom;
        boolean expandRight;
        if(i == 2)
        {
            expandBottom = true;
            expandRight = false;
        } else
        if(i == 1)
        {
            expandBottom = false;
            expandRight = true;
        } else
        if(i == 3)
        {
            expandRight = true;
            expandBottom = true;
        } else
        {
            expandRight = false;
            expandBottom = false;
        }
        // Both setters always run, so each choice fully replaces the previous combination.
        DiagramSettings settings = AppContext2.getInstance().getSettings();
        settings.setAutoExpandBottom(expandBottom);
        settings.setAutoExpandRight(expandRight);
    }

    ExpandChoiceAction(ExpandMenuListener listener)
    {
        menu = listener;
    }

    final ExpandMenuListener menu;
}
