/*
 * Writes an interruptible activity region as an interruptibleActivityRegion element, and writes
 * each child model element returned by the context under a children container.
 */
package icons;

public class InterruptibleRegionWriter extends ElementWriter
  implements ActivityModelTypes, DiagramAware {

    @Override
    protected XmlElement writeElement(ModelElement2 modelElement, XmlElement parentElement, WriterContext context) {

        XmlElement name2 = parentElement.addElement("interruptibleActivityRegion");  //NOI18N
        name2.setAttribute("xmi.id", context.getXmiId(modelElement));  //NOI18N

        WriterUtil.writeCommonProperties(modelElement, name2);

        // write the children
        ModelElement2[] children = context.getChildren(modelElement);

        if (children != null) {
            int size = children.length;
            // The children container is added only when the context returns at least one child; a
            // null array adds nothing.
            if (size > 0) {
                XmlElement name3 = name2.addElement("children");
                for (int i = 0; i < size; i++) {
                    super.writeChild(children[i], name3, context);
                }
            }
        }

        return name2;
    }
}
