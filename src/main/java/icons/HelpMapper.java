/*
 * Command-line tool that builds a properties file mapping help table-of-contents paths to page
 * URLs. main takes a base directory, and generate calls buildMappings, which parses the helpset's
 * TOC XML and .jhm map from the class path. buildMappings then walks each tocitem recursively with
 * mapTocItem. Each item's text becomes a slash-separated key, its target is resolved to a URL
 * through findUrl, and each named anchor in that page adds a "path@anchor" key. Anchor lists are
 * cached per page, and the result is written to helpsupport/helpmapper.properties under the base
 * directory.
 */
package icons;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HelpMapper {
    private final File baseDir;
    /**
     * Maps a page resource name to its anchor array, so each page is read once even when several
     * items point to it.
     */
    private HashMap cache = new HashMap();

    public HelpMapper(File baseDir) {
        this.baseDir = baseDir;
    }

    private void generate() throws FileNotFoundException, IOException {
        long t1 = System.currentTimeMillis();
        // The helpsupport directory must already exist, because FileOutputStream does not create
        // parent directories and throws FileNotFoundException.
        File outFile = new File(baseDir, "helpsupport/helpmapper.properties");
        Properties props = new Properties();
        // Collects each distinct page path seen during the walk, in first-seen order.
        ArrayList pages = new ArrayList();
        buildMappings(props, pages);
        props.store(new FileOutputStream(outFile), "Help Support Page Mapper");
        long t2 = System.currentTimeMillis() - t1;
        System.out.println("done. (" + t2 + ")");
    }

    private String[] anchorsFor(String page) {
        String[] anchors = (String[]) cache.get(page);
        // On an IOException the error is logged and nothing is cached, so a later call for the
        // same page reads it again.
        if (anchors == null) {
            try {
                anchors = parseAnchors(ClassLoader.getSystemResourceAsStream(page));
                cache.put(page, anchors);
            } catch (IOException e) {
                ErrorLogger.error(e);
            }
        }
        return anchors;
    }

    private String[] parseAnchors(InputStream in) throws IOException {
        String line;
        String contents = "";
        int n = 256;
        byte[] buf = new byte[n];
        // Reads 256 bytes at a time and decodes each chunk separately with the platform charset;
        // line is reset before every read.
        for (line = ""; (n = in.read(buf)) != -1; line = "") {
            line += new String(buf, 0, n);
            contents = contents + line;
        }

        // The reluctant group stops at the first closing quote, so <a name="brush"> yields brush;
        // only this exact double-quoted form matches, and anchors starting with "wp" are skipped.
        Pattern p = Pattern.compile("<a name=\"(.*?)\">");
        Matcher m = p.matcher(contents);
        ArrayList arr = new ArrayList();
        while (m.find()) {
            String anchor = m.group(1);
            if (!anchor.startsWith("wp")) arr.add(anchor);
        }
        return (String[]) arr.toArray(new String[arr.size()]);
    }

    private void buildMappings(Properties props, ArrayList pages) throws IOException {
        XmlDocument toc = new XmlDocument();
        XmlDocument mapper = new XmlDocument();
        toc.setLenient(true);
        mapper.setLenient(true);
        String mapID = HelpManager.getHandler().getHelpSetName();
        // With no helpset name from the handler, the name is read from standard input instead.
        if (mapID == null) {
            System.out.print("Please enter the helpset name:");
            BufferedReader br = new BufferedReader(new InputStreamReader(System.in));
            mapID = br.readLine();
        }
        System.out.println("Generating[" + mapID + "]...");
        System.out.println("TOC>>>" + mapID + "TOC.xml");
        // For a helpset named guide this loads guideTOC.xml and guide.jhm from the class path.
        toc.parse(ClassLoader.getSystemResourceAsStream(mapID + "TOC.xml"));
        System.out.println("Mapping>>>" + mapID + ".jhm");
        mapper.parse(ClassLoader.getSystemResourceAsStream(mapID + ".jhm"));

        // Only top-level items are taken here; nested items are reached by mapTocItem's recursion.
        Iterator iter = toc.getDocument().getRootElement().getChildren("tocitem");
        XmlElement root = mapper.getDocument().getRootElement();
        while (iter.hasNext()) {
            XmlElement e = (XmlElement) iter.next();
            mapTocItem(props, e, null, root, pages);
        }

        toc.dispose();
        mapper.dispose();
    }

    private void mapTocItem(Properties props, XmlElement item, String parentPath, XmlElement mapRoot, ArrayList pages) throws IOException {
        ErrorLogger.debug("Item=>" + item.getAttribute("text"));
        String text = item.getAttribute("text");
        // drop numbering prefixes such as "Chapter 3 -"
        if (text.startsWith("Chapter ") || text.startsWith("Appendix ") || text.startsWith("Part ")) {
            // "Chapter 3 - Getting Started" becomes " Getting Started" and, after the trim and
            // replace below, "Getting_Started"; with no dash, indexOf gives -1, so substring(0)
            // leaves the text unchanged.
            text = text.substring(text.indexOf("-") + 1);
        }

        text = text.trim().replace(' ', '_');
        // A child "Tools" under parent path "Basics" gets the key "Basics/Tools".
        String path = parentPath == null ? text : parentPath + "/" + text;
        String value = findUrl(item.getAttribute("target"), mapRoot);
        String dup = (String) props.get(path);
        // On a duplicate key the first value is kept and both values are printed; the anchor keys
        // below are still written.
        if (dup != null) {
            System.out.println("----------------------------");
            System.out.println("Key[" + path + "] is duplicate");
            System.out.println("Old Value : " + dup);
            System.out.println("New Value : " + value);
            System.out.println("----------------------------");
        } else if (value != null) {
            props.put(path, value);
        }
        if (value != null) {
            // Strips the fragment and a leading slash to get a class-path resource name:
            // "/help/tools.html#top" becomes "help/tools.html".
            int bookmarkPoint = value.indexOf("#");
            String page = bookmarkPoint == -1 ? value : value.substring(0, bookmarkPoint);
            if (page.charAt(0) == '/') {
                page = page.substring(1);
            }
            String[] anchors = anchorsFor(page);
            for (int i = 0; i < anchors.length; ++i) {
                // For path "Basics/Tools" and anchor "brush" this stores "Basics/Tools@brush" =
                // "help/tools.html#brush".
                props.put(path + "@" + anchors[i], page + "#" + anchors[i]);
            }
            if (!pages.contains(page)) {
                pages.add(page);
            }
        }
        // Recursion is depth-first with this item's path as the parent, so a parent's keys are
        // written before its children's.
        Iterator iter = item.getChildren("tocitem");
        while (iter.hasNext()) {
            XmlElement e = (XmlElement) iter.next();
            mapTocItem(props, e, path, mapRoot, pages);
        }
    }

    /**
     * Linear scan of the map's mapID elements; the first matching target wins, and null is
     * returned when none matches.
     */
    private String findUrl(String target, XmlElement mapRoot) {
        Iterator iter = mapRoot.getChildren("mapID");
        while (iter.hasNext()) {
            XmlElement e = (XmlElement) iter.next();
            if (e.getAttribute("target").equals(target)) return e.getAttribute("url");
        }
        return null;
    }

    public static void main(String[] args) throws FileNotFoundException, IOException {
        // Debug mode logs each item's text as it is mapped; args[0] is the base directory for the
        // output file.
        ErrorLogger.setDebug(true);
        HelpMapper m = new HelpMapper(new File(args[0]));
        m.generate();
    }
}
