/*
 * Orders use case list items by nickname for the sort in UseCasePanel.refresh.
 */
package icons;

class NicknameComparator extends StringComparator {

  final UseCasePanel                 panel;

  NicknameComparator(UseCasePanel panel) {
    this.panel = panel;
  }

  public int compare(Object o1, Object o2) {
    UseCaseListItem i1 = (UseCaseListItem) o1;
    UseCaseListItem i2 = (UseCaseListItem) o2;
    // Both nicknames are lowercased before the comparison, so letter case does not affect the
    // order.
    return super.compare(i1.useCase.getNickname().toLowerCase(), i2.useCase.getNickname().toLowerCase());
  }
}
