/*
 * Maps shapes to a TextBox figure with no element name. The figure's HTML text is set from the
 * shape's name, or from its text when the name is null.
 */
package icons;

public class TextBoxHandler extends ElementMapping {

    @Override
    protected String getElementName() {
        return null;
    }

    @Override
    protected String getShapeType() {
        return "TextBox";
    }

    @Override
    protected void applyShape(ModelElement shapeElem, ModelRepository repository, DiagramElement3 diagramPart,
                              ComponentState componentState, ModelElement2 element3,
                              LayoutContext layoutContext) {
        super.applyShape(shapeElem, repository, diagramPart, componentState, element3, layoutContext);
        String text = shapeElem.getName();
        if (text == null) {
            text = shapeElem.getText();
        }
        // When both name and text are null, the figure's text is left unchanged.
        if (text != null) {
            ((TextBoxFigure) componentState).setHtmlText(text);
        }
    }
}
