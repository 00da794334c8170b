/*
 * Writes one sheet per diagram entry, named by getName2, with the diagram's own row at the top and
 * its child models below. The model export method writes nothing. Enabled diagrams write each
 * child as a full block. Otherwise consecutive children with the same name share one header, with
 * a blank row between name groups. writeModelBlock and writeChildModels recurse through the whole
 * subtree, and each call returns the next free row.
 */
package icons;

/**
 * Simple table per diagram.
 */
public class PerDiagramWriter extends BaseTableWriter {

  public void writeModels(final ReportContext2 ctx, final ModelNode5[] entries,
      ExportOptions options){
    // not supported
  }

  public void writeDiagrams(final ReportContext2 ctx, final DiagramEntry[] entries,
      final ExportOptions options){
    initStyles();
    int entryCount = entries.length;
    for(int i = 0; i < entryCount; i++){
      DiagramEntry entry = entries[i];
      // Each diagram gets its own sheet, named by getName2 and placed at the loop index.
      ReportSheet sheet = super.createSheet(ctx, entry.getName2(), i);
      writeDiagramSheet(entry, sheet, options);
    }
  }

  private void writeDiagramSheet(final DiagramEntry dentry, final ReportSheet sheet,
      final ExportOptions options){
    writeCell(sheet, 0, 0, dentry.getName(), getBodyStyle());
    writeRowCells(sheet, 1, 0, dentry.getColumnNames(), dentry.getValues(),
        dentry.getEditable(), dentry.isVisible(), dentry.getColumnHints());
    // Child rows start at row 3, after the diagram's own row at 0.
    int rindex = 3;
    ModelNode5[] children = dentry.getChildren();
    if(children != null){
      // For enabled diagrams each child is written as a complete block with a blank row after it.
      if(dentry.isEnabled()){
        for(int i = 0, iz = children.length; i < iz; i++){
          ModelNode5 child = children[i];
          rindex = writeModelBlock(child, sheet, //
              0, rindex, options, true);
          rindex++;
        }
      }else{
        // children with the same name share one header row
        String oname = null;
        for(int i = 0, iz = children.length; i < iz; i++){
          ModelNode5 child = children[i];
          boolean nameChanged = i == 0 || oname == null || !(oname.equals(child.getName()));

          // A blank row opens each new name group after the first; e.g. children A, A, B with no
          // grandchildren start at row 3, take rows 3 to 4 and row 5, and then B starts at row 7.
          if(nameChanged && i != 0){
            rindex++;
          }
          rindex = writeModelBlock(child, sheet, 0, rindex, options, nameChanged);
          oname = child.getName();
        }
      }
    }
    writeHeader(sheet);
  }

  private int writeModelBlock(final ModelNode5 entry, final ReportSheet sheet,
      final int cindex, int rindex, final ExportOptions options, boolean complete){
    // Only direct children of the diagram get operation info and parent columns; deeper entries do
    // not.
    boolean useAltStyle = (entry.getParent() instanceof DiagramEntry);
    String name = entry.getName();
    Object[] vals = entry.getValues();
    if(useAltStyle){
      vals = super.appendOperationInfo(entry, vals);
    }

    boolean[] editable = entry.getEditable();
    boolean isVisible = entry.isVisible();
    ColumnHint[] hints = entry.getColumnHints();
    if(complete){
      writeCell(sheet, cindex, rindex, name, getBodyStyle());
      String[] cols = entry.getColumnNames();
      if(useAltStyle){
        cols = super.appendParentColumns(cols);
      }
      writeRowCells(sheet, cindex + 1, rindex, cols, vals, editable, isVisible, hints);
      rindex += 2;
    }else{
      writeCells(sheet, cindex + 1, rindex, vals, editable, isVisible, hints);
      rindex++;
    }
    // Children are written here whatever the layout option, each level one column further right.
    rindex = writeChildModels(entry, sheet, cindex, rindex, options);
    return rindex;
  }

  /**
   * Recursively writes the child models of the specified entry.
   */
  private int writeChildModels(final ModelNode5 entry, final ReportSheet sheet, //
      final int cindex, int rindex, final ExportOptions options){
    ModelNode5[] children = entry.getChildren();
    if(children != null){
      String oname = null;
      for(int i = 0, iz = children.length; i < iz; i++){
        ModelNode5 child = children[i];
        boolean nameChanged = i == 0 || oname == null || !(oname.equals(child.getName()));
        if(i != 0 && children[i - 1].getChildren() != null){
          nameChanged = true; // no skip after complex children
        }
        rindex = writeModelBlock(child, sheet, cindex + 1, rindex, options, nameChanged);
        oname = child.getName();
      }
    }
    return rindex;
  }

}
