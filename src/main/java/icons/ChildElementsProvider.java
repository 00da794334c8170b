/*
 * Builds the browser tree node for a diagram element from the owner's browser strategy. For a
 * non-compact element it fills that node with one child item per specialization and one per
 * implementation of its model.
 */
package icons;

import java.util.Iterator;
import java.util.Vector;

import javax.swing.tree.TreeNode;

class ChildElementsProvider implements ChildLoader{

    final AppContext4 owner;

    ChildElementsProvider(AppContext4 owner){
        this.owner = owner;
    }

    /**
     * 加载子元素
     */
    public TreeNode loadChildren(DiagramElement3 element){
        // A compact element's node is returned without touching its children; only the non-compact
        // path rebuilds them.
        boolean compact = element.isCompact();

        NodeStrategy strategy = owner.getBrowserStrategies().get(element);
        BrowserNode model = strategy.getNode();

        if (!compact){
            Vector specializations = model.getSpecializations();

            Vector implementations = model.getImplementations();

            // The list is sized for both kinds, with specializations added first: 2
            // specializations and 1 implementation give a NodeList of 3. When the total is 0,
            // setChildren is not called, so the node keeps the children it already had.
            int total = specializations.size() + implementations.size();
            if (total > 0){
                NodeFactory coordinator = NodeFactory.getCurrent();
                NodeList items = new NodeList(total);

                if (specializations.size() > 0){
                    Iterator i = specializations.iterator();
                    while (i.hasNext()){
                        Generalization generalization = (Generalization) i.next();
                        RelationHolder holder = new RelationHolder(generalization, true);
                        items.add(coordinator.createItem(holder));
                    }
                }

                if (implementations.size() > 0){
                    Iterator i = implementations.iterator();
                    while (i.hasNext()){
                        Element2 implementation = (Element2) i.next();
                        RelationHolder holder = new RelationHolder(implementation, true);
                        items.add(coordinator.createItem(holder));
                    }
                }

                model.setChildren(items);
            }
        }

        return model;
    }
}
