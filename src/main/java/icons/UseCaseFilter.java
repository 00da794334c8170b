package icons;

/**
 * Defines a Use Case filter that controls how the use case panel is refreshed.
 */
public class UseCaseFilter {

  /**
   * Identifies the use cases to select after the refresh.
   */
  private UseCase[] useCases;

  /**
   * By default the list is read from the diagram and the current selection is kept.
   */
  public UseCaseFilter() {}

  public void setUseCases(UseCase[] useCases) {
    this.useCases = useCases;
  }

  /**
   * Null or empty means the previous selection is restored instead.
   */
  public UseCase[] getUseCases() {
    return useCases;
  }

  /**
   * Indicates that the list is rebuilt from its current items instead of
   * being read from the diagram.
   */
  private boolean forceReload = false;

  public void setForceReload(boolean forceReload) {
    this.forceReload = forceReload;
  }

  public boolean isForceReload() {
    return forceReload;
  }
}
