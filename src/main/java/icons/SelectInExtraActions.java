/*
 * Static helpers that give the command its label, icon and enabled state and run it. Enabling and
 * running both go to SelectInModel, so the command behaves exactly like Select In Model.
 */
package icons;

import javax.swing.Icon;

/**
 * The IDE's "Select In" command named after the modelling program: it selects the model elements
 * of the IDE's selection in the program's model, under the same rules as Select In Model.
 */
public final class SelectInExtraActions
{
    /**
     * No instances; every member is static.
     */
    private SelectInExtraActions()
    {
    }

    public static String getSelectInExtraLabel()
    {
        // The product name fills the {0} placeholder of the translated text.
        return Messages.getInstance().translate("Select In {0}", ProductInfo.getName());
    }

    public static Icon getSelectInExtraIcon()
    {
        return IconLoader.load("icons/eclipse/SelectInVPUML.gif");
    }

    public static boolean isSelectInExtraEnabled(boolean link)
    {
        // The link flag is passed straight through to SelectInModel's check.
        return SelectInModel.isSelectInModelEnabled(link);
    }

    /** Opens the IDE's project in the program first when needed (asking when prompt is set). */
    public static void runSelectInExtra(boolean prompt)
    {
        SelectInModel.selectInModel(prompt);
    }
}
