/*
 * Patches Android resource folders in one of two modes chosen by the first argument. By default,
 * every values XML file under each given res folder is parsed, rewritten where fix changes its
 * DOM, and counted. With --ids, all other res XML files are scanned for id references, and one
 * sorted ids.xml is generated under OUT. files picks the subfolders for either mode, and list
 * snapshots live DOM children so that nodes can be removed while looping.
 */
import java.io.File;
import java.nio.file.Files;
import java.util.*;
import java.util.regex.*;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.*;

/** Makes aapt2-era AAR resources acceptable to aapt v1. Usage: java FixRes.java RES_DIR... | --ids OUT RES_DIR... */
public class FixRes {
    public static void main(String[] a) throws Exception {
        // In --ids mode a[1] must exist, or an ArrayIndexOutOfBoundsException is thrown; the
        // remaining arguments are res folders.
        if (a.length > 0 && a[0].equals("--ids")) { writeIds(new File(a[1]), Arrays.copyOfRange(a, 2, a.length)); return; }
        int n = 0;
        // n counts only files for which fix reported a change and so rewrote the file.
        for (String r : a) for (File x : files(new File(r), true)) if (fix(x)) n++;
        System.out.println("FixRes: rewrote " + n + " values files");
    }
    static List<File> files(File res, boolean values) {   // res/values*/*.xml, or all the other res/*/*.xml
        List<File> out = new ArrayList<>();
        File[] dirs = res.listFiles(File::isDirectory);
        // listFiles gives null when res is not a readable folder; that case yields an empty list
        // instead of a NullPointerException.
        for (File d : dirs == null ? new File[0] : dirs) {
            // With values=true, folders such as values and values-v21 are kept; with false,
            // folders such as layout and drawable are kept.
            if (d.getName().startsWith("values") != values) continue;
            File[] xs = d.listFiles(f -> f.getName().endsWith(".xml"));
            if (xs != null) out.addAll(Arrays.asList(xs));
        }
        return out;
    }
    // <id name=X/> -> <item type="id" name=X/>; in <declare-styleable>: <attr name="android:..."> loses format and
    // children (aapt1 reads them as a re-definition), a repeated <attr> is dropped; <macro>, <overlayable> etc. dropped
    static boolean fix(File f) throws Exception {
        // The default factory is not namespace-aware, so an "android:" prefix is matched below as
        // plain text in the name.
        Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(f);
        Element root = doc.getDocumentElement();
        boolean changed = false;
        // Iterating a snapshot matters because replaceChild and removeChild on the live NodeList
        // would shift indexes and skip siblings.
        for (Node n : list(root.getChildNodes())) {
            if (!(n instanceof Element)) continue;
            Element e = (Element) n;
            switch (e.getTagName()) {
                case "id" -> {
                    Element item = doc.createElement("item");
                    item.setAttribute("type", "id"); item.setAttribute("name", e.getAttribute("name"));
                    root.replaceChild(item, e); changed = true;
                }
                case "declare-styleable" -> {
                    // seen is reset for each declare-styleable, so the same attr in two styleables
                    // survives in both.
                    Set<String> seen = new HashSet<>();
                    for (Node c : list(e.getChildNodes())) {
                        if (!(c instanceof Element at) || !at.getTagName().equals("attr")) continue;
                        String name = at.getAttribute("name");
                        // The first attr with a name is kept; each later one is removed, whatever
                        // its content.
                        if (!seen.add(name)) { e.removeChild(at); changed = true; continue; }
                        if (name.startsWith("android:") && (at.hasAttribute("format") || at.hasChildNodes())) {
                            at.removeAttribute("format");
                            for (Node k : list(at.getChildNodes())) at.removeChild(k);
                            changed = true;
                        }
                    }
                }
                case "macro", "overlayable", "staging-public-group", "staging-public-group-final" -> { root.removeChild(e); changed = true; }
                default -> { }
            }
        }
        // Only changed files are serialised, as UTF-8 over the same path, so untouched files keep
        // their exact bytes.
        if (changed) {
            var t = TransformerFactory.newInstance().newTransformer();
            t.setOutputProperty(OutputKeys.ENCODING, "utf-8");
            t.transform(new DOMSource(doc), new StreamResult(f));
        }
        return changed;
    }
    // aapt v1 has no forward references: declare every @id/X and @+id/X used in layouts etc. in OUT/values/ids.xml
    static void writeIds(File out, String[] resDirs) throws Exception {
        // For example, "@+id/top.bar" captures top.bar, which is stored as top_bar; the match
        // stops at the first character outside the class, such as a quote.
        Pattern p = Pattern.compile("@\\+?id/([A-Za-z0-9_.]+)");
        // A TreeSet removes duplicates and sorts names, so repeated runs write identical output.
        Set<String> ids = new TreeSet<>();
        for (String r : resDirs) for (File x : files(new File(r), false)) {
            Matcher m = p.matcher(Files.readString(x.toPath()));
            while (m.find()) ids.add(m.group(1).replace('.', '_'));
        }
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        for (String id : ids) sb.append("    <item type=\"id\" name=\"").append(id).append("\"/>\n");
        File v = new File(out, "values");
        // The result of mkdirs is not checked; if the folder cannot be created, writeString
        // throws.
        v.mkdirs();
        Files.writeString(new File(v, "ids.xml").toPath(), sb.append("</resources>\n").toString());
        System.out.println("FixRes: declared " + ids.size() + " ids in " + v);
    }
    /**
     * Copies the nodes into a fixed list so later DOM removals do not change what is iterated.
     */
    static List<Node> list(NodeList nl) {
        List<Node> r = new ArrayList<>();
        for (int i = 0; i < nl.getLength(); i++) r.add(nl.item(i));
        return r;
    }
}
