package icons;

/**
 * An instance is passed with each task to TaskExecutor.submit in RequestManager.
 */
public abstract interface Callback
{
  public abstract void onResult(Object result);
  
  public abstract void onError(Throwable error);

  /** Delivers a call that carries no result (e.g. a pending step run by a waiting command). */
  public default void invoke()
  {
    onResult(null);
  }
}
