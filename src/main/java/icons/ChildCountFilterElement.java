/*
 * Counts the steps reachable under a BpProcedure and forwards to child conditions only when that
 * count matches the hasStep setting.
 */
package icons;

import java.util.Collection;
import java.util.HashSet;

public class ChildCountFilterElement extends Condition2 {

  private Boolean hasStep;

  public Boolean getHasStep() {
    return hasStep;
  }

  public void setHasStep(Boolean hasStep) {
    this.hasStep = hasStep;
  }

  @Override
  protected void applyToElement(ExportContext out, ElementWrapper view, ConditionContext context, FilterOutput output) {

    // Elements that are not a BpProcedure count as zero steps.
    int stepCount = 0;
    if (view.element instanceof BpProcedure) {
      BpProcedure sr = (BpProcedure) view.element;
      ExecutionNode newview = new ExecutionNode(sr, view.presentation);

      int seqIndex = 0;
      String seqIndexStr = "";
      // A set, so a node reached from more than one top-level step is counted once.
      Collection future = new HashSet();
      ProcedureStep[] sequenceElements = sr.getChildSteps().toStepArray();
      // A null step array counts as no steps.
      int numby = sequenceElements == null ? 0 : sequenceElements.length;
      for (int i = 0; i < numby; i++) {
        ProcedureListRenderer.collectNodes(newview, sequenceElements[i], future, seqIndex, seqIndexStr, i, context);
      }
      stepCount = future.size();
    }

    // 未指定の場合はステップがあるときのみ出力
    // without hasStep, output only when steps exist
    boolean go = stepCount > 0;
    // hasStep true and null both require at least one step, and false requires none; for example,
    // a procedure with 3 collected nodes passes only for true or null.
    if (this.hasStep != null) {
      if (Boolean.TRUE.equals(this.hasStep)) {
        go = stepCount > 0;
      } else {
        go = stepCount == 0;
      }
    }

    if (go) {
      super.processChildren(out, view, context, output);
    }
  }
}
