/*
 * Sets up edit parts for Extend links with ConditionAwareListener as their listener and a dashed
 * painter; each created part needs a canvas that is an EditController.
 */
package icons;

public class ExtendEditPartFactory extends
                                     BaseEditPartFactory {

  public ExtendEditPartFactory()
  {
    super( "Extend" );
    this.setListenerClass(ConditionAwareListener.class.getName());
    setPainter(new DashedLinePainter());
  }

  @Override
  public Element2 createEditPart(Canvas canvas)

  {
    return new ExtensionPointEditPart((EditController)canvas, this);
  }
}
