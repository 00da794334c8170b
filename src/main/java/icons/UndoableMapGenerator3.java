/*
 * Writes src/v/mud3.java, a class mud3 whose initUndoable3 method registers nineteen classes, each
 * paired with the class name of bvpa, in a ClassNameRegistry. The pairs go into a TreeMap ordered
 * by full class name, and each entry becomes one putClassName line. genUndoable3 writes header,
 * body and footer in that order, closing the writer even on failure, and main runs it on "src" and
 * only prints an IOException.
 */
package icons;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Comparator;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

public class UndoableMapGenerator3 {
  public static void main(String[] args) {
    try {
      new UndoableMapGenerator3().genUndoable3("src");
    } catch (IOException ex) {
      ex.printStackTrace();
    }
  }

  public void genUndoable3(String dir) throws IOException {
    File f = new File(dir + "/v");
    if (!f.exists())
      f.mkdirs();
    f = new File(dir + "/v/mud3.java");
    PrintWriter pw = new PrintWriter(new FileWriter(f));
    try {
      writeHeader(pw);
      writeBody(pw);
      writerFooter(pw);
    } finally {
      pw.close();
    }
  }

  private void writeBody(PrintWriter pw) {
    // classes are ordered by their names
    Map map = new TreeMap(new Comparator() {
      public int compare(Object o1, Object o2) {
        return ((Class)o1).getName().compareTo(((Class)o2).getName());
      }
    });
    map.put(cefv.class, bvpa.class);
    map.put(cefm.class, bvpa.class);
    map.put(cefz.class, bvpa.class);
    map.put(cefq.class, bvpa.class);
    map.put(cefl.class, bvpa.class);
    map.put(cefs.class, bvpa.class);
    map.put(cefw.class, bvpa.class);
    map.put(cegc.class, bvpa.class);
    map.put(ceft.class, bvpa.class);
    map.put(bvoz.class, bvpa.class);
    map.put(cefu.class, bvpa.class);
    map.put(cefp.class, bvpa.class);
    map.put(cefx.class, bvpa.class);
    map.put(cegd.class, bvpa.class);
    map.put(cefy.class, bvpa.class);
    map.put(cege.class, bvpa.class);
    map.put(cefr.class, bvpa.class);
    map.put(cega.class, bvpa.class);
    map.put(cbjw.class, bvpa.class);
    // Each line pairs a key's full name with "icons.bvpa", for example
    // aMap.putClassName("icons.bvoz", "icons.bvpa");.
    pw.println("  public static void initUndoable3(ClassNameRegistry aMap) {");
    for (Iterator it = map.entrySet().iterator(); it.hasNext();) {
      Map.Entry entry = (Map.Entry)it.next();
      Class key = (Class)entry.getKey();
      Class value = (Class)entry.getValue();
      pw.println("    aMap.putClassName(\"" + key.getName() + "\", \"" + value.getName()
          + "\");");
    }
    pw.println("  }");
  }

  /**
   * Opens class mud3 in package v, matching the file name chosen in genUndoable3.
   */
  private void writeHeader(PrintWriter pw) {
    pw.println("// THIS IS GENERATED FILE, DO NOT MODIFY");
    pw.println("package v;\r\n"
        + "\r\n"
        + "public class mud3 {\r\n");
  }

  /**
   * Closes the class opened by writeHeader.
   */
  private void writerFooter(PrintWriter pw) {
    pw.println("}");
  }
}
