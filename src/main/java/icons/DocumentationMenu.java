/*
 * Builds the Documentation submenu once, in its constructor, from the composer flag and the menu
 * preferences. Items are first gathered in a list where null marks a separator, then added to the
 * menu in that order. The menu keeps the added items so that isEnabled can refresh each item's
 * enabled state from its action whenever the menu's enabled state is queried.
 */
package icons;

import java.util.ArrayList;
import java.util.Collection;

import javax.swing.JMenuItem;

public class DocumentationMenu extends MnemonicMenu
{
    /**
     * Holds the menu items in the order they were added, without separators; it is filled at the
     * end of the constructor.
     */
    private JMenuItem[] items = null;

    public DocumentationMenu()
    {
        super(Messages.getInstance().getString("Documentation"));
        setIcon(IconLoader.load("icons/VPUML/toolbar/GenerateReport.png"));
        setMnemonicChar('D');

        MenuPreferences menuPrefs = MenuPreferences.getInstance(true);
        ArrayList<JMenuItem> iList = new ArrayList<JMenuItem>();
        // This is set only after the composer item, so at most one separator appears, placed
        // between the composer item and the first enabled generator after it. For example,
        // composer on with PDF and Word enabled gives: composer, separator, PDF, Word.
        boolean needSeparator = false;

        if (FeatureFlags.composerEnabled)
        {
            DocComposerMenuAction action = new DocComposerMenuAction("Doc. Composer");
            JMenuItem item = new JMenuItem(action);

            iList.add(item);
            needSeparator = true;
        }
        if (menuPrefs.isEnabled("Menu/Tools/Doc/Generate HTML Doc"))
        {
            if (needSeparator)
            {
                iList.add(null);
                needSeparator = false;
            }
            iList.add(new JMenuItem(new GenerateHtmlDocAction2()));
        }
        if (menuPrefs.isEnabled("Menu/Tools/Doc/Generate PDF Doc"))
        {
            if (needSeparator)
            {
                iList.add(null);
                needSeparator = false;
            }
            iList.add(new JMenuItem(new GeneratePdfDocAction2()));
        }
        if (menuPrefs.isEnabled("Menu/Tools/Doc/Generate Word Doc"))
        {
            if (needSeparator)
            {
                iList.add(null);
                needSeparator = false;
            }
            iList.add(new JMenuItem(new GenerateWordDocAction2()));
        }
        if (menuPrefs.isEnabled("Menu/Tools/Doc/Report Writer"))
        {
            if (needSeparator)
            {
                iList.add(null);
            }
            iList.add(new JMenuItem(new ReportWriterAction2()));
        }

        Collection<JMenuItem> muiList = new ArrayList<JMenuItem>();

        // null entries in the list stand for separators
        for (JMenuItem item : iList)
        {
            if (item != null)
            {
                muiList.add(item);
                add(item);
            }
            else
            {
                addSeparator();
            }
        }
        items = muiList.toArray(new JMenuItem[muiList.size()]);
    }

    @Override
    public boolean isEnabled()
    {
        int len = (items == null) ? 0 : items.length;

        for (int i = 0; i < len; i++)
        {
            // Copying the action's state keeps every item in step with its action's current
            // availability each time the menu is asked.
            items[i].setEnabled(items[i].getAction().isEnabled());
        }
        return super.isEnabled();
    }
}
