/*
 * Builds the Format popup group, titled through Messages. Into it goes the alignment submenu and
 * then the distribute submenu, each only when MenuPreferences allows its Edit menu path. When
 * neither path is allowed, the popup is returned with no entries.
 */
package icons;

import com.intellij.openapi.actionSystem.DefaultActionGroup;

/**
 * 格式弹出子菜单
 * 
 */
public class FormatMenuGroup extends ToolGroupBase {

    public FormatMenuGroup() {
        super('O');
    }

    @Override
    protected String getTitle() {
        return Messages.getInstance().get("Format");
    }

    @Override
    protected DefaultActionGroup createGroup(MenuHost host) {
        MenuPreferences prefs = MenuPreferences.getInstance(true);
        DefaultActionGroup group = new DefaultActionGroup();
        group.setPopup(true);
        
        if (prefs.isAllowed("Menu/Edit/Align Shapes")) {
            // The nested group is built through create(host), not createGroup, so it passes
            // through ToolGroupBase's own setup.
            group.add(new AlignmentMenuGroup().create(host));
        }
        
        if (prefs.isAllowed("Menu/Edit/Distribute Shapes")) {
            group.add(new DistributeMenuGroup().create(host));
        }
        
        return group;
    }
}
