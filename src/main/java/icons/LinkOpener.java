package icons;

public interface LinkOpener {
  /**
   * A true result routes the link to openUrl instead of BrowserLauncher.
   */
  public boolean isUrl(String s);
  
  /**
   * Return false on failure to show an error message.
   */
  public boolean openUrl(String s);
}
