/*
 * Immutable holder of one JsonObject; getData returns that same object, not a copy.
 */
package icons;

/**
 * Something attached to a view of a model view tree and shown with it (see
 * ViewNode2.addAttachment): its JSON data.
 */
class ViewAttachment
{
  private final JsonObject data;

  public ViewAttachment(JsonObject data)
  {
    this.data = data;
  }

  public JsonObject getData()
  {
    return this.data;
  }
}
