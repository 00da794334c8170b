/*
 * Constant label texts for a flow of events, by name and by index.
 */
package icons;

public class FlowOfEventLabels {
  public static final String NAME_LABEL = "Flow of Event (Name)";
  public static final String INDEX_LABEL = "Flow of Event (Index)";
}
