/*
 * Prepares an Android app build that runs without Gradle. main calls copySources,
 * libraryResources, link, libraryR and synthetic in a fixed order, then writes the test config.
 * The order matters because each step reads what an earlier one wrote: link consumes the rewritten
 * library res directories, and libraryR reads the R.txt that link has aapt emit into target. All
 * steps share the static root, target and aars paths set once in main. Tools started through run
 * report failure as an empty list, while link throws on a non-zero aapt exit.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;

/**
 * Build tool, run by Maven before compiling (the Android Gradle plugin's work, done with Debian's aapt):
 * 1. copies src/main/java to target/src, less the first-commit files listed in excluded.txt, and prints
 *    how many of the first commit's source files are compiled;
 * 2. copies each library's res/ with the rewrites that aapt 1 at API 29 needs, links the app's and the
 *    libraries' resources and assets into target/resources.ap_ and writes com.lebs.android.R;
 * 3. writes each library's R (its own R.txt symbols, the merged table's values, non-final);
 * 4. writes the kotlinx.android.synthetic accessors of each layout that the compiled code imports;
 * 5. writes Robolectric's test_config.properties.
 * usage: java Prepare.java ROOT TARGET AAR_DIR
 */
public class Prepare {
    /**
     * Used only as the revision that git lists in copySources; the count it yields is printed and
     * never changes what gets copied.
     */
    static final String FIRST_COMMIT = "f472665b7cc2a0a042670c9fd8d63df77f285e33";
    /**
     * aapt is given this package with -I, and its dump supplies the public attribute names that
     * every keep-or-drop choice in rewrite and styleables depends on.
     */
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    static Path root, target, aars;

    public static void main(String[] args) throws Exception {
        root = Paths.get(args[0]).toAbsolutePath().normalize();
        target = Paths.get(args[1]).toAbsolutePath().normalize();
        aars = Paths.get(args[2]).toAbsolutePath().normalize();
        copySources();
        List<Path[]> libs = libraryResources();
        // Writes target/R.txt, which libraryR reads for the real ids, so link must run first.
        link(libs);
        libraryR(libs);
        synthetic();
        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config, "android_merged_manifest=" + root.resolve("src/main/AndroidManifest.xml")
                + "\nandroid_resource_apk=" + target.resolve("resources.ap_")
                + "\nandroid_custom_package=com.lebs.android\n");
    }

    static void copySources() throws Exception {
        Set<String> excluded = new HashSet<>();
        // Each line that is not blank and does not start with # is a path relative to root,
        // matched exactly against the relativised source paths below.
        for (String l : Files.readAllLines(root.resolve("app/excluded.txt"))) {
            if (!l.isBlank() && !l.startsWith("#")) excluded.add(l.trim());
        }
        Path src = root.resolve("src/main/java"), out = target.resolve("src");
        Set<Path> wanted = new HashSet<>();
        try (Stream<Path> s = Files.walk(src)) {
            for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                // Relative to root rather than src, so it has the same form as the excluded.txt
                // entries and the git ls-tree output.
                String rel = root.relativize(f).toString();
                if (excluded.contains(rel)) continue;
                Path to = out.resolve(src.relativize(f).toString());
                wanted.add(to);
                // A target with the same modification time and size counts as current;
                // COPY_ATTRIBUTES below carries the source time over, which is what lets this
                // check match on the next run.
                if (Files.exists(to) && Files.getLastModifiedTime(to).equals(Files.getLastModifiedTime(f))
                        && Files.size(to) == Files.size(f)) continue;
                Files.createDirectories(to.getParent());
                Files.copy(f, to, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.COPY_ATTRIBUTES);
            }
        }
        // Deletes output files that are no longer produced, such as removed or newly excluded
        // sources, so they are not compiled; empty directories stay.
        if (Files.exists(out)) {
            try (Stream<Path> s = Files.walk(out)) {
                for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                    if (!wanted.contains(f)) Files.delete(f);
                }
            }
        }
        // run returns an empty list when git exits non-zero, for example when the commit is absent
        // from the clone, and that selects the unknown-count message.
        List<String> first = run(root, "git", "ls-tree", "-r", "--name-only", FIRST_COMMIT, "--", "src/main/java");
        if (first.isEmpty()) {
            System.out.println("compiled ? of ? first-commit source files (first commit not in this clone)");
        } else {
            // A listed path counts when it is not excluded and still exists: 40 listed, 3 excluded
            // and 2 deleted prints compiled 35 of 40.
            long n = first.stream().filter(p -> !excluded.contains(p) && Files.exists(root.resolve(p))).count();
            System.out.println("compiled " + n + " of " + first.size() + " first-commit source files");
        }
    }

    /** Returns [res dir, R.txt, manifest] of each library in dependents-first order, res rewritten. */
    static List<Path[]> libraryResources() throws Exception {
        Set<String> publicAttrs = new HashSet<>();
        for (String l : run(root, "aapt", "dump", "resources", FRAMEWORK)) {
            Matcher m = Pattern.compile("spec resource 0x0101\\w+ android:attr/(\\w+)").matcher(l);
            if (m.find()) publicAttrs.add(m.group(1));
        }
        // An empty set means the dump failed, because run turns a non-zero aapt exit into an empty
        // list.
        if (publicAttrs.isEmpty()) throw new IllegalStateException("aapt dump resources failed");
        List<Path[]> libs = new ArrayList<>();
        Path libres = target.resolve("libres");
        // order.txt lists library directories dependents first; libs keeps that order, and link
        // uses it as the -S order.
        for (String name : Files.readAllLines(aars.resolve("order.txt"))) {
            Path dir = aars.resolve(name), res = dir.resolve("res"), out = libres.resolve(name);
            if (Files.isDirectory(res)) {
                // The .done marker is written only after a full rewrite, so later runs reuse the
                // tree, and an interrupted rewrite is redone.
                if (!Files.exists(libres.resolve(name + ".done"))) rewrite(res, out, publicAttrs);
            } else {
                out = null;
            }
            libs.add(new Path[] {out, dir.resolve("R.txt"), dir.resolve("AndroidManifest.xml")});
        }
        return libs;
    }

    static void rewrite(Path res, Path out, Set<String> publicAttrs) throws IOException {
        // Two passes: the first collects macros and percent dimens from every XML file, and the
        // second copies each file with the substitutions. Because of this, a file can use a macro
        // defined in another file.
        Map<String, String> macros = new HashMap<>();
        List<Path> files;
        try (Stream<Path> s = Files.walk(res)) {
            files = s.filter(Files::isRegularFile).collect(Collectors.toList());
        }
        Pattern macro = Pattern.compile("<macro name=\"(\\w+)\">([^<]*)</macro>");
        Pattern fraction = Pattern.compile("<dimen name=\"(\\w+)\">[\\d.]+%</dimen>");
        for (Path f : files) {
            if (!f.toString().endsWith(".xml")) continue;
            String x = Files.readString(f, StandardCharsets.UTF_8);
            Matcher m = macro.matcher(x);
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
            m = fraction.matcher(x);
            while (m.find()) macros.put("@dimen/" + m.group(1), "@fraction/" + m.group(1));
        }
        for (Path f : files) {
            String folder = f.getParent().getFileName().toString();
            Matcher v = Pattern.compile("-v(\\d+)(-|$)").matcher(folder);
            // Drops folders qualified for API levels above 29: values-v31 and values-night-v31 are
            // skipped, while drawable-v24 is kept.
            if (v.find() && Integer.parseInt(v.group(1)) > 29) continue;
            Path to = out.resolve(res.relativize(f).toString());
            Files.createDirectories(to.getParent());
            if (!f.toString().endsWith(".xml")) {
                Files.copy(f, to, StandardCopyOption.REPLACE_EXISTING);
                continue;
            }
            String x = Files.readString(f, StandardCharsets.UTF_8);
            // Longest keys come first, so with macros a and ab, @macro/ab is replaced whole before
            // the rule for a can turn it into a's value followed by b.
            for (Map.Entry<String, String> e : macros.entrySet().stream()
                    .sorted((p, q) -> q.getKey().length() - p.getKey().length()).collect(Collectors.toList())) {
                // Keys starting with @ are dimen-to-fraction renames, applied only where the
                // reference is the whole element text, as in @dimen/w<. Other keys are macro
                // names, replaced wherever @macro/NAME appears.
                x = e.getKey().startsWith("@") ? x.replace(e.getKey() + "<", e.getValue() + "<")
                        : x.replace("@macro/" + e.getKey(), e.getValue());
            }
            x = x.replaceAll("<macro name=\"\\w+\">[^<]*</macro>", "");
            if (folder.startsWith("values")) {
                x = x.replaceAll("<id name=\"(\\w+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                x = x.replaceAll("<id name=\"(\\w+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
                x = x.replaceAll("<dimen name=\"(\\w+)\">([\\d.]+%)</dimen>", "<item name=\"$1\" type=\"fraction\">$2</item>");
                x = styleables(x, publicAttrs);
                // Deletes style items on android attributes that are not in publicAttrs, together
                // with their leading whitespace; quoteReplacement keeps any $ or backslash in the
                // kept items literal.
                Matcher item = Pattern.compile("\\s*<item name=\"android:(\\w+)\"[^>]*>[^<]*</item>").matcher(x);
                StringBuilder sb = new StringBuilder();
                while (item.find()) {
                    item.appendReplacement(sb, publicAttrs.contains(item.group(1)) ? Matcher.quoteReplacement(item.group()) : "");
                }
                item.appendTail(sb);
                x = sb.toString();
            } else if (folder.startsWith("layout") || folder.startsWith("xml")) {
                // @id/ becomes @+id/, so an id first mentioned in a layout or xml file is also
                // created there.
                x = x.replace("\"@id/", "\"@+id/");
            }
            // In these folders, each android:NAME attribute outside publicAttrs is removed
            // together with its leading whitespace; for example, android:foo="1" goes when foo is
            // not public.
            if (folder.startsWith("layout") || folder.startsWith("drawable") || folder.startsWith("color")
                    || folder.startsWith("anim") || folder.startsWith("xml") || folder.startsWith("menu")) {
                Matcher a = Pattern.compile("\\s+android:(\\w+)=\"[^\"]*\"").matcher(x);
                StringBuilder sb = new StringBuilder();
                while (a.find()) {
                    a.appendReplacement(sb, publicAttrs.contains(a.group(1)) ? Matcher.quoteReplacement(a.group()) : "");
                }
                a.appendTail(sb);
                x = sb.toString();
            }
            Files.writeString(to, x, StandardCharsets.UTF_8);
        }
        Files.writeString(out.resolveSibling(out.getFileName() + ".done"), "");
    }

    /** Framework attrs in a declare-styleable lose their format; unknown ones become private android_X attrs. */
    static String styleables(String x, Set<String> publicAttrs) {
        // Each declare-styleable body is rewritten on its own; only the body text inside the match
        // is replaced, so the element's own attributes survive.
        Matcher ds = Pattern.compile("(?s)<declare-styleable[^>]*>(.*?)</declare-styleable>").matcher(x);
        StringBuilder sb = new StringBuilder();
        Set<String> privates = new TreeSet<>();
        while (ds.find()) {
            String body = ds.group(1);
            // Matches an attr naming an android: attribute, optionally with format before name,
            // either self-closing or up to the first closing attr tag, which covers enum children.
            Matcher a = Pattern.compile("(?s)<attr\\s+(?:format=\"[^\"]*\"\\s+)?name=\"android:(\\w+)\"[^>]*?(/>|>.*?</attr>)").matcher(body);
            StringBuilder b = new StringBuilder();
            // Tracked per styleable, so a repeated attribute is removed only within the same
            // styleable.
            Set<String> seen = new HashSet<>();
            while (a.find()) {
                String n = a.group(1);
                String rep;
                if (!seen.add(n)) rep = "";
                else if (publicAttrs.contains(n)) rep = "<attr name=\"android:" + n + "\"/>";
                else {
                    privates.add(n);
                    rep = "<attr name=\"android_" + n + "\"/>";
                }
                a.appendReplacement(b, Matcher.quoteReplacement(rep));
            }
            a.appendTail(b);
            String whole = ds.group().replace(body, b.toString());
            ds.appendReplacement(sb, Matcher.quoteReplacement(whole));
        }
        ds.appendTail(sb);
        x = sb.toString();
        // Each private attribute is defined once, right after the opening resources tag, unless
        // this file already defines it with a format. For example, a non-public android:foo
        // becomes <attr name="android_foo"/> in the styleable plus one broad-format definition at
        // the top.
        if (!privates.isEmpty()) {
            StringBuilder defs = new StringBuilder();
            for (String n : privates) {
                if (!x.contains("<attr name=\"android_" + n + "\" format")) {
                    defs.append("<attr name=\"android_").append(n).append("\" format=\"reference|color|dimension|float|integer|boolean|string\"/>");
                }
            }
            x = x.replaceFirst("(<resources[^>]*>)", "$1" + Matcher.quoteReplacement(defs.toString()));
        }
        return x;
    }

    static void link(List<Path[]> libs) throws Exception {
        Path gen = target.resolve("generated-sources/r");
        Files.createDirectories(gen);
        // -m with -J writes the app's R.java, -F writes the linked package, and
        // --output-text-symbols writes target/R.txt. The app's res is the first -S, and aapt gives
        // earlier -S directories precedence, so app resources override library ones.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "--no-version-vectors", "-M", root.resolve("src/main/AndroidManifest.xml").toString(),
                "-I", FRAMEWORK, "-J", gen.toString(), "-F", target.resolve("resources.ap_").toString(),
                "--output-text-symbols", target.toString(), "-S", root.resolve("src/main/res").toString()));
        for (Path[] l : libs) {
            if (l[0] != null) {
                cmd.add("-S");
                cmd.add(l[0].toString());
            }
            Path assets = l[2].resolveSibling("assets");
            if (Files.isDirectory(assets)) {
                cmd.add("-A");
                cmd.add(assets.toString());
            }
        }
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
    }

    static void libraryR(List<Path[]> libs) throws IOException {
        Map<String, String> merged = new HashMap<>();
        // A line looks like int id title 0x7f0a0001 or int[] styleable Foo { 0x1, 0x2 }; the split
        // limit keeps an array value whole in the fourth field.
        for (String l : Files.readAllLines(target.resolve("R.txt"))) {
            String[] p = l.split(" ", 4);
            if (p.length == 4) merged.put(p[1] + " " + p[2], p[3]);
        }
        Map<String, Map<String, Set<String>>> byPackage = new TreeMap<>();
        for (Path[] l : libs) {
            if (!Files.exists(l[1]) || !Files.exists(l[2])) continue;
            Matcher m = Pattern.compile("package=\"([\\w.]+)\"").matcher(Files.readString(l[2]));
            // Skipped because link has already written the app's own R.java into the same
            // directory.
            if (!m.find() || m.group(1).equals("com.lebs.android")) continue;
            // Keyed by package, so libraries sharing a package get one R with the union of their
            // symbols; the sorted maps keep the output stable.
            Map<String, Set<String>> types = byPackage.computeIfAbsent(m.group(1), k -> new TreeMap<>());
            for (String s : Files.readAllLines(l[1])) {
                String[] p = s.split(" ", 4);
                if (p.length < 3) continue;
                types.computeIfAbsent(p[1], k -> new TreeSet<>()).add(p[0] + " " + p[2]);
            }
        }
        Path gen = target.resolve("generated-sources/r");
        for (Map.Entry<String, Map<String, Set<String>>> pkg : byPackage.entrySet()) {
            StringBuilder sb = new StringBuilder("package " + pkg.getKey() + ";\n\npublic final class R {\n");
            for (Map.Entry<String, Set<String>> type : pkg.getValue().entrySet()) {
                sb.append("  public static final class ").append(type.getKey()).append(" {\n");
                for (String sym : type.getValue()) {
                    String[] p = sym.split(" ");
                    // The value comes from the merged table, so library code sees the ids of the
                    // linked package; a missing symbol becomes 0 or an empty array.
                    String value = merged.get(type.getKey() + " " + p[1]);
                    boolean array = p[0].equals("int[]");
                    if (value == null) value = array ? "{ }" : "0";
                    // Without final, the fields are not constant expressions, so uses read them at
                    // run time instead of copying the values into the callers.
                    sb.append("    public static ").append(p[0]).append(' ').append(p[1]).append(" = ")
                            .append(array ? "new int[] " + value : value).append(";\n");
                }
                sb.append("  }\n");
            }
            sb.append("}\n");
            Path f = gen.resolve(pkg.getKey().replace('.', '/')).resolve("R.java");
            Files.createDirectories(f.getParent());
            Files.writeString(f, sb.toString());
        }
    }

    static void synthetic() throws Exception {
        Set<String> layouts = new TreeSet<>();
        // Captures only the layout segment: importing
        // kotlinx.android.synthetic.main.activity_main.view.* yields activity_main, because \w
        // stops at the dot.
        Pattern imp = Pattern.compile("import kotlinx\\.android\\.synthetic\\.main\\.(\\w+)");
        try (Stream<Path> s = Files.walk(target.resolve("src"))) {
            for (Path f : s.filter(p -> p.toString().endsWith(".kt")).collect(Collectors.toList())) {
                Matcher m = imp.matcher(Files.readString(f));
                while (m.find()) layouts.add(m.group(1));
            }
        }
        Path gen = target.resolve("generated-sources/synthetic");
        // Cleared first so that a layout no longer imported loses its generated files.
        delete(gen);
        // Group 2 holds only the attributes before an id in @+id/ form, so viewClass sees a class
        // attribute only if it comes before the id.
        Pattern view = Pattern.compile("<([\\w.]+)\\b([^>]*?)android:id=\"@\\+id/(\\w+)\"");
        for (String layout : layouts) {
            // Only the app's default layout folder is read; a layout missing there gets no
            // accessors.
            Path xml = root.resolve("src/main/res/layout/" + layout + ".xml");
            if (!Files.exists(xml)) continue;
            Map<String, String> ids = new LinkedHashMap<>();
            Matcher m = view.matcher(Files.readString(xml).replaceAll("(?s)<!--.*?-->", ""));
            while (m.find()) {
                String type = viewClass(m.group(1), m.group(2));
                // One id on tags of different types, for example TextView and Button, gets
                // android.view.View.
                ids.merge(m.group(3), type, (a, b) -> a.equals(b) ? a : "android.view.View");
            }
            String[][] receivers = {
                {"android.app.Activity", "findViewById<%s>(R.id.%s)"},
                {"androidx.fragment.app.Fragment", "requireView().findViewById<%s>(R.id.%s)"},
                {"android.app.Dialog", "findViewById<%s>(R.id.%s)"},
                {"kotlinx.android.extensions.LayoutContainer", "containerView!!.findViewById<%s>(R.id.%s)"},
            };
            StringBuilder a = new StringBuilder(), v = new StringBuilder();
            for (Map.Entry<String, String> e : ids.entrySet()) {
                for (String[] r : receivers) {
                    a.append("val ").append(r[0]).append('.').append(e.getKey()).append(": ").append(e.getValue())
                            .append(" get() = ").append(String.format(r[1], e.getValue(), e.getKey())).append('\n');
                }
                v.append("val android.view.View.").append(e.getKey()).append(": ").append(e.getValue())
                        .append(" get() = findViewById<").append(e.getValue()).append(">(R.id.").append(e.getKey()).append(")\n");
            }
            String head = "@file:Suppress(\"DEPRECATION\", \"UNCHECKED_CAST\")\npackage kotlinx.android.synthetic.main." + layout;
            write(gen.resolve("main/" + layout + "/Ids.kt"), head + "\n\nimport com.lebs.android.R\n\n" + a);
            write(gen.resolve("main/" + layout + "/view/Ids.kt"), head + ".view\n\nimport com.lebs.android.R\n\n" + v);
        }
    }

    /**
     * Button maps to android.widget.Button and SurfaceView to android.view.SurfaceView. A dotted
     * tag is kept as is, and a view tag uses its class attribute with $ turned into a dot.
     */
    static String viewClass(String tag, String attrs) {
        if (tag.equals("view")) {
            Matcher c = Pattern.compile("class=\"([\\w.$]+)\"").matcher(attrs);
            return c.find() ? c.group(1).replace('$', '.') : "android.view.View";
        }
        if (tag.contains(".")) return tag;
        if (tag.equals("include") || tag.equals("merge") || tag.equals("fragment")) return "android.view.View";
        if (List.of("View", "ViewGroup", "ViewStub", "SurfaceView", "TextureView").contains(tag)) return "android.view." + tag;
        if (tag.equals("WebView")) return "android.webkit.WebView";
        return "android.widget." + tag;
    }

    static void write(Path f, String text) throws IOException {
        Files.createDirectories(f.getParent());
        Files.writeString(f, text);
    }

    static List<String> run(Path dir, String... cmd) throws Exception {
        // Stderr is discarded and stdout is read to the end before waiting, so the process cannot
        // stall on a full pipe.
        Process p = new ProcessBuilder(cmd).directory(dir.toFile()).redirectError(ProcessBuilder.Redirect.DISCARD).start();
        List<String> out = new BufferedReader(new InputStreamReader(p.getInputStream())).lines().collect(Collectors.toList());
        return p.waitFor() == 0 ? out : List.of();
    }

    static void delete(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            s.sorted(Comparator.reverseOrder()).forEach(f -> f.toFile().delete());
        }
    }
}
