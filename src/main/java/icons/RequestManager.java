/*
 * Acts as one shared front for service requests: each load, query or upload method wraps its
 * arguments in a ServiceCall task and submits it with the caller's Callback to a single
 * TaskExecutor, which isWorkerThread compares against the current thread. Item arrays also go into
 * a key-to-CacheEntry map stamped with the fetch time, filled both by the synchronous getItems and
 * by FetchItemsTask through putInCache. All other task results reach callers only through their
 * callbacks.
 */
package icons;

import java.awt.Component;
import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class RequestManager
{

  /**
   * Created lazily by the first getInstance call; until then isWorkerThread reports false.
   */
  private static RequestManager instance = null;
  ServerSession service;
  private TaskExecutor executor = new TaskExecutor();
  private Map cache = new HashMap();

  /**
   * Synchronized so two first calls cannot create two managers; each call also replaces the
   * session for every holder, e.g. getInstance(a) then getInstance(b) leaves both callers using b.
   */
  public static synchronized RequestManager getInstance(ServerSession service)
  {
    if (instance == null) {
      instance = new RequestManager();
    }
    instance.service = service;
    return instance;
  }

  public static boolean isWorkerThread()
  {
    if (instance != null) {
      return Thread.currentThread() == instance.executor;
    }
    return false;
  }

  private RequestManager()
  {
  }

  /**
   * Wraps the value with the current time, replacing any earlier entry for an equal key, and
   * returns the value unchanged so callers can return it directly; a null value is still stored as
   * an entry.
   */
  private Object cacheResult(Object key, Object value)
  {
    cache.put(key, new CacheEntry(System.currentTimeMillis(), value));
    return value;
  }

  /**
   * Fetches on the caller's own thread and refreshes the cache entry for the key before returning
   * the items.
   */
  public Item[] getItems(ItemKey key)
  {
    return (Item[]) cacheResult(key, service.getItems(key));
  }

  /**
   * With a null callback nothing is fetched and only the cached entry, or null for a key never
   * cached, is returned. Otherwise the fetch is submitted first and the lookup follows, so whether
   * the returned entry holds the new result depends on whether the fetch has already finished.
   */
  public CacheEntry loadItem(ItemKey key, Callback callback)
  {
    if (callback != null) {
      executor.submit(new FetchItemsTask(this, key), callback);
    }
    return (CacheEntry) cache.get(key);
  }

  public void loadProjects(TaskService service, Callback callback)
  {
    executor.submit(new InitServiceTask(this, service), callback);
  }

  public void loadUser(PostmaniaService service, Callback callback)
  {
    executor.submit(new ListNotificationsTask(this, service), callback);
  }

  public void loadUserItem(PostmaniaService service, int param, Callback callback)
  {
    executor
        .submit(new NotificationsTask(this, service, param), callback);
  }

  public void loadUserSummary(PostmaniaService service, Callback callback)
  {
    executor.submit(new InitPostmaniaTask(this, service), callback);
  }

  public void loadUserByTime(PostmaniaService service, Long param, Callback callback)
  {
    executor
        .submit(new ShowTopicsTask(this, service, param), callback);
  }

  public void loadTopicAt(PostmaniaService service, int param1, Long param2,
      Callback callback)
  {
    executor.submit(
        new OpenTopicTask(this, service, param1, param2), callback);
  }

  public void loadTopicFiltered(PostmaniaService service, String param1,
      String param2, boolean param3, Long param4, Callback callback)
  {
    executor.submit(
        new TopicFilteredTask(this, service, param1, param2, param3, param4),
        callback);
  }

  public void loadByName(PostmaniaService service, String param, Callback callback)
  {
    executor.submit(new ByNameTask(this, service, param), callback);
  }

  public void loadUserDetails(PostmaniaService service, Callback callback)
  {
    executor.submit(
        new SelectDiagramElementTask(this, service), callback);
  }

  public void createTask(TaskService service, String param1, String param2,
      String param3, int param4, Callback callback)
  {
    executor.submit(new StringQueryTask(this, service, param1, param2,
        param3, param4), callback);
  }

  public void queryTask(TaskService service, int param1, String param2,
      Callback callback)
  {
    executor.submit(new IndexedQueryTask(this, service, param1, param2),
        callback);
  }

  public void removeTask(TaskService service, int param1, String param2,
      Callback callback)
  {
    executor.submit(new IndexedRemoveTask(this, service, param1, param2),
        callback);
  }

  public void queryTasksDetailed(TaskService service, String param1,
      String[] param2, String param3, String param4, String param5,
      String param6, int param7, int param8, int[] param9, int param10,
      Callback callback)
  {
    executor.submit(new ComplexQueryTask(this, service, param1, param2,
        param3, param4, param5, param6, param7, param8, param9, param10),
        callback);
  }

  public void initTaskManager(TaskManagerService service, String param,
      Callback callback)
  {
    executor.submit(new InitTaskManagerTask(this, service, param), callback);
  }

  public void uploadFile(TaskManagerService service, File file,
      String param1, Component parent, String param3,
      UploadProgress param4, Callback callback)
  {
    // without a given file, let the user pick one
    final boolean showFileChooser = (file == null);
    if (showFileChooser)
    {
      File selection = FileChooser.open(parent, FrameEvent.getInstance()
          .getFrame(), 0, null, 0, Messages
          .getInstance().get("Upload file"));
      // Cancelling the chooser gives null: the method returns without submitting anything, so the
      // callback is never called.
      if (selection == null)
      {
        return;
      }
      file = selection;
      // The chosen file's name replaces param1 only on this path; a caller-supplied file keeps the
      // caller's param1.
      param1 = file.getName();
    }
    executor.submit(new UploadFileTask(this, service, param3, param4,
        parent, file, param1), callback);
  }

  public void loadByKey(PostmaniaService service, String param, Callback callback)
  {
    executor.submit(new ListUsersTask(this, service, param), callback);
  }

  public void loadByIndex(PostmaniaService service, int param, Callback callback)
  {
    executor.submit(new ShowNotificationDetailTask(this, service, param),
        callback);
  }

  public void unregister(final PostmaniaService service, Callback callback)
  {
    // An anonymous ServiceCall takes the place of a named task here: call invokes
    // service.unregister and callBoxed returns the same value.
    executor.submit(new ServiceCall()
    {
      public Object call() throws Throwable
      {
        return service.unregister();
      }

      public Object callBoxed() throws Throwable
      {
        return call();
      }
    }, callback);
  }

  public void loadStatus(PostmaniaService service, Callback callback)
  {
    executor.submit(new StatusTask(this, service), callback);
  }

  public void loadResult(PostmaniaService service, Callback callback)
  {
    executor.submit(new GetResultTask(this, service), callback);
  }

  // lets the task classes store their results in the cache
  static Object putInCache(RequestManager manager, Object key, Object value)
  {
    // Goes through the private cacheResult, so item arrays get the same timestamped CacheEntry
    // whether fetched through getItems or FetchItemsTask.
    return manager.cacheResult(key, value);
  }

}
