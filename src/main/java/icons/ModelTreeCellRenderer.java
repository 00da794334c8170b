/*
 * Draws model tree nodes with an icon chosen from the node's element and a label whose newlines
 * are replaced by the tree's line-break mark.
 */
package icons;

import java.awt.Component;

import javax.swing.ImageIcon;
import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellRenderer;

class ModelTreeCellRenderer extends DefaultTreeCellRenderer {
  final ModelTree tree;

  ModelTreeCellRenderer(ModelTree aTree) {
    super();
    tree = aTree;
  }

  public Component getTreeCellRendererComponent(JTree tree, Object value, boolean sel,//selected
      boolean expanded, boolean leaf, int row, boolean hasFocus) {
    ImageIcon img = null;
    if (value instanceof TreeNodeWrapper) {
      TreeElement te = ((TreeNodeWrapper)value).getTreeElement();
      // Type 'b' nodes take their icon from the "Type" property; other nodes try the component
      // state, then the model element, then the element type's prefix, and stop at the first icon
      // that is not null.
      if (te.getNodeType() == 'b') {
        String teSysType = te.getProperty("Type");
        if (teSysType != null) {
          img = DiagramNames2.getInstance().getIcon(teSysType);
        }
      } else {
        ComponentState cs = te.getComponentState();
        if (cs != null)
          img = BpmnIconFactory.getInstance().getModelIcon(cs);
        if (img == null) {
          ModelElement2 me = te.getModelElement();
          if (me != null) {
            img = BpmnIconFactory.getInstance().getDiagramElementIcon((DiagramElement)me);
          } else {
            String prefix = TypePrefixes.getPrefix(te.getElementType());
            if (prefix != null) {
              img = BpmnIconFactory.getInstance().getTypeIcon(prefix);
            }
          }
        }
      }
    }
    if (value != null) {
      String sv = value.toString();
      if (sv != null)
        // line breaks are shown as a visible mark
        value = sv.replace('\n', ModelTree.LINE_BREAK_MARK);
    }
    Component result = super.getTreeCellRendererComponent(tree, value, sel, expanded, leaf, row,
        hasFocus);
    // The icon is set after the superclass call because that call assigns its default leaf or
    // folder icon; a null img leaves the node without an icon.
    setIcon(img);
    return result;
  }
}
