/*
 * Holds one label's text and checked flag together with the card it belongs to.
 */
package icons;

class LabelOption {
  public final String label;
  public final boolean checked;
  final TaskCard card;

  public LabelOption(TaskCard card, String label, boolean checked) {
    this.card = card;
    this.label = label;
    this.checked = checked;
  }
}
