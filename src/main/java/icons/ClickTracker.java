package icons;

/**
 * The click state shared by the check items of one tag menu (see ClickState).
 */
public class ClickTracker extends ClickState {
}
