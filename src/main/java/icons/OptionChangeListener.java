/*
 * Persists toolbar option changes by property name. Each handled property goes either to the
 * global application settings when the toolbar is docked, or to the diagram's own options entry
 * otherwise. Category and scroll values always go to the layout profile for the current diagram
 * name. Unknown names are ignored, and nothing is written while updatingState is true.
 */
package icons;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

class OptionChangeListener implements PropertyChangeListener
{
    final DiagramToolBar owner;
    
    OptionChangeListener(DiagramToolBar owner)
    {
        this.owner = owner;
    }

    public void propertyChange(PropertyChangeEvent e)
    {
        if (!owner.updatingState)
        {
            final String propertyName = e.getPropertyName();

            if ("PROP_SHOW_NAME".equals(propertyName))
            {
                // When docked, showing and hiding the name use separate setters, both given the
                // current name option.
                if (owner.isDocked())
                {
                    if (owner.isNameShown())
                    {
                        AppContext2.getInstance().getSettings().setShowName(owner.getNameOption());
                    }
                    else
                    {
                        AppContext2.getInstance().getSettings().setHideName(owner.getNameOption());
                    }
                }
                else
                {
                    owner.controller.getSettings().getOptionsEntry(true).setShowName(owner.getNameOption());
                }
            }
            else if ("PROP_GLOBAL_OPTION".equals(propertyName))
            {
                // The global option flag is set to whether the toolbar is docked.
                owner.controller.getSettings().setGlobalOption(owner.isDocked());
            }
            else if ("PROP_EXPAND_GROUP".equals(propertyName))
            {
                if (owner.isDocked())
                {
                    AppContext2.getInstance().getSettings().setExpandGroup(owner.getExpandedGroup());
                }
                else
                {
                    owner.controller.getSettings().getOptionsEntry(true).setExpandGroup(owner.getExpandedGroup());
                }
            }
            else if ("PROP_EXPAND_TOOL".equals(propertyName))
            {
                if (owner.isDocked())
                {
                    // When docked, the expanded tool is saved only while tool expansion is
                    // enabled; when undocked it is always saved.
                    if (owner.isExpandToolEnabled())
                    {
                        AppContext2.getInstance().getSettings().setExpandTool(owner.getExpandedTool());
                    }
                }
                else
                {
                    owner.controller.getSettings().getOptionsEntry(true).setExpandTool(owner.getExpandedTool());
                }
            }
            else if ("PROP_EXPAND_CATEGORY_IDS".equals(propertyName))
            {
                // These lookups use getLayout's result without a null check, so they rely on
                // loadDiagramState having made a profile for diagramName.
                AppContext2.getInstance().getSettings().getLayout(owner.diagramName).setExpandCategories(owner.getExpandCategories());
            }
            else if ("PROP_SHOW_CATEGORY_IDS".equals(propertyName))
            {
                // Shown categories are not saved while the toolbar is in its expanded state.
                if( !owner.isExpandedState() )
                {
                    AppContext2.getInstance().getSettings().getLayout(owner.diagramName).setShowCategories(owner.getShowCategories());
                }
            }
            else if ("PROP_SCROLL_VALUE".equals(propertyName))
            {
                AppContext2.getInstance().getSettings().getLayout(owner.diagramName).setScrollValue(owner.getScrollValue());
            }
        }
    }
}
