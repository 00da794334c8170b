package icons;

import java.awt.Dimension;

/**
 * Popup for selecting elements from a list.
 */
public abstract class ElementSelectionPopup extends ElementPopupBase
{
  /**
   * Creates a new element selection popup using a {@link LabelProvider}.
   *
   * @param tableTitle      Text shown in the popup table header.
   * @param selectableItems The items that can be selected.
   * @param selectedItems   Selected items.
   */
  public ElementSelectionPopup(
    final String tableTitle,
    final DiagramElement[] selectableItems,
    final DiagramElement[] selectedItems)
  {
    // The default LabelProvider labels items by nickname.
    this(tableTitle, selectableItems, selectedItems, new LabelProvider());
  }

  /**
   * Creates a new element selection popup.
   *
   * @param tableTitle   Text shown in the popup table header.
   * @param items        The items that can be selected.
   * @param selected     Selected items.
   * @param presentation Provides labels and icons for the items.
   */
  public ElementSelectionPopup(
    String tableTitle,
    DiagramElement[] items,
    DiagramElement[] selected,
    ElementPresentation presentation)
  {
    super(tableTitle, null, items, selected, presentation);

    // Ensure popup is no less than 220 pixels wide
    Dimension contentSize = content.getPreferredSize();
    // This only widens the popup. A preferred width of 180 becomes 220, and 300 stays 300. The
    // content field exists only once the super constructor has run, so this must follow it.
    contentSize.width = Math.max(220, contentSize.width);
    content.setPreferredSize(contentSize);
  }

  @Override
  protected boolean isAutoClose()
  {
    return true;
  }
}
