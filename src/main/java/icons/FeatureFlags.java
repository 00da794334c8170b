package icons;

/**
 * Both checks ask the AppContext singleton on each call; results are not cached.
 */
final class FeatureFlags implements FeatureGate {
   public boolean isLicensed() {
      return AppContext.getInstance().checkLicensed();
   }

   public boolean isConnected() {
      return AppContext.getInstance().checkConnected();
   }
}
