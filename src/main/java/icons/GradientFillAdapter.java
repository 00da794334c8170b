/*
 * Forwards pushState and pullState unchanged to ItemSync, adding no behaviour of its own.
 */
package icons;

class GradientFillAdapter extends ItemSync
{
  @Override
  public void pushState(final Object target, final Object model)
  {
    super.pushState(target, model);
  }

  @Override
  public void pullState(final Object target, final Object model)
  {
    super.pullState(target, model);
  }

}
