package icons;

/**
 * Helpers that announce model changes.
 */
public class ModelChangeNotifier {

  /**
   * Announces a change of the given item.
   * @param elem
   */
  public static void notifyChanged(ModelItem elem) {
    // Both overloads fire the typed event before posting, so event listeners always see the change
    // first.
    ModelItemEvents.getInstance().fireChanged(elem);
    ChangePoster.post(elem);
  }

  /**
   * Announces a change of the given entity.
   * @param elem
   */
  public static void notifyChanged(ModelEntity elem) {
    ModelEntityEvents.getInstance().fireChanged(elem);
    ChangePoster.post(elem);
  }
}
