/*
 * Worker thread that runs one snapping pass. It applies snaps to its table only while the router
 * still treats it as the active worker. Once applySnaps returns, it reports completion only if it
 * is still active.
 */
package icons;

abstract class SnapTask extends Thread {

  private final ToolContext source;
  private final SnapTable lines;
  final ConnectorRouter manager;

  public SnapTask(ConnectorRouter manager, ToolContext source, SnapTable lines) {
    super();
    this.manager = manager;
    this.source = source;
    this.lines = lines;
  }

  protected final ToolContext getSource() {
    return this.source;
  }

  protected final SnapTable getLines() {
    return this.lines;
  }

  @Override
  public final void run() {
    // The second check stops a worker that was replaced during applySnaps from calling
    // finishWorker.
    if (isActive()) applySnaps(getLines());
    if (isActive()) manager.finishWorker(this);
  }
  
  protected abstract void applySnaps(SnapTable target);

  protected final boolean isActive() {
    return manager.isActiveWorker(this);
  }
}
