/*
 * Exports business-process diagrams: BPPool and BPLane shapes pass the shape filter, and the
 * diagram record gains a "Bpmn Id" column. createRecord takes the base record and rebuilds its
 * name and value arrays one element longer, because Java arrays cannot grow in place.
 */
package icons;

public class BusinessProcessExporter extends ElementExporter {

  @Override
  protected String[] getIncludedTypes() {
    return new String[] {"BPPool", "BPLane"};
  }

  @Override
  public DiagramEntry createRecord(DiagramElement3 diagram, ExportContext context) {
    DiagramEntry sheet = super.createRecord(diagram, context);

    String[] columns = sheet.getColumnNames();
    Object[] value = sheet.getValues();

    // Names and values grow together, so column k still pairs with value k; the diagram must be a
    // ViewModel or the cast throws.
    sheet.setColumnNames(appendString(columns, "Bpmn Id"));
    sheet.setValues(appendObject(value, ((ViewModel) diagram).getViewId()));

    return sheet;
  }

  /**
   * Copies v into a new array one longer and puts s last; for example, the five base names become
   * six, with "Bpmn Id" at index 5.
   */
  private String[] appendString(String[] v, String s) {
    int size = v.length;
    String[] x = new String[size + 1];
    System.arraycopy(v, 0, x, 0, size);
    x[size] = s;

    return x;
  }

  private Object[] appendObject(Object[] v, Object s) {
    int size = v.length;
    Object[] x = new Object[size + 1];
    System.arraycopy(v, 0, x, 0, size);
    x[size] = s;

    return x;
  }

  private boolean[] appendBoolean(boolean[] v, boolean s) {
    int size = v.length;
    boolean[] x = new boolean[size + 1];
    System.arraycopy(v, 0, x, 0, size);
    x[size] = s;

    return x;
  }
  
}
