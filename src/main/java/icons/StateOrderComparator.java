/*
 * Orders TextValue step references by where their extracted id appears in a given id list; ids
 * absent from the list sort last.
 */
package icons;

import java.util.ArrayList;
import java.util.Comparator;

class StateOrderComparator implements Comparator
{
  final ArrayList              order;
  final WireframeStatePointerSupport owner;

  StateOrderComparator(WireframeStatePointerSupport owner, ArrayList order)
  {
    this.owner = owner;
    this.order = order;
  }

  public int compareSteps(TextValue o1, TextValue o2)
  {
    int order1 = stepIndex(o1);
    int order2 = stepIndex(o2);
    // Subtraction cannot overflow because both indexes are at least 0. For example, 1 minus 3
    // gives -2, and two unknown ids give 0.
    return order1 - order2;
  }

  private int stepIndex(TextValue step)
  {
    String id = TextUtils3.extractId(step.getText());
    int index = this.order.indexOf(id);
    if (index >= 0)
      return index;
    else
      return Integer.MAX_VALUE;
  }

  public int compare(Object o1, Object o2)
  {
    return compareSteps((TextValue) o1, (TextValue) o2);
  }
}
