/*
 * Fetches the items for one key from the manager's ServerSession and stores them, timestamped, in
 * the manager's cache before returning them; RequestManager.loadItem submits it.
 */
package icons;

class FetchItemsTask
  implements ServiceCall
{

  final ItemKey key;
  final RequestManager manager;

  FetchItemsTask(RequestManager manager, ItemKey itemKey)
  {
    this.manager = manager;
    key = itemKey;
  }

  public Item[] call()
  {
    return 
      (Item[])RequestManager.putInCache(manager, key, manager.service.getItems(key));
  }

  public Object callBoxed()
    throws Throwable
  {
    return call();
  }
}
