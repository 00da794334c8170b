/*
 * Writes src/v/mud2.java, a class mud2 whose initUndoable2 method registers thirteen classes, each
 * paired with the class name of bvpa, in a ClassNameRegistry. writeBody keys a TreeMap by class
 * name, so the output order does not follow the order of the put calls. genUndoable2 writes
 * header, body and footer in that order, and main runs it on "src".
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

public class UndoableMapGenerator2 {
  public static void main(String[] args) {
    try {
      new UndoableMapGenerator2().genUndoable2("src");
    } catch (IOException ex) {
      ex.printStackTrace();
    }
  }

  public void genUndoable2(String dir) throws IOException {
    File f = new File(dir + "/v");
    if (!f.exists())
      f.mkdirs();
    f = new File(dir + "/v/mud2.java");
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
    map.put(bvoy.class, bvpa.class);
    map.put(bvov.class, bvpa.class);
    map.put(bvpe.class, bvpa.class);
    map.put(bvow.class, bvpa.class);
    map.put(bvpb.class, bvpa.class);
    map.put(bvpg.class, bvpa.class);
    map.put(bxus.class, bvpa.class);
    map.put(bxut.class, bvpa.class);
    map.put(bxuu.class, bvpa.class);
    map.put(bwvk.class, bvpa.class);
    map.put(bwvl.class, bvpa.class);
    map.put(bwvi.class, bvpa.class);
    map.put(bwvj.class, bvpa.class);
    // Each entry becomes one line with both full names, for example
    // aMap.putClassName("icons.bvoy", "icons.bvpa");.
    pw.println("  public static void initUndoable2(ClassNameRegistry aMap) {");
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
   * Opens class mud2 in package v after a do-not-modify comment; footer closes it.
   */
  private void writeHeader(PrintWriter pw) {
    pw.println("// THIS IS GENERATED FILE, DO NOT MODIFY");
    pw.println("package v;\r\n"
        + "\r\n"
        + "public class mud2 {\r\n");
  }

  private void writerFooter(PrintWriter pw) {
    pw.println("}");
  }
}
