/*
 * Label shape with a fixed size and its own style: it refuses all resizing, shows no properties,
 * ignores the default style and holds a plain label string. getResizeFlags widens the inherited
 * flags for children that belong to this shape's model element.
 */
package icons;

public class LabeledShape extends LabeledShapeBase {

    @Override
    public boolean isResizeHandleEnabled(int direction) {
      return direction != 3 && super.isResizeHandleEnabled(direction);
    }

    @Override
    public int getResizeFlags(ClassFigure shape) {
      // When the base gives 0, a NestedElement child gets flag 1, and so does a NamespaceElement
      // owned by this shape's own model element, with false passed to isOwnedBy.
      int flag = super.getResizeFlags(shape);
        if (flag == 0) {
            ModelElement2 modelElement = shape.getModelElement();
            if (modelElement instanceof NestedElement) {
                flag = 1;
            } else if (modelElement instanceof NamespaceElement) {
                if (((NamespaceElement) modelElement).isOwnedBy((NamespaceElement) getModelElement(), false)) {
                    flag = 1;
                }
            }
        }
        return flag;
    }

    @Override
    public ShapeStyle createStyle() {
        ShapeStyle style = new ShapeStyle(null);
        style.setScale(100);
        return style;
    }

    @Override
    public boolean canResize(int direction) {
        return false;
    }

    @Override
    protected boolean usesDefaultStyle() {
        return false;
    }

    @Override
    public boolean isPropertyVisible(String propertyName) {
        return false;
    }

    private String label = null;

      public String getLabel() {
          return label;
      }

      public void setLabel(String label) {
          this.label = label;
      }

      @Override
      public boolean isAutoResizable() {
          return false;
      }
}
