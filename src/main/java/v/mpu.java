/*
 * Registers a fixed table of 215 class-name pairs with a caller-supplied icons.ClassNameRegistry,
 * one putClassName call per pair, inside a single static method. Each first argument is a distinct
 * source name and each second argument is the target it maps to; several sources share one target.
 * Entries appear in ascending order of source name, the order
 * PopupMenuClassTableGenerator.writeBody emits. The text matches that generator's output, so table
 * changes belong in its map of class literals.
 */
package v;

/**
 * Has no fields and needs no instance; callers use mpu.initPopupMenuClassTable directly.
 */
public class mpu {

  /**
   * Each call passes all 215 pairs to aMap, and what an already registered name does depends on
   * putClassName. Names are plain strings, so running this method loads none of the listed
   * classes.
   */
  public static void initPopupMenuClassTable(icons.ClassNameRegistry aMap) {
    // Ordering is lexicographic on the full name, so v.bnho precedes v.bnhp and every v.bn entry
    // precedes every v.bo entry.
    aMap.putClassName("v.bnho", "v.brpy");
    // v.bnhp through v.bnhz all map to v.brqt: eight sources for one target.
    aMap.putClassName("v.bnhp", "v.brqt");
    aMap.putClassName("v.bnht", "v.brqt");
    aMap.putClassName("v.bnhu", "v.brqt");
    aMap.putClassName("v.bnhv", "v.brqt");
    aMap.putClassName("v.bnhw", "v.brqt");
    aMap.putClassName("v.bnhx", "v.brqt");
    aMap.putClassName("v.bnhy", "v.brqt");
    aMap.putClassName("v.bnhz", "v.brqt");
    // v.bnia and v.bnjn both map to v.btuv. They were put far apart in the generator, yet sorting
    // places them close together here.
    aMap.putClassName("v.bnia", "v.btuv");
    aMap.putClassName("v.bnib", "v.brsa");
    aMap.putClassName("v.bnif", "v.brtk");
    aMap.putClassName("v.bnik", "v.brub");
    aMap.putClassName("v.bnis", "v.brun");
    aMap.putClassName("v.bnit", "v.bruo");
    aMap.putClassName("v.bnix", "v.bryn");
    aMap.putClassName("v.bniy", "v.bsah");
    aMap.putClassName("v.bnjd", "v.bsct");
    aMap.putClassName("v.bnjf", "v.bsed");
    aMap.putClassName("v.bnjj", "v.bsla");
    aMap.putClassName("v.bnjn", "v.btuv");
    aMap.putClassName("v.bnjo", "v.btlc");
    aMap.putClassName("v.bnjp", "v.bswz");
    aMap.putClassName("v.bnjr", "v.bsyw");
    aMap.putClassName("v.bnjs", "v.bszr");
    aMap.putClassName("v.bnjt", "v.bszz");
    aMap.putClassName("v.bnjx", "v.btax");
    aMap.putClassName("v.bnki", "v.btdp");
    aMap.putClassName("v.bnkj", "v.bteu");
    aMap.putClassName("v.bnkk", "v.btfz");
    aMap.putClassName("v.bnko", "v.btgd");
    aMap.putClassName("v.bnkv", "v.btgj");
    aMap.putClassName("v.bnla", "v.bthi");
    aMap.putClassName("v.bnlb", "v.bths");
    aMap.putClassName("v.bnld", "v.btiu");
    aMap.putClassName("v.bnlf", "v.btjp");
    // v.bnlh and v.bnli share v.bshu; v.bnlh comes first because h sorts before i.
    aMap.putClassName("v.bnlh", "v.bshu");
    aMap.putClassName("v.bnli", "v.bshu");
    aMap.putClassName("v.bnlr", "v.btqf");
    aMap.putClassName("v.bnmk", "v.buek");
    aMap.putClassName("v.boff", "v.brpm");
    aMap.putClassName("v.bofg", "v.brpp");
    aMap.putClassName("v.bofj", "v.brqc");
    aMap.putClassName("v.bofk", "v.brqd");
    aMap.putClassName("v.bofl", "v.brqf");
    aMap.putClassName("v.bofo", "v.brqk");
    aMap.putClassName("v.bofp", "v.brqk");
    aMap.putClassName("v.bofs", "v.brqn");
    // These three targets come from the later of two puts for the same key in the generator. As a
    // result, v.bofv, v.bofz and v.bogc map here to v.brri, v.brrq and v.brrv.
    aMap.putClassName("v.bofv", "v.brri");
    aMap.putClassName("v.bofz", "v.brrq");
    aMap.putClassName("v.bogc", "v.brrv");
    aMap.putClassName("v.bogd", "v.brsg");
    aMap.putClassName("v.boge", "v.brsi");
    aMap.putClassName("v.bogf", "v.brsk");
    aMap.putClassName("v.bogg", "v.brsm");
    aMap.putClassName("v.bogh", "v.brso");
    // v.bsfz is the most shared target, with eleven sources from v.bogi to v.bohu. They are
    // interleaved with sources that have their own targets.
    aMap.putClassName("v.bogi", "v.bsfz");
    aMap.putClassName("v.bogj", "v.brsq");
    aMap.putClassName("v.bogl", "v.brss");
    aMap.putClassName("v.bogm", "v.brsu");
    aMap.putClassName("v.bogn", "v.brsw");
    aMap.putClassName("v.bogo", "v.brsy");
    aMap.putClassName("v.bogp", "v.brta");
    aMap.putClassName("v.bogq", "v.brtc");
    aMap.putClassName("v.bogr", "v.bsfz");
    aMap.putClassName("v.bogs", "v.brte");
    aMap.putClassName("v.bogt", "v.brtg");
    aMap.putClassName("v.bogu", "v.brti");
    aMap.putClassName("v.bogv", "v.bsfz");
    aMap.putClassName("v.bogw", "v.brtl");
    aMap.putClassName("v.bogx", "v.bsfz");
    aMap.putClassName("v.bogy", "v.bsfz");
    aMap.putClassName("v.boha", "v.brtn");
    aMap.putClassName("v.bohf", "v.brtv");
    aMap.putClassName("v.bohg", "v.brtx");
    aMap.putClassName("v.bohh", "v.bsfz");
    aMap.putClassName("v.bohj", "v.brtz");
    aMap.putClassName("v.bohk", "v.bsfz");
    aMap.putClassName("v.bohl", "v.bsfz");
    aMap.putClassName("v.bohm", "v.bruc");
    aMap.putClassName("v.bohp", "v.bsfz");
    aMap.putClassName("v.bohq", "v.bsfz");
    aMap.putClassName("v.bohr", "v.brue");
    aMap.putClassName("v.boht", "v.brug");
    aMap.putClassName("v.bohu", "v.bsfz");
    aMap.putClassName("v.bohw", "v.bruj");
    aMap.putClassName("v.bohx", "v.brxy");
    aMap.putClassName("v.bohy", "v.brxz");
    aMap.putClassName("v.boib", "v.brya");
    aMap.putClassName("v.boid", "v.brye");
    aMap.putClassName("v.boif", "v.bryj");
    aMap.putClassName("v.boig", "v.bryk");
    aMap.putClassName("v.boil", "v.bryl");
    aMap.putClassName("v.boir", "v.bryq");
    aMap.putClassName("v.bois", "v.bryu");
    aMap.putClassName("v.boiu", "v.brzf");
    aMap.putClassName("v.boiv", "v.brzq");
    // v.boiw and v.boja both map to v.bsge, with v.boiy between them.
    aMap.putClassName("v.boiw", "v.bsge");
    aMap.putClassName("v.boiy", "v.bsak");
    aMap.putClassName("v.boja", "v.bsge");
    aMap.putClassName("v.bojc", "v.bsal");
    aMap.putClassName("v.bojd", "v.bsap");
    aMap.putClassName("v.bojg", "v.bsay");
    aMap.putClassName("v.boji", "v.bsbd");
    aMap.putClassName("v.bojj", "v.bsbh");
    aMap.putClassName("v.bojk", "v.bsbt");
    aMap.putClassName("v.bojo", "v.bsde");
    aMap.putClassName("v.bojp", "v.bsep");
    aMap.putClassName("v.bojq", "v.bsev");
    aMap.putClassName("v.bojr", "v.bsfg");
    aMap.putClassName("v.bojs", "v.bsfr");
    aMap.putClassName("v.boko", "v.bsiy");
    aMap.putClassName("v.bokp", "v.bsjd");
    // v.bola, v.booa and v.bosa share v.btli.
    aMap.putClassName("v.bola", "v.btli");
    aMap.putClassName("v.bolb", "v.bskx");
    // v.bsnb receives five sources: v.bole, v.boob, v.booz, v.boqv and v.bosq.
    aMap.putClassName("v.bole", "v.bsnb");
    aMap.putClassName("v.bolt", "v.bstp");
    aMap.putClassName("v.bolx", "v.bstr");
    aMap.putClassName("v.bomc", "v.bstv");
    aMap.putClassName("v.bome", "v.bsug");
    aMap.putClassName("v.bomf", "v.bsui");
    aMap.putClassName("v.bomg", "v.bsui");
    aMap.putClassName("v.bomk", "v.bsuo");
    aMap.putClassName("v.boml", "v.bsut");
    aMap.putClassName("v.bomm", "v.bsuu");
    aMap.putClassName("v.bomq", "v.bsuz");
    // v.bthq receives four sources: v.bomr, v.bomv, v.bopn and v.borj.
    aMap.putClassName("v.bomr", "v.bthq");
    aMap.putClassName("v.bomt", "v.bsvf");
    aMap.putClassName("v.bomu", "v.bswx");
    aMap.putClassName("v.bomv", "v.bthq");
    aMap.putClassName("v.bomy", "v.bsza");
    aMap.putClassName("v.bomz", "v.bszd");
    aMap.putClassName("v.bonc", "v.bszl");
    aMap.putClassName("v.bone", "v.bszu");
    aMap.putClassName("v.bonf", "v.bszv");
    aMap.putClassName("v.bonj", "v.btaa");
    aMap.putClassName("v.bonl", "v.btaa");
    aMap.putClassName("v.bonm", "v.btac");
    aMap.putClassName("v.bons", "v.btal");
    aMap.putClassName("v.bonz", "v.btas");
    aMap.putClassName("v.booa", "v.btli");
    aMap.putClassName("v.boob", "v.bsnb");
    aMap.putClassName("v.booc", "v.btbk");
    aMap.putClassName("v.boof", "v.btav");
    aMap.putClassName("v.booi", "v.btba");
    aMap.putClassName("v.booj", "v.btbf");
    aMap.putClassName("v.booz", "v.bsnb");
    aMap.putClassName("v.bope", "v.btds");
    aMap.putClassName("v.bopg", "v.btdu");
    // v.bopk, v.bopl and v.boqy share v.bsiw.
    aMap.putClassName("v.bopk", "v.bsiw");
    aMap.putClassName("v.bopl", "v.bsiw");
    aMap.putClassName("v.bopn", "v.bthq");
    aMap.putClassName("v.bopq", "v.bteh");
    aMap.putClassName("v.bopr", "v.btel");
    aMap.putClassName("v.bopv", "v.btgb");
    aMap.putClassName("v.bopx", "v.btgm");
    aMap.putClassName("v.bopy", "v.btgo");
    aMap.putClassName("v.boqg", "v.btgq");
    // v.boqm, v.bosd and v.bozc share v.btoi; v.bozc sorts near the very end.
    aMap.putClassName("v.boqm", "v.btoi");
    aMap.putClassName("v.boqn", "v.btgx");
    aMap.putClassName("v.boqo", "v.bthh");
    aMap.putClassName("v.boqr", "v.bthu");
    aMap.putClassName("v.boqs", "v.bthy");
    aMap.putClassName("v.boqu", "v.btig");
    aMap.putClassName("v.boqv", "v.bsnb");
    aMap.putClassName("v.boqx", "v.btis");
    aMap.putClassName("v.boqy", "v.bsiw");
    aMap.putClassName("v.borj", "v.bthq");
    aMap.putClassName("v.bork", "v.btbk");
    aMap.putClassName("v.born", "v.btkw");
    aMap.putClassName("v.borq", "v.bsib");
    aMap.putClassName("v.boru", "v.btle");
    aMap.putClassName("v.borx", "v.btlh");
    aMap.putClassName("v.bosa", "v.btli");
    aMap.putClassName("v.bosc", "v.btdu");
    aMap.putClassName("v.bosd", "v.btoi");
    aMap.putClassName("v.bosf", "v.btmx");
    aMap.putClassName("v.bosi", "v.btnb");
    aMap.putClassName("v.bosl", "v.btnt");
    aMap.putClassName("v.boso", "v.btok");
    aMap.putClassName("v.bosp", "v.btoo");
    aMap.putClassName("v.bosq", "v.bsnb");
    aMap.putClassName("v.bosr", "v.btpn");
    aMap.putClassName("v.bosu", "v.btpy");
    aMap.putClassName("v.bosz", "v.btqc");
    aMap.putClassName("v.botd", "v.btqh");
    aMap.putClassName("v.botg", "v.btqs");
    aMap.putClassName("v.bouw", "v.btve");
    aMap.putClassName("v.bovf", "v.btzi");
    aMap.putClassName("v.bovl", "v.btzp");
    aMap.putClassName("v.bovm", "v.buaa");
    aMap.putClassName("v.bovq", "v.bsio");
    aMap.putClassName("v.bovr", "v.bsio");
    aMap.putClassName("v.bovx", "v.buag");
    aMap.putClassName("v.bovz", "v.buak");
    aMap.putClassName("v.bowc", "v.buat");
    aMap.putClassName("v.bowd", "v.buat");
    aMap.putClassName("v.bowe", "v.bubz");
    aMap.putClassName("v.bowg", "v.buce");
    aMap.putClassName("v.bowh", "v.bsif");
    // Five sources, v.bowl through v.bowu, map to v.buch.
    aMap.putClassName("v.bowl", "v.buch");
    aMap.putClassName("v.bowm", "v.buch");
    aMap.putClassName("v.bown", "v.buch");
    aMap.putClassName("v.bowp", "v.buch");
    aMap.putClassName("v.bowu", "v.buch");
    aMap.putClassName("v.bowv", "v.bucl");
    aMap.putClassName("v.boww", "v.bucz");
    aMap.putClassName("v.bowy", "v.budb");
    aMap.putClassName("v.bowz", "v.btrc");
    // The generator put these as boxd, boyh, boxx, yet they appear as v.boxd, v.boxx, v.boyh
    // because x sorts before y.
    aMap.putClassName("v.boxd", "v.buee");
    aMap.putClassName("v.boxx", "v.bueu");
    aMap.putClassName("v.boyh", "v.buew");
    aMap.putClassName("v.bozb", "v.bufe");
    aMap.putClassName("v.bozc", "v.btoi");
    // v.boze is last because no other source name sorts above it; a new pair lands where its name
    // sorts, not at the end.
    aMap.putClassName("v.boze", "v.btuw");
    
  }

}
