/*
 * Rebuilds entity-bean primary-key links on a canvas from the ids stored in each element's
 * ejbCodeDetail. The first loop indexes, by id, every class model element shown as a Class node,
 * together with its attributes. The second loop sets each class's master from
 * entityBeanPKMasterClassId. The third links each attribute to the one named by
 * entityBeanPKRefAttributeId.
 */
package icons;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

public class EntityBeanPrimaryKeyResolver {
    public void resolveLinks(DiagramCanvas canvas) {
        Hashtable classes = new Hashtable(20);
        Hashtable atts = new Hashtable(40);
        // Only classes drawn on this canvas are indexed. An id that points elsewhere makes the
        // lookup return null, and that null is passed on.
        Vector nodes = canvas.getElementsOfType("Class");
        Iterator i = nodes.iterator();
        ClassColumn e;
        while (i.hasNext()) {
            e = (ClassColumn) i.next();
            ModelElement2 me = e.getModelElement();
            if (me != null) {
                // Keying by id means a model element drawn more than once is handled once.
                classes.put(me.getId(), me);
                Iterator ai = me.childIterator("Attribute");
                if (ai != null) {
                    while (ai.hasNext()) {
                        ModelElement2 me2 = (ModelElement2) ai.next();
                        atts.put(me2.getId(), me2);
                    }
                }
            }
        }
        // Indexing finishes before any linking, so a class can refer to a master that comes later
        // in the node list.
        Iterator classIt = classes.values().iterator();
        while (classIt.hasNext()) {
            ModelElement2 me = (ModelElement2) classIt.next();
            ModelElement2 codeDetail = me.getModelPropertyAsCompositeMetaModelElement("ejbCodeDetail");
            if (codeDetail != null) {
                String linkMasterId = codeDetail.getModelPropertyAsString("entityBeanPKMasterClassId");
                if (linkMasterId != null) {
                    ModelElement2 master = (ModelElement2) classes.get(linkMasterId);
                    ((AttributeKey) me).setMaster(master, true);
                }
            }
        }
        Iterator attIt = atts.values().iterator();
        while (attIt.hasNext()) {
            ModelElement2 me = (ModelElement2) attIt.next();
            ModelElement2 codeDetail = me.getModelPropertyAsCompositeMetaModelElement("ejbCodeDetail");
            if (codeDetail != null) {
                String linkRefId = codeDetail.getModelPropertyAsString("entityBeanPKRefAttributeId");
                if (linkRefId != null) {
                    ModelElement2 refAtt = (ModelElement2) atts.get(linkRefId);
                    ((AttributeElement) me).linkAttribute(refAtt, false, false);
                }
            }
        }
    }
}
