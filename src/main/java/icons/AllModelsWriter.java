/*
 * Writes models or diagrams into one sheet at index 0. For models, flat layout first flattens the
 * tree into a list, and nested layout recurses through writeModelBlock and writeChildModels. Each
 * write step returns the next row index, which is threaded through every call. Runs of children
 * with the same name under one parent share one header, and the header row is written last.
 */
package icons;

import java.util.ArrayList;
import java.util.List;

/**
 * Single sheet export, model tree can be nested or flat, on demand.
 */
public class AllModelsWriter extends BaseTableWriter {

  /**
   * Name of the sheet that both write methods create at index 0.
   */
  public static final String SHEET_NAME = "All Models";

  /** Called from ModelExporter. */
  public void writeModels(final ReportContext2 ctx, //
      final ModelNode5[] entries, final ExportOptions options){
    initStyles();
    ReportSheet sh = super.createSheet(ctx, SHEET_NAME, 0);
    int cindex = 0;
    int rindex = 0;
    List ents = new ArrayList();
    // In flat layout, flattens the tree depth first, each parent before its children.
    if(options.isFlatLayout()){
      collectModels(entries, ents);
    }else{
      // Nested layout keeps only the top-level entries here; their children are written later
      // through writeChildModels.
      for(int i = 0, iz = entries.length; i < iz; i++){
        ents.add(entries[i]);
      }
    }
    for(int i = 0, iz = ents.size(); i < iz; i++){
      ModelNode5 elm = (ModelNode5)ents.get(i);
      // Each block returns the next free row, and one extra row is skipped between top-level
      // blocks.
      rindex = writeModelBlock(elm, sh, cindex, rindex, options, true);
      rindex++;
    }
    writeHeader(sh);
  }

  private void collectModels(final ModelNode5[] entries, final List result){
    for(int i = 0, iz = entries.length; i < iz; i++){
      ModelNode5 elm = entries[i];
      result.add(elm);
      ModelNode5[] ch = elm.getChildren();
      if(ch != null){
        collectModels(ch, result);
      }
    }
  }

  /** Called from ModelExporter. */
  public void writeDiagrams(final ReportContext2 ctx, //
      final DiagramEntry[] entries, final ExportOptions options){
    initStyles();
    ReportSheet sh = super.createSheet(ctx, SHEET_NAME, 0);
    int cindex = 0;
    int rindex = 0;
    for(int i = 0, iz = entries.length; i < iz; i++){
      DiagramEntry elm = entries[i];
      rindex = writeModelRow(elm, sh, options, cindex, rindex);
      rindex++;
    }
  }

  private int writeModelRow(final ModelNode5 entry, final ReportSheet sh,
      final ExportOptions options, final int cindex, int rindex){
    writeCell(sh, cindex, rindex, entry.getName(), getBodyStyle());
    writeRowCells(sh, cindex + 1, rindex, entry.getColumnNames(), //
        entry.getValues(), entry.getEditable(),entry.isVisible(), entry.getColumnHints());
    // After the diagram's own row the index moves three rows down before its children, and each
    // child is written as a complete block at column 0 with one blank row after it.
    rindex += 3;
    ModelNode5[] children = entry.getChildren();
    if(children != null){
      for(int i = 0, iz = children.length; i < iz; i++){
        ModelNode5 child = children[i];
        rindex = writeModelBlock(child, sh, //
            0, rindex, options, true);
        rindex++;
      }
    }
    writeHeader(sh);
    return rindex;
  }

  private int writeModelBlock(final ModelNode5 entry, final ReportSheet sh,
      final int cindex, int rindex, final ExportOptions options, //
      final boolean complete){
    // Values and column names are extended under the same condition: flat layout, or an entry
    // directly under a DiagramEntry.
    boolean anystyle = (options.isFlatLayout()||entry.getParent() instanceof DiagramEntry);
    Object[] vals = entry.getValues();
    if(anystyle){
      vals = super.appendOperationInfo(entry, vals);
    }

    boolean[] editable = entry.getEditable();
    boolean isVisible = entry.isVisible();
    ColumnHint[] hints = entry.getColumnHints();
    if(complete){
      writeCell(sh, cindex, rindex, entry.getName(), getBodyStyle());
      String[] cols = entry.getColumnNames();
      if(anystyle){
        cols = super.appendParentColumns(cols);
      }
      writeRowCells(sh, cindex + 1, rindex, cols, vals, editable, isVisible, hints);
      // A complete block advances two rows and a values-only block advances one.
      rindex += 2;
    }else{
      writeCells(sh, cindex + 1, rindex, vals, editable, isVisible, hints);
      rindex++;
    }
    // In flat layout collectModels has already put the children in the list, so recursing here
    // would write them twice.
    if(!options.isFlatLayout()){
      rindex = writeChildModels(entry, sh, cindex, rindex, options);
    }
    return rindex;
  }

  private int writeChildModels(final ModelNode5 entry, final ReportSheet sh, //
      final int cindex, int rindex, final ExportOptions options){
    ModelNode5[] children = entry.getChildren();
    if(children != null){
      String oname = null;
      for(int i = 0, iz = children.length; i < iz; i++){
        ModelNode5 child = children[i];
        // A child reuses the previous header only when its name matches the previous child's and
        // that child had no children; e.g. names A, A, B give complete, values-only, complete.
        boolean nameChanged = i == 0 || oname == null || !(oname.equals(child.getName()));
        if(i != 0 && children[i - 1].getChildren() != null){
          nameChanged = true; // no skip after complex children
        }
        rindex = writeModelBlock(child, sh, cindex + 1, rindex, options, nameChanged);
        oname = child.getName();
      }
    }
    return rindex;
  }

}
