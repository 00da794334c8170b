/*
 * Maps note shapes. When the target element is already a NoteElement, only its text is set;
 * otherwise the BPMN base mapping runs.
 */
package icons;

public class NoteHandler extends BpmnElementMapping {

    @Override
    protected void applyShape(ModelElement shapeElem, ModelRepository repository, DiagramElement3 diagramPart,
                              ComponentState componentState, ModelElement2 element, LayoutContext layoutContext) {
        if (element instanceof NoteElement) {
            String actor = shapeElem.getText();
            // Null text leaves the note unchanged, and the base mapping is still skipped.
            if (actor != null) {
                ((NoteElement) element).setText(actor);
            }
        } else {
            super.applyShape(shapeElem, repository, diagramPart, componentState, element, layoutContext);
        }
    }

    @Override
    protected String getElementName() {
        return "NOTE";
    }

    @Override
    protected TypeMapping createDiagramPart(ModelElement diagramElem, String shapeType) {
        // ArchiMate diagrams map notes to constraints
        if ("ArchiMateDiagram".equals(shapeType)) {
            return new TypeMapping("ArchiMateConstraint", "ArchiMateConstraint");
        }
        // Any other shape type, including null, uses the base type mapping.
        return super.createDiagramPart(diagramElem, shapeType);
    }
}
