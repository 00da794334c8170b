package icons;

/**
 * EvaluatorFactory instantiates implementations reflectively, so each needs an accessible
 * no-argument constructor.
 */
public interface ValueEvaluator { 
   
   int evaluate( EvaluationContext ws, int depth, int flags, TreeElement elem, 
         boolean recursionStop, ColumnSettings cs);

   int evaluate( EvaluationContext ws, int depth, int flags,
         String[] paths, TreeElement elem, ColumnSettings cs);

}
