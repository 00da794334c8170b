package icons;

/**
 * ブランク領域を作ります. <p>
 * Create Blank Block.
 */
public class EmptyBlockElement extends Condition2 {

  /**
   * {@inheritDoc}
   */
  @Override
  public void apply(final ExportContext out, final Object view, final ConditionContext context, final FilterOutput output) {
    BoxProperties box = new BoxProperties();
    // The block is hidden, yet it still acts as the container for the children.
    box.setVisible(false);

    BoxContainer c = new BoxContainer(box);
    out.add(c);
    // forward the output
    // フィルタ出力
    processChildren(c, view, context, output);
  }
}
