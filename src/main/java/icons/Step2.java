/*
 * Root of the step tree: each step reports its scope, compares itself structurally with another
 * step and can be run.
 */
package icons;

import java.util.ArrayList;

public abstract class Step2 {
  public Step2() {
  }

  public abstract Scope findScope();

  public abstract boolean matches(Step2 other);

  public abstract void run();

  protected static boolean sameOrMatches(Step2 first, Step2 second) {
    // Identical references, including two nulls, match; a null first against a non-null second
    // never matches, and otherwise the first step's matches decides.
    return first == second ? true : (first != null ? first.matches(second) : false);
  }

  protected static boolean listsMatch(ArrayList first, ArrayList second) {
    if (first.size() != second.size()) {
      return false;
    } else {
      for(int i = 0; i < first.size(); ++i) {
        Action2 left = (Action2)first.get(i);
        Action2 right = (Action2)second.get(i);
        if (!sameOrMatches(left, right)) {
          return false;
        }
      }

      return true;
    }
  }
}
