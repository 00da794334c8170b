/*
 * Re-matches the field's text to a child object after text is removed.
 */
package icons;

class RefreshTask2 implements Runnable
{
  final DocumentHandler handler;

  RefreshTask2(DocumentHandler handler)
  {
    this.handler = handler;
  }

  public void run()
  {
    handler.field.selectByText();
  }
}
