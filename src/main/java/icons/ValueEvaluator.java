/*
 * Evaluators compute an int result from sheet data, depth, flags and a tree element, optionally
 * with paths.
 */
package icons;

public interface ValueEvaluator { 
   
   int evaluate( SheetData ws, int depth, int flags, TreeElement elem, 
         boolean recursionStop, ColumnSettings cs);

   int evaluate( SheetData ws, int depth, int flags,
         String[] paths, TreeElement elem, ColumnSettings cs);

}
