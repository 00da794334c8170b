package icons;

public class ColorCopier extends ColumnStyleBase {
  /**
   * Excludes initial and final states, pseudo-states, forks, joins and junctions by type name.
   */
  private boolean isPlainState(ColumnType columntype) {
    String s = columntype.getTypeName();
    return !"InitialState".equals(s) && !"FinalState".equals(s) &&
        !"InitialPseudoState".equals(s) && !"FinalState2".equals(s) &&
        !"Join".equals(s) && !"Fork".equals(s) && !"ForkNode".equals(s) &&
        !"JoinNode".equals(s) && !"Junction".equals(s) &&
        !"InitialNode".equals(s) && !"FlowFinalNode".equals(s) &&
        !"ActivityFinalNode".equals(s);
  }

  /**
   * Same exclusion set as isPlainState, listed in a different order.
   */
  private boolean isPlainStateB(ColumnType columntype) {
    String s = columntype.getTypeName();
    return !"InitialState".equals(s) && !"FinalState".equals(s) &&
        !"InitialPseudoState".equals(s) && !"FinalState2".equals(s) &&
        !"Join".equals(s) && !"ForkNode".equals(s) && !"JoinNode".equals(s) &&
        !"Fork".equals(s) && !"Junction".equals(s) &&
        !"InitialNode".equals(s) && !"FlowFinalNode".equals(s) &&
        !"ActivityFinalNode".equals(s);
  }

  public ColorCopier() {
  }

  /**
   * Copies colors only between two plain states. Returns true even when nothing is copied and
   * false only on an exception, which is logged.
   */
  public boolean applyColors(ColumnType columntype, ColumnType columntype1) {
    try {
      if (isPlainState(columntype) && isPlainStateB(columntype1)) {
        columntype1.setBackground(columntype.getBackground());
        columntype1.setForeground(columntype.getForeground());
      }
      return true;
    } catch (Exception exception) {
      ErrorLogger.logWarning(exception);
      return false;
    }
  }
}
