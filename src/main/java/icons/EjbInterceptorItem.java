package icons;

/**
 * Package-private tool item that wraps a new EjbWizardAction for each instance.
 */
class EjbInterceptorItem extends ToolItemBase
{
  public EjbInterceptorItem() {
      super(new EjbWizardAction());
  }
}
