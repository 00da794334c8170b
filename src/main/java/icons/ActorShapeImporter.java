/*
 * Maps shapes to the Actor element. After the inherited attributes are applied, ActorSupport
 * copies the name, then the symbol, then the details from the model element onto the element.
 */
package icons;

public class ActorShapeImporter extends BpmnElementMapping {

  @Override
  protected String getElementName() {
    return "Actor";
  }

  @Override
  protected void applyAttributes(ModelElement modelElement, ModelRepository model, DiagramElement3 sheetElement,
      ComponentState state, ModelElement2 element, ShapeOptions instance) {
    super.applyAttributes(modelElement, model, sheetElement, state, element, instance);
    ActorSupport.setActorName(element, modelElement);
    ActorSupport.setActorSymbol(element, modelElement, model);
    ActorSupport.setActorDetails(element, modelElement, model);

  }

}
