/*
 * Toolbar button that creates a new Model element. The parent is the selected tree node's
 * meta-model element, or none when the node's element gives none. The new element is confirmed
 * through ModelLoader. On acceptance it is registered, attached and selected in an expanded tree
 * node; otherwise it is deleted.
 */
package icons;

import java.awt.Component;

import javax.swing.Icon;
import javax.swing.SwingUtilities;

class NewModelButton extends IconButton
{
    final ModelStructurePanel owner;

    NewModelButton(ModelStructurePanel owner, Icon i)
    {
        super(i);
        this.owner = owner;
    }

    @Override
    protected void onClick()
    {
        Object v = owner.tree.getSelectedValue();
        if(v instanceof TreeNode2)
        {
            ModelElement2 parent = null;
            TreeNode2 tn = (TreeNode2)v;
            Object e = tn.getElement();
            if(e instanceof DiagramElement)
            {
                DiagramElement de = (DiagramElement)e;
                parent = de.getMetaModelElement();
            }
            
            // Nothing is created when the parent refuses modification.
            if(parent == null || parent.isAllowModifyForLocked())
            {
                ModelRepository mr = owner.getProvider().getRepository();
                ModelElement2 m3 = mr.createElement("Model", false);
                if(m3 != null)
                {
                    ModelLoader ml = ModelLoader.getInstance();         
                    LoadRequest req = ml.prepare(mr, m3, null, null);
                    Component c = this;
                    c = SwingUtilities.getRoot(c);
                    
                    // The confirmation is parented to the button's root window, and 0 is the
                    // accepting result.
                    int result = ml.confirm(req, c, null, true);
                    
                    if(result == 0)
                    {
                        mr.register(m3);
                        if(parent != null)
                        {
                            parent.addChild(m3);
                        }
                        tn.refresh();
                        if(!tn.isExpanded())
                        {
                            tn.toggle();
                        }
                        owner.tree.selectElement(m3);
                        
                        ProjectBrowserNotifier pn = new ProjectBrowserNotifier(owner.tree);
                        pn.clearOthers();
                    }
                    else
                    {
                        // A rejected model is deleted, since it was created before confirmation.
                        m3.delete(null);
                    }
                }
            }
        }
    }
}
