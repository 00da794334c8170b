/*
 * Gives check box menu items a themed look, a 12-pixel check icon, a two-tone background, and a
 * click rule that keeps the menu open. installUI applies the theme's font, border, selection
 * colors and check icon. A click whose pointer lies left of the check column edge computed by
 * computeCheckX toggles the item through menuItem.doClick(0) alone, while other clicks take the
 * basic path through the selection manager. The ClickState object is shared state: once any
 * check-area click marks it, every later click through a UI holding that same object also toggles
 * without that path, since ClickState has no way to clear the flag.
 */
package icons;

import com.jidesoft.plaf.UIDefaultsLookup;
import com.jidesoft.plaf.basic.ThemePainter;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.MouseInfo;
import java.awt.Point;
import java.awt.PointerInfo;
import java.awt.Rectangle;

import javax.swing.ButtonModel;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.MenuSelectionManager;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicCheckBoxMenuItemUI;

/**
 * Check box menu item UI with its own check icon. A click on the check area toggles the item
 * without closing the menu.
 */
public class CheckBoxMenuItemUi extends BasicCheckBoxMenuItemUI {
  /**
   * Passed in by the creator, so several items can share one flag; it is read in doClick and set
   * after each direct toggle.
   */
  private final ClickState clickState;
  private final MenuTheme theme;
  private ThemePainter painter;

  public CheckBoxMenuItemUi(ClickState clickState) {
    // The lookup may yield null; paintThemedBackground then returns false for armed items and the
    // basic background is painted instead.
    this.painter = (ThemePainter)UIDefaultsLookup.get("Theme.painter");
    this.clickState = clickState;
    this.theme = new MenuTheme(ThemeKind.CheckBoxMenuItem);
  }

  public MenuTheme getTheme() {
    return this.theme;
  }

  public void setComponentUi(ComponentUI ui) {
    this.theme.setComponentUi(ui);
  }

  @Override
  public void installUI(JComponent component) {
    super.installUI(component);
    component.setFont(component.getFont().deriveFont(this.theme.getFontSize()));
    // Non-opaque so ComponentUI.update does not fill the whole bounds before paintBackground draws
    // its own gutter and content areas.
    component.setOpaque(false);
    component.setBorder(this.theme.getBorder());
    component.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
    if(component instanceof JMenuItem) {
      ((JMenuItem)component).setIconTextGap(8);
    }

    // These protected BasicMenuItemUI fields drive the basic text painting for armed items, so the
    // theme's colors replace the defaults installed by super.installUI.
    this.selectionBackground = this.theme.getSelectionBackground();
    this.selectionForeground = this.theme.getSelectionForeground();
    // Must follow super.installUI, which installs the default check icon from UI defaults and
    // would otherwise replace this one.
    this.checkIcon = new CheckIcon(this);
  }

  /**
   * BasicMenuItemUI.doClick clears the manager's selected path after clicking, which closes the
   * menu; calling menuItem.doClick(0) directly toggles the model and fires the action without that
   * step.
   */
  @Override
  protected void doClick(MenuSelectionManager manager) {
    // getPointerInfo returns null when no mouse is present; the pointer test is then skipped and
    // only the shared flag decides.
    PointerInfo pointerInfo = MouseInfo.getPointerInfo();
    if(pointerInfo != null) {
      Point location = pointerInfo.getLocation();
      // Turns the screen position into item coordinates so it can be compared with the check
      // column edge.
      SwingUtilities.convertPointFromScreen(location, this.menuItem);
      if(this.isInCheckArea(location)) {
        this.menuItem.doClick(0);
        this.clickState.markClicked();
        return;
      }
    }

    if(this.clickState.isClicked()) {
      this.menuItem.doClick(0);
      this.clickState.markClicked();
    } else {
      super.doClick(manager);
    }

  }

  /**
   * Gives the x position, measured from the left inset, where the check column ends: offset plus
   * check width plus gap. The offset defaults to the gap unless UI defaults hold an Integer under
   * prefix + ".checkIconOffset". Example: gap 8, no offset, 12-pixel icon, no wider client
   * property gives 8 + 12 + 8 = 28.
   */
  public static int computeCheckX(JComponent component, int gap, Icon icon, String prefix) {
    int offset = gap;
    Object value = UIManager.get(prefix + ".checkIconOffset");
    if(value instanceof Integer) {
      offset = ((Integer)value).intValue();
    }

    return offset + getCheckWidth(component, icon) + gap;
  }

  /**
   * The parent is cast to JComponent and then read, so the item must sit in a JComponent parent,
   * such as a popup menu, when this is called.
   */
  static int getCheckWidth(JComponent component, Icon icon) {
    return getMaxWidth((JComponent)component.getParent(), icon, "maxCheckWidth");
  }

  static int getMaxIconWidth(JComponent component, Icon icon) {
    return getMaxWidth((JComponent)component.getParent(), icon, "maxIconWidth");
  }

  /**
   * Returns the icon's width, or 0 for a null icon, raised to the parent's "taskManager." + key
   * client property when that holds an Integer; this lets one parent keep every item's column the
   * same width.
   */
  private static int getMaxWidth(JComponent component, Icon icon, String key) {
    int width = icon == null?0:icon.getIconWidth();
    Object value = component.getClientProperty("taskManager." + key);
    if(value instanceof Integer) {
      width = Math.max(width, ((Integer)value).intValue());
    }

    return width;
  }

  /**
   * Changes the caller's Point in place by removing the left inset. Example: inset 4 and pointer x
   * 30 give 26, which is at most 28 and so counts as a check-area click; any x left of the item
   * also counts.
   */
  protected boolean isInCheckArea(Point point) {
    point.x -= this.menuItem.getInsets().left;
    int checkX = computeCheckX(this.menuItem, this.menuItem.getIconTextGap(), this.checkIcon, this.getPropertyPrefix());
    return point.x <= checkX;
  }

  @Override
  protected Dimension getPreferredMenuItemSize(JComponent component, Icon check, Icon arrow, int gap) {
    // Keeps the basic width and replaces only the height when the theme defines a fixed item
    // height.
    Dimension size = super.getPreferredMenuItemSize(component, check, arrow, gap);
    if(this.theme.getItemHeight() != null) {
      size.height = this.theme.getItemHeight().intValue();
    }

    return size;
  }

  @Override
  public Dimension getMinimumSize(JComponent component) {
    // Minimum equals preferred so layouts cannot shrink the item below its themed size.
    return this.getPreferredSize(component);
  }

  @Override
  protected void paintBackground(Graphics g, JMenuItem item, Color background) {
    // Falls back to the basic painter whenever the themed painter returns false.
    if(!paintThemedBackground(g, item, background, this.theme, this.painter, this.checkIcon, this.getPropertyPrefix())) {
      super.paintBackground(g, item, background);
    }

  }

  /**
   * Returns true when it painted the background and false when the caller should paint instead.
   * That happens when the theme is inactive, when background painting is off, or when the item is
   * highlighted and no painter exists. Theme and painter arrive as arguments, so no UI instance is
   * needed.
   */
  static boolean paintThemedBackground(Graphics g, JMenuItem item, Color background, MenuTheme theme, ThemePainter painter, Icon checkIcon, String prefix) {
    if(theme.isActive() && theme.isPaintBackground()) {
      Color oldColor = g.getColor();

      try {
        ButtonModel model = item.getModel();
        // An armed item, or a JMenu whose model is selected, counts as highlighted.
        boolean highlighted = model.isArmed() || item instanceof JMenu && model.isSelected();
        if(!highlighted) {
          int width = item.getWidth();
          int height = item.getHeight();
          // The gutter spans the left inset, the check column and the widest icon. Example: inset
          // 4, check edge 28 and icon width 16 give 48, so x 0 to 47 gets the gutter color and 48
          // onward gets the content color.
          int gutter = item.getInsets().left + computeCheckX(item, item.getIconTextGap(), checkIcon, prefix);
          int iconWidth = getMaxIconWidth(item, item.getIcon());
          if(iconWidth > 0) {
            gutter += iconWidth;
          }

          g.setColor(Color.decode("#F2F2F2"));
          g.fillRect(0, 0, gutter, height);
          g.setColor(Color.decode("#FCFCFC"));
          g.fillRect(gutter, 0, width - gutter, height);
          return true;
        } else if(painter != null) {
          int width = item.getWidth();
          int height = item.getHeight();
          painter.paintMenuItemBackground(item, g, new Rectangle(0, 0, width, height), 0, 3);
          return true;
        }
      } finally {
        // Restores the caller's color on every path, including the early returns.
        g.setColor(oldColor);
      }
    }

    return false;
  }
}
