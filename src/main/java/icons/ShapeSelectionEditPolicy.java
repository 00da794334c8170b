/*
 * Edit policy for a NamedLeaf. When the shape has a model, the contributor registered for its
 * shape kind adds to the policy, and any exception is logged rather than thrown.
 */
package icons;

/**
 * EditPolicy for shapes.
 */ 
public class ShapeSelectionEditPolicy extends ShapeEditPolicy {

  public ShapeSelectionEditPolicy(NamedLeaf shape){
    super(shape);
    try{
	  ModelElement2 modelElement = shape.getModel();
      if(modelElement != null){
      PolicyContributor contributor
          = ContributorRegistry.getInstance().getContributor(shape.getShapeKind());
		if( contributor != null ){
		        contributor.contribute (this, modelElement, shape.getFigure(),null);
		}
      }
    }
    catch(Exception e){
      ErrorLogger.log(e);
    }
  }//end constructor

  public NamedLeaf getShape(){
    try{
      // Returns null, after logging, if the target is not a NamedLeaf.
      return (NamedLeaf)getTarget();
    }
    catch(Exception e){
      ErrorLogger.log(e);
      return null;
    }
  }
}
