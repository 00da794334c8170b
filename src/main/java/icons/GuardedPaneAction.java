package icons;

/**
 * A ReverseDatabaseMenuAction whose availability depends only on the EJB edition flag.
 */
public class GuardedPaneAction extends ReverseDatabaseMenuAction {


  @Override
  protected boolean isAvailable4() {
    return EditionFlags.ejbEnabled;
  }
}
