/*
 * Passes the shared model kit's creators to ModelClassRegistrar for registration.
 */
package icons;

public class CreatorInitializer {
  public CreatorInitializer() {
  }

  public static void initCreators() {
    ModelKit mdlkit = ModelKit.getInstance();
    ModelClassRegistrar.initCreators(mdlkit.getCreators());
  }
}
