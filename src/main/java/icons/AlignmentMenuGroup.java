/*
 * Builds the Alignment popup submenu, titled through Messages with the "Alignment" key and given
 * the alignment dialog icon. Its entries fall into four sections split by three separators: the
 * four align items, the two justify items, the two same-size items, and the alignment dialog item.
 */
package icons;

import com.intellij.openapi.actionSystem.DefaultActionGroup;
import com.intellij.openapi.actionSystem.Separator;

public class AlignmentMenuGroup extends ToolGroupBase {
    
    public AlignmentMenuGroup() {
        super('A');
    }

    @Override
    protected String getTitle() {
        return Messages.getInstance().get("Alignment");
    }

    @Override
    protected DefaultActionGroup createGroup(MenuHost host) {
        // Each createGroup call constructs fresh item instances, so groups built by separate calls
        // share no item objects.
        DefaultActionGroup group = new DefaultActionGroup();
        group.setPopup(true);

        //alignment icon
        group.getTemplatePresentation().setIcon(IconLoader.getIcon("icons/VPUML/toolbar/AlignmentDialog.png"));

        group.add(new AlignTopItem());
        group.add(new AlignBottomItem());
        group.add(new AlignLeftItem());
        group.add(new AlignRightItem());

        group.add(Separator.getInstance());
        group.add(new JustifyHorizontalItem());
        group.add(new JustifyVerticalItem());
        group.add(Separator.getInstance());
        group.add(new SameWidthItem());
        group.add(new SameHeightItem());
        
        group.add(Separator.getInstance());
        group.add(new AlignmentDialogItem());
        return group;
    }

}
