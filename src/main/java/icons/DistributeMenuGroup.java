/*
 * Builds the Distribute Shapes popup submenu, titled through Messages and given the distribute
 * dialog icon. Its entries fall into four sections split by three separators: horizontal and
 * vertical spacing, then left edges, horizontal centers and right edges, then top edges, vertical
 * centers and bottom edges, and finally the distribute shapes dialog item.
 */
package icons;

import com.intellij.openapi.actionSystem.DefaultActionGroup;
import com.intellij.openapi.actionSystem.Separator;

public class DistributeMenuGroup extends ToolGroupBase {

    public DistributeMenuGroup() {
        super('D');
    }

    @Override
    protected String getTitle() {
        return Messages.getInstance().get("Distribute Shapes");
    }

    @Override
    protected DefaultActionGroup createGroup(MenuHost host) {
        // Each call builds new item objects, so two groups created from this class never share
        // entries.
        DefaultActionGroup group = new DefaultActionGroup();
        group.setPopup(true);

        //distribute icon
        group.getTemplatePresentation().setIcon(IconLoader.getIcon("icons/VPUML/toolbar/DistributeShapeDialog.png"));

        group.add(new DistributeHorizontalSpaceItem());
        group.add(new DistributeVerticalSpaceItem());

        // The middle sections hold three entries each, horizontal anchors first and vertical
        // anchors second.
        group.add(Separator.getInstance());
        group.add(new DistributeLeftEdgesItem());
        group.add(new DistributeHorizontalCenterItem());
        group.add(new DistributeRightEdgesItem());

        group.add(Separator.getInstance());
        group.add(new DistributeTopEdgesItem());
        group.add(new DistributeVerticalCenterItem());
        group.add(new DistributeBottomEdgesItem());
        
        group.add(Separator.getInstance());
        group.add(new DistributeShapesItem());
        return group;
    }
}
