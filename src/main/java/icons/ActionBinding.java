package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComponent;

import org.pushingpixels.flamingo.api.common.JCommandButton;
import org.pushingpixels.flamingo.api.common.JCommandMenuButton;
import org.pushingpixels.flamingo.api.common.RichTooltip;

/**
 * Command button listener that derives much of is status--contents, presence of tooltip and sensitivity--from
 * an action.
 * <p/>
 * We let the action decide whether it is sensitive.  The tooltip title is taken from the button's own tooltip.
 */
class ActionBinding implements ActionListener, Detachable, Refreshable {
  /**
   * Primary action we delegate to.
   */
	private ActionHandler2 action;
  /**
   * Action to reason on enablement status, which may differ from the primary action.
   */
	private final ActionHandler2 enabledSource;
  /**
   * Not {@code null} if there is a tooltip.  Then the string is the title.
   */
  private final String tooltipTitle;
  /**
   * The target, may need to flush changes out to.
   */
	private final JComponent target;
  /**
   * Optional switchable button to reconfigure if needed.
   */
	private final SwitchableButton listener;

	/**
	 * Creates a new {@code ActionBinding}.
	 *
	 * @param action the action
	 * @param target target the button itself, for tooltips/contents
	 * @param enabled ID of action to reason on sensitivity, or {@code null} if not needed
	 * @param context the project context 
	 */
  public ActionBinding( ActionHandler2 action, JComponent target, String enabled, ProjectContext2 context,
      SwitchableButton listener) {
    this.action = action;
    this.target = target;
    this.listener = listener;
    // A null enabled ID means both enablement and tooltip text come from the primary action
    // itself.
    if ( enabled != null) {
      enabledSource = context.getAction( enabled);
    }
    else {
      enabledSource = this.action;
    }
    // The tooltip title is read once, here. Only JCommandButton targets that have a tooltip get
    // their tooltips refreshed.
    if ( this.target instanceof JCommandButton) {
      RichTooltip tooltip = RibbonTooltips.getActionRichTooltip( (JCommandButton) this.target);
      tooltipTitle = tooltip != null ? tooltip.getTitle() : null;
    }
    else {
      tooltipTitle = null;
    }
    // Register 
    enabledSource.addObserver( this);
    // Applies enablement and tooltip immediately, rather than waiting for the first change
    // notification.
    refresh();
  }

  /** {@inheritDoc} */
  public void actionPerformed( ActionEvent e) {
    // Execution is gated on the primary action, while the target's enablement follows
    // enabledSource. The two can differ.
    if ( action.isEnabled()) {
      // Take action
      action.execute();
      // Reconfigure the switchable button if asked
      if ( listener != null) {
        // This binding becomes the switchable button's listener, so its next click repeats this
        // action. A menu item target also lends its icon and text.
        listener.setListener( ActionBinding.this);
        if ( target instanceof JCommandMenuButton) {
          JCommandMenuButton item = (JCommandMenuButton) target;
          listener.setIcon( item.getIcon());
          listener.setText( item.getText());
        }
      }
    }
  }

  /** {@inheritDoc} */
  public void refresh() {
    target.setEnabled( enabledSource.isEnabled());
    // The cast holds because tooltipTitle is non-null only for JCommandButton targets.
    if ( tooltipTitle != null) {
      String tooltip = enabledSource.getTooltip();
      // Null tooltip text becomes an empty string, and the title is kept either way.
      if ( tooltip != null) {
        ( (JCommandButton) target).setActionRichTooltip( new RichTooltip( tooltipTitle, tooltip));
      }
      else {
        ( (JCommandButton) target).setActionRichTooltip( new RichTooltip( tooltipTitle, ""));
      }
    }
  }

  /**
   * Stops observing the intermediate enablement-check action.
   */
  public void detach() {
    enabledSource.removeObserver( ActionBinding.this);
  }
}
