/*
 * Copies background and foreground colors from one column to another when both columns have a
 * plain type name, that is, none of the twelve listed pseudo-state and control-node names.
 * applyColors returns true even when it skips the copy; it returns false only when an exception is
 * thrown, and it logs that exception as a warning.
 */
package icons;

public class ColorCopier extends ColumnStyleBase {
  private boolean isPlainState(ColumnType type) {
    String typeName = type.getTypeName();
    return !"InitialState".equals(typeName) && !"FinalState".equals(typeName) &&
        !"InitialPseudoState".equals(typeName) && !"FinalState2".equals(typeName) &&
        !"Join".equals(typeName) && !"Fork".equals(typeName) && !"ForkNode".equals(typeName) &&
        !"JoinNode".equals(typeName) && !"Junction".equals(typeName) &&
        !"InitialNode".equals(typeName) && !"FlowFinalNode".equals(typeName) &&
        !"ActivityFinalNode".equals(typeName);
  }

  private boolean isPlainStateB(ColumnType type) {
    String typeName = type.getTypeName();
    // Checks the same twelve names as isPlainState in a different order, so both tests give the
    // same result.
    return !"InitialState".equals(typeName) && !"FinalState".equals(typeName) &&
        !"InitialPseudoState".equals(typeName) && !"FinalState2".equals(typeName) &&
        !"Join".equals(typeName) && !"ForkNode".equals(typeName) && !"JoinNode".equals(typeName) &&
        !"Fork".equals(typeName) && !"Junction".equals(typeName) &&
        !"InitialNode".equals(typeName) && !"FlowFinalNode".equals(typeName) &&
        !"ActivityFinalNode".equals(typeName);
  }

  public ColorCopier() {
  }

  public boolean applyColors(ColumnType source, ColumnType target) {
    try {
      // E.g. a source of type Fork leaves the target's colors unchanged, and the call still
      // returns true.
      if (isPlainState(source) && isPlainStateB(target)) {
        target.setBackground(source.getBackground());
        target.setForeground(source.getForeground());
      }
      return true;
    } catch (Exception exception) {
      ErrorLogger.logWarning(exception);
      return false;
    }
  }
}
