/*
 * Turns an ItemNode into a ReportTreeNode on the context's model list, with text chosen by the
 * node's value. A diagram gives its nickname, and a model element gives its described type and
 * name. A string is used only when the node's type is a DiagramListSpec, and it is wrapped. Hidden
 * nodes, ExcludedType values and any other value add nothing.
 */
package icons;

import com.vp.plugin.diagram.IDiagramUIModel;
import com.vp.plugin.model.IModelElement;

public class ModelValueHandler implements ModelExportHandler {

    public void handleModel(ContentItem source,
                            ModelNode target,
                            ModelSink sink,
                            ModelContext context) {

        ItemNode node = (ItemNode) source;
        if (node.isHidden()) return;
        Object object = node.getValue();
        ItemType type = node.getType();
        boolean accepted = false;
        String text = "";

        if (object instanceof IDiagramUIModel) {
            accepted = true;
            IDiagramUIModel model = (IDiagramUIModel) object;
            text = model.getNickname();
        } else if (object instanceof IModelElement) {
            accepted = true;
            IModelElement element = (IModelElement) object;
            String kind = DiagramUtil.describeType(element.getModelType());
            // For example, if describeType returns "Class" and nameOf returns "Order", the text is
            // "Class - Order".
            text = kind + " - " + DiagramUtil.nameOf(element);
        } else if (object instanceof ExcludedType) {
            accepted = false;
        } else if (object instanceof String) {
            // strings are only rendered for a list type
            if (type instanceof DiagramListSpec) {
                accepted = true;
                String value = (String) object;
                text = DiagramUtil.wrapText(value);
            }
        }
        // if we got something to render
        if (accepted) {
            String subtitle = node.getSubtitle();
            ReportTreeNode treeNode = new ReportTreeNode(text, subtitle);
            treeNode.setSource(node);
            // The tree node goes onto the context's model list rather than the sink argument, and
            // it keeps the ItemNode as its source.
            context.getModelList().add(treeNode);
        }
    }
}
