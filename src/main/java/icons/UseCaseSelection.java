package icons;

import java.util.Collection;

/**
 * Use case selection model.
 */
class UseCaseSelection {

  /** Use cases selected. */
  public final Collection useCases;

  /**
   * Stored as given. refresh tolerates null and tests membership with contains.
   */
  public UseCaseSelection(Collection use) {
    this.useCases = use;
  }
}
