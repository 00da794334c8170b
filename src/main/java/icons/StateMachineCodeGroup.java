/*
 * Supplies ToolGroupBase with the State Machine Code title and passes 'A' to the base constructor.
 * buildGroup returns a popup with the Reverse Code and Generate Code items. Each item appears only
 * when its own menu preference path is enabled.
 */
package icons;

import com.intellij.openapi.actionSystem.DefaultActionGroup;

public class StateMachineCodeGroup extends ToolGroupBase
{

    public StateMachineCodeGroup()
    {
        super('A');
    }

    @Override
    protected String getTitle() {
        return Messages.getInstance().getString("State Machine Code");
    }

    @Override
    protected DefaultActionGroup buildGroup(MenuManager menuHost)
    {
        MenuPreferences menuPrefs = MenuPreferences.getInstance(true);
        DefaultActionGroup stateMachineCodeGroup = new DefaultActionGroup();
        stateMachineCodeGroup.setPopup(true);
        // The two entries are checked independently, with no separator; with both preferences off,
        // the popup is returned empty.
        if (menuPrefs.isEnabled("Menu/Tools/Code Engineering/State Machine Code/Reverse Code"))
            stateMachineCodeGroup.add(new StateMachineReverseItem());
        if (menuPrefs.isEnabled("Menu/Tools/Code Engineering/State Machine Code/Generate Code"))
            stateMachineCodeGroup.add(new GenerateCodeItem());
        return stateMachineCodeGroup;
    }
}
