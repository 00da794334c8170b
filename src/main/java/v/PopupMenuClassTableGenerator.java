/*
 * Generates the Java source of class mpu in package v: one static method that registers a fixed
 * table of class-name pairs with an icons.ClassNameRegistry. main calls genPopupMenuClassTable,
 * which creates the output directory if needed and opens the file. It then calls writeHeader,
 * writeBody and writerFooter in that order, so the class opening, the method and the closing brace
 * appear in sequence. writeBody gathers source-to-target Class pairs in a TreeMap ordered by class
 * name and prints one putClassName call per entry. Because the pairs are class literals, this
 * class compiles only if every listed class exists in package v.
 */
package v;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Comparator;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * Holds no state: each call of genPopupMenuClassTable builds its own map and writer, so instances
 * are interchangeable.
 */
public class PopupMenuClassTableGenerator {
  
  /**
   * The base directory "src" is relative, so the output path resolves against the process working
   * directory. An IOException is printed rather than rethrown, so main returns without signalling
   * failure.
   */
  public static void main(String[] args) {
    try {
      new PopupMenuClassTableGenerator().genPopupMenuClassTable("src");
    } catch (IOException ex) {
      ex.printStackTrace();
    }
  }
    
  /**
   * Writes to basedir + "/v/mpu.java", replacing any existing file because FileWriter opens it
   * without append. For example, with basedir "src" the target is src/v/mpu.java.
   */
  public void genPopupMenuClassTable(final String basedir) throws IOException {
    
    final File dir = new File(basedir + "/v");
    // mkdirs also creates missing parent directories. If the directory still cannot be created,
    // the FileWriter below throws FileNotFoundException, which is an IOException.
    if (! dir.exists()) {
      dir.mkdirs();
    }
    
    final File file = new File(basedir + "/v/mpu.java");
    // PrintWriter does not throw on write failures and only records them for checkError. The
    // IOException declared by this method therefore comes from opening the file.
    final PrintWriter outfile = new PrintWriter(new FileWriter(file));
    // The order matters: the header opens the class, the body emits the complete method, and the
    // footer closes the class.
    try {
      this.writeHeader(outfile);
      this.writeBody(outfile);
      this.writerFooter(outfile);
    } finally {
      outfile.close();
    }

  }
  
  /**
   * Emits the initPopupMenuClassTable method. Each key is a source class and each value a target
   * class. A key can reach the output only once, while any number of keys may share a value.
   */
  private void writeBody(
      final PrintWriter outfile) {
    // entries are ordered by class name so the generated table is stable
    final Map map = new TreeMap(new Comparator() {
      @Override
      public int compare(Object o1, Object o2) {
        // Comparing by getName makes keys with equal names count as the same key. Every key must
        // be a Class, or this cast throws ClassCastException during put, and a null key fails on
        // getName.
        return ((Class) o1).getName().compareTo(((Class) o2).getName());
      }
    });
    
    // Insertion order has no effect on the output. bovm is put first here, yet as v.bovm its call
    // appears among the later bo entries of the generated method.
    map.put(bovm.class, buaa.class);
    map.put(bnjx.class, btax.class);
    map.put(bowv.class, bucl.class);
    map.put(bowc.class, buat.class);
    map.put(bowd.class, buat.class);
    map.put(bowe.class, bubz.class );
    map.put(bowg.class, buce.class);
    map.put(bowl.class, buch.class);
    map.put(bowp.class, buch.class);
    map.put(bowu.class, buch.class);
    map.put(bown.class, buch.class);
    map.put(bowm.class, buch.class);
    map.put(boif.class, bryj.class);
    map.put(boig.class, bryk.class);
    map.put(boid.class, brye.class);
    map.put(boib.class, brya.class);
    map.put(bohy.class, brxz.class);
    map.put(boil.class, bryl.class);
    map.put(bohx.class, brxy.class);
    map.put(bopg.class, btdu.class);
    map.put(bosc.class, btdu.class);
    // bofv, bogc and bofz are put again further down. TreeMap.put replaces the value, so these
    // AnalysisNodePopupMenu entries never reach the output.
    map.put(bofv.class, AnalysisNodePopupMenu.class);
    map.put(bogc.class, AnalysisNodePopupMenu.class);
    map.put(bofz.class, AnalysisNodePopupMenu.class);
    // Eight keys, bnhp to bnhz, map to brqt. Duplicate values are kept; only duplicate keys
    // collapse.
    map.put(bnhz.class, brqt.class);
    map.put(bnhu.class, brqt.class);
    map.put(bnhy.class, brqt.class);
    map.put(bnhp.class, brqt.class);
    map.put(bnht.class, brqt.class);
    map.put(bnhx.class, brqt.class);
    map.put(bnhw.class, brqt.class);
    map.put(bnhv.class, brqt.class);
    map.put(bnkv.class, btgj.class);
    map.put(bnko.class, btgd.class);
    map.put(bnki.class, btdp.class);
    map.put(boof.class, btav.class);
    map.put(bons.class, btal.class);
    map.put(bnkj.class, bteu.class);
    map.put(bopr.class, btel.class);
    map.put(bosr.class, btpn.class);
    map.put(bosp.class, btoo.class);
    map.put(bowh.class, bsif.class);
    map.put(boso.class, btok.class);
    map.put(bnli.class, bshu.class);
    map.put(boko.class, bsiy.class);
    map.put(bnlh.class, bshu.class);
    map.put(bonc.class, bszl.class);
    map.put(botg.class, btqs.class);
    map.put(boru.class, btle.class);
    map.put(bomy.class, bsza.class);
    map.put(bosu.class, btpy.class);
    map.put(bojk.class, bsbt.class);
    map.put(bosf.class, btmx.class);
    map.put(bnjf.class, bsed.class);
    map.put(boji.class, bsbd.class);
    map.put(boiy.class, bsak.class);
    map.put(boiw.class, bsge.class);
    map.put(boja.class, bsge.class);
    map.put(bojc.class, bsal.class);
    map.put(bojs.class, bsfr.class);
    map.put(bojg.class, bsay.class);
    map.put(botd.class, btqh.class);
    map.put(bowy.class, budb.class);
    map.put(bojr.class, bsfg.class);
    map.put(boir.class, bryq.class);
    map.put(boiv.class, brzq.class);
    map.put(boff.class, brpm.class);
    map.put(bonj.class, btaa.class);
    map.put(bopv.class, btgb.class);
    map.put(bonl.class, btaa.class);
    map.put(bonm.class, btac.class);
    map.put(bnjt.class, bszz.class);
    map.put(borq.class, bsib.class);
    map.put(bnjj.class, bsla.class);
    map.put(bnmk.class, buek.class);
    map.put(bnld.class, btiu.class);
    map.put(boqu.class, btig.class);
    map.put(bojd.class, bsap.class);
    map.put(bolt.class, bstp.class);
    map.put(bnjd.class, bsct.class);
    map.put(borx.class, btlh.class);
    map.put(bomc.class, bstv.class);
    map.put(bojo.class, bsde.class);
    map.put(bofg.class, brpp.class);
    map.put(bofl.class, brqf.class);
    map.put(bofp.class, brqk.class);
    map.put(bofo.class, brqk.class);
    map.put(bopq.class, bteh.class);
    map.put(booi.class, btba.class);
    map.put(bomf.class, bsui.class);
    map.put(bomg.class, bsui.class);
    map.put(booj.class, btbf.class);
    map.put(bonz.class, btas.class);
    map.put(bnjn.class, btuv.class);
    map.put(bosl.class, btnt.class);
    map.put(bosz.class, btqc.class);
    map.put(boqn.class, btgx.class);
    map.put(boqs.class, bthy.class);
    map.put(bolx.class, bstr.class);
    map.put(bojj.class, bsbh.class);
    map.put(bojp.class, bsep.class);
    map.put(boiu.class, brzf.class);
    map.put(bois.class, bryu.class);
    map.put(bnix.class, bryn.class);
    map.put(bniy.class, bsah.class);
    map.put(bnlf.class, btjp.class);
    map.put(born.class, btkw.class);
    map.put(bopx.class, btgm.class);
    map.put(bope.class, btds.class);
    map.put(bokp.class, bsjd.class);
    map.put(bowz.class, btrc.class);
    map.put(boqr.class, bthu.class);
    map.put(bopn.class, bthq.class);
    map.put(boqo.class, bthh.class);
    map.put(bnla.class, bthi.class);
    map.put(bofs.class, brqn.class);
    map.put(bomv.class, bthq.class);
    map.put(borj.class, bthq.class);
    map.put(bome.class, bsug.class);
    map.put(bopk.class, bsiw.class);
    map.put(bnjp.class, bswz.class);
    map.put(bopl.class, bsiw.class);
    map.put(boqy.class, bsiw.class);
    map.put(bnho.class, brpy.class);
    map.put(bopy.class, btgo.class);
    map.put(bomz.class, bszd.class);
    map.put(bonf.class, bszv.class);
    map.put(bnjr.class, bsyw.class);
    map.put(bnjs.class, bszr.class);
    map.put(bone.class, bszu.class);
    map.put(bnjo.class, btlc.class);
    map.put(bolb.class, bskx.class);
    map.put(boqx.class, btis.class);
    map.put(bouw.class, btve.class);
    map.put(bofj.class, brqc.class);
    map.put(bnit.class, bruo.class);
    map.put(bovz.class, buak.class);
    map.put(boww.class, bucz.class);
    map.put(bnlb.class, bths.class);
    map.put(bnlr.class, btqf.class);
    map.put(bnis.class, brun.class);
    map.put(boml.class, bsut.class);
    map.put(bomk.class, bsuo.class);
    map.put(bomm.class, bsuu.class);
    map.put(bohw.class, bruj.class);
    map.put(bnkk.class, btfz.class);
    map.put(bomr.class, bthq.class);
    map.put(bojq.class, bsev.class);
    map.put(bomq.class, bsuz.class);
    map.put(bovl.class, btzp.class);
    map.put(bosi.class, btnb.class);
    map.put(bovf.class, btzi.class);
    map.put(bovx.class, buag.class);
    map.put(bogu.class, brti.class);
    map.put(bogp.class, brta.class);
    map.put(bogn.class, brsw.class);
    map.put(bogq.class, brtc.class);
    map.put(bogs.class, brte.class);
    map.put(bogm.class, brsu.class);
    map.put(bogo.class, brsy.class);
    map.put(bohf.class, brtv.class);
    map.put(bogt.class, brtg.class);
    map.put(bogl.class, brss.class);
    map.put(bohj.class, brtz.class);
    map.put(bohr.class, brue.class);
    map.put(bogw.class, brtl.class);
    map.put(bohg.class, brtx.class);
    map.put(bnif.class, brtk.class);
    map.put(bnib.class, brsa.class);
    map.put(bnik.class, brub.class);
    map.put(boha.class, brtn.class);
    map.put(bohm.class, bruc.class);
    map.put(bogj.class, brsq.class);
    map.put(boht.class, brug.class);
    map.put(bogh.class, brso.class);
    map.put(bogg.class, brsm.class);
    map.put(boge.class, brsi.class);
    map.put(bogf.class, brsk.class);
    map.put(bogd.class, brsg.class);
    // Eleven keys share bsfz. In the generated method they interleave with the other bog and boh
    // entries, because ordering follows the key name.
    map.put(bogr.class, bsfz.class);
    map.put(bohp.class, bsfz.class);
    map.put(bogx.class, bsfz.class);
    map.put(bohq.class, bsfz.class);
    map.put(bohk.class, bsfz.class);
    map.put(bohu.class, bsfz.class);
    map.put(bogi.class, bsfz.class);
    map.put(bogy.class, bsfz.class);
    map.put(bohh.class, bsfz.class);
    map.put(bohl.class, bsfz.class);
    map.put(bogv.class, bsfz.class);
    map.put(bole.class, bsnb.class);
    map.put(booc.class, btbk.class);
    map.put(bork.class, btbk.class);
    map.put(boqg.class, btgq.class);
    map.put(bovr.class, bsio.class);
    map.put(bovq.class, bsio.class);
    map.put(bosa.class, btli.class);
    map.put(boqm.class, btoi.class);
    map.put(bozc.class, btoi.class);
    map.put(bosd.class, btoi.class);
    map.put(bofk.class, brqd.class);
    map.put(bola.class, btli.class);
    map.put(booa.class, btli.class);
    map.put(boze.class, btuw.class);
    map.put(bosq.class, bsnb.class);
    map.put(booz.class, bsnb.class);
    map.put(boob.class, bsnb.class);
    map.put(boqv.class, bsnb.class);
    map.put(bozb.class, bufe.class);
    // These later puts override the earlier ones for the same keys, so the output maps v.bofz to
    // v.brrq, v.bogc to v.brrv and v.bofv to v.brri. With 218 puts and three repeated keys, the
    // generated table has 215 calls.
    map.put(bofz.class, brrq.class);
    map.put(bogc.class, brrv.class);
    map.put(bofv.class, brri.class);
    map.put(bomt.class, bsvf.class);
    map.put(bomu.class, bswx.class);
    
    // The blank-line separation has no effect; this entry and the ones below sort into place like
    // the rest.
    map.put(bnia.class, btuv.class);
    
    map.put(boxd.class, buee.class);
    map.put(boyh.class, buew.class);
    map.put(boxx.class, bueu.class);
    
    // The parameter type is written fully qualified, so the generated file needs no import. The
    // generated body calls putClassName on aMap with two String literals.
    outfile.println("  public static void initPopupMenuClassTable(icons.ClassNameRegistry aMap) {");
    final Set entrySet = map.entrySet();
    // Iterating a TreeMap entry set yields keys in ascending comparator order, which fixes the
    // line order of the generated calls.
    for (Iterator it = entrySet.iterator(); it.hasNext(); ) {
      Map.Entry entry = (Map.Entry) it.next();
      final Class from = (Class) entry.getKey();
      final Class to = (Class) entry.getValue();
      // getName returns the binary name, for example v.bnho, which is spliced unescaped between
      // quotes. Names of these package-level classes contain no quotes or backslashes.
      outfile.println("    aMap.putClassName(\"" + from.getName() + "\", \"" + to.getName() + "\");");
    }
    outfile.println("  }");
  }
  
  private void writeHeader(
      final PrintWriter outfile) {
    
    // This marker becomes the first line of the output, ahead of the package clause.
    outfile.println("// THIS IS GENERATED FILE, DO NOT MODIFY");
    // The embedded \r\n sequences put CRLF breaks inside the header, and println then appends the
    // platform line separator. The trailing pair plus that separator leaves a blank line before
    // the method.
    outfile.println("package v;\r\n\r\npublic class mpu {\r\n");
  }
  
  private void writerFooter(
      final PrintWriter outfile) {
    // Closes the class body opened by writeHeader; writeBody already closed the method.
    outfile.println("}");
  }
  
}
