/*
 * Re-matches the field's text to a child object after text is inserted.
 */
package icons;

class RefreshTask22 implements Runnable
{
  final DocumentHandler handler;

  RefreshTask22(DocumentHandler handler)
  {
    this.handler = handler;
  }

  public void run()
  {
    handler.field.selectByText();
  }
}
