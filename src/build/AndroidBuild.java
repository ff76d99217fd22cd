/*
 * main runs every step in one pass. deleteTree clears the three generated folders and copySources
 * fills the app source tree. Each AAR is then opened once, in name order: its jars go to unjar,
 * which passes every class through jetify; its res folders that keepResDir accepts are extracted;
 * and its R.txt symbols are read. Each extracted res tree is patched by rewriteRes and added to
 * one shared aapt command, after the app's own folder. After aapt, parseR turns the app's R.java
 * into a lookup table, and writeR writes one R class per library package from the gathered
 * symbols.
 */
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * The Android build step Maven runs at generate-sources (JDK 11+ runs this single file directly):
 *   java src/build/AndroidBuild.java TARGET MANIFEST RES FRAMEWORK_APK APP_PACKAGE
 * 1. copies src/main/java, less the files listed in src/build/excluded-sources.txt, to TARGET/generated-sources/app
 *    (the pom's sourceDirectory, so kotlinc and javac both leave the excluded files out);
 * 2. for each AAR in TARGET/aars (maven-dependency-plugin copy-dependencies): puts classes.jar and libs/*.jar
 *    into TARGET/classes, and rewrites its res/ for Debian's aapt (v1, Android 10) into TARGET/aar-res;
 * 3. runs aapt once: TARGET/resources.ap_ for Robolectric, and from its R for the app package (then deleted: the
 *    app keeps its own R in src/main/java) the libraries' R classes in TARGET/generated-sources/r.
 */
public class AndroidBuild {
    /**
     * keepResDir keeps a res folder only when its -vN suffix is at most this value, so values-v29
     * stays and values-v31 is dropped.
     */
    static final int FRAMEWORK_API = 29; // framework-res.apk of Debian's android-framework-res

    public static void main(String[] a) throws Exception {
        // The five arguments are positional and all required; with fewer, reading them throws
        // ArrayIndexOutOfBoundsException before any work is done.
        Path target = Path.of(a[0]), manifest = Path.of(a[1]), appRes = Path.of(a[2]);
        String frameworkApk = a[3], appPackage = a[4];
        // Only the three generated folders are cleared below. TARGET/classes is written into as it
        // stands, and extracted library classes overwrite existing files of the same path.
        Path classes = target.resolve("classes"), libRes = target.resolve("aar-res"), genR = target.resolve("generated-sources/r");
        // deleteTree does nothing for a folder that does not exist, so a first build needs no
        // special case.
        for (Path d : List.of(target.resolve("generated-sources/app"), genR, libRes)) deleteTree(d); // no stale copies without clean
        copySources(Path.of("src/main/java"), Path.of("src/build/excluded-sources.txt"), target.resolve("generated-sources/app"));

        // -m makes aapt put R.java under package folders inside -J, and -f lets it overwrite
        // resources.ap_. --auto-add-overlay lets a later -S folder add resources that earlier
        // folders lack, not only override them.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", manifest.toString(), "-I", frameworkApk, "-J", genR.toString(), "-F", target.resolve("resources.ap_").toString()));
        // The app's -S is added before any library's, so the app's folder is scanned first.
        // Without an app res folder, only library resources are compiled.
        if (Files.isDirectory(appRes)) cmd.addAll(List.of("-S", appRes.toString()));
        // Sorted maps and sets matter here: writeR relies on each set being ordered by type, then
        // name, to group fields into one inner class per type.
        Map<String, Set<String>> rSymbols = new TreeMap<>(); // library package -> "type name" of each field in its R.txt
        List<Path> aars;
        // Sorting fixes both the -S order and the extraction order. When two AARs hold the same
        // file path, the one later by name overwrites the other. A missing aars folder makes
        // Files.list throw.
        try (Stream<Path> s = Files.list(target.resolve("aars"))) { aars = s.filter(p -> p.toString().endsWith(".aar")).sorted().toList(); }
        for (Path aar : aars) {
            // Strips only a trailing .aar, so foo.aar gives foo; each library's res then lives in
            // its own folder under aar-res.
            String name = aar.getFileName().toString().replaceFirst("\\.aar$", "");
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                for (ZipEntry e : Collections.list(zip.entries())) {
                    if (e.isDirectory()) continue;
                    String n = e.getName();
                    // Only jars directly inside libs/ qualify: libs/a.jar matches, libs/x/b.jar
                    // does not.
                    if (n.equals("classes.jar") || n.matches("libs/[^/]+\\.jar")) {
                        try (InputStream in = zip.getInputStream(e)) { unjar(in, classes); }
                    } else if (n.startsWith("res/") && keepResDir(n.split("/")[1])) {
                        // The folder under res/ was passed to keepResDir, so
                        // res/values-v31/values.xml is skipped while res/values/values.xml lands
                        // at aar-res/NAME/res/values/values.xml.
                        Path out = libRes.resolve(name).resolve(n);
                        Files.createDirectories(out.getParent());
                        Files.write(out, zip.getInputStream(e).readAllBytes());
                    }
                }
                // This folder exists only if the AAR had at least one kept res file, so a library
                // without resources adds no -S.
                Path res = libRes.resolve(name).resolve("res");
                if (Files.isDirectory(res)) { rewriteRes(res); cmd.addAll(List.of("-S", res.toString())); }
                ZipEntry rTxt = zip.getEntry("R.txt"), man = zip.getEntry("AndroidManifest.xml");
                // Symbols need both a non-empty R.txt and a manifest, because the manifest
                // supplies the package the library's R belongs to.
                if (rTxt != null && rTxt.getSize() != 0 && man != null) {
                    // Reads the manifest as text and takes the first package attribute it finds; a
                    // manifest without one gives no match and the library gets no R.
                    Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(new String(zip.getInputStream(man).readAllBytes()));
                    // An AAR that declares the app's own package is skipped. For others, each
                    // R.txt line is split on spaces: "int id foo 0x7f..." gives the key "id foo",
                    // and "int[] styleable Bar { ... }" gives "styleable Bar". Lines with two
                    // tokens or fewer add nothing.
                    if (m.find() && !m.group(1).equals(appPackage))
                        for (String line : new String(zip.getInputStream(rTxt).readAllBytes()).split("\n"))
                            if (line.split(" ").length > 2) rSymbols.computeIfAbsent(m.group(1), k -> new TreeSet<>()).add(line.split(" ")[1] + " " + line.split(" ")[2]);
                }
            }
        }
        // genR was deleted at the start; aapt writes the app's R.java into it through -J.
        Files.createDirectories(genR);
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        // inheritIO sends aapt's own messages to the build log. A nonzero exit prints the full
        // command and ends the JVM with status 1, so the build step fails.
        if (p.waitFor() != 0) { System.err.println("aapt failed: " + String.join(" ", cmd)); System.exit(1); }
        // aapt's R for the app holds the whole table; each library gets the fields its R.txt names (what --extra-packages
        // would give, less the ~8k fields per library its code never reads), and the app keeps its own R.
        Path appR = genR.resolve(appPackage.replace('.', '/')).resolve("R.java");
        // Package a.b maps to genR/a/b/R.java. If aapt wrote nothing there, readString throws and
        // the build stops.
        Map<String, String> table = parseR(Files.readString(appR));
        Files.delete(appR);
        // Each library gets only the keys its R.txt listed that also appear in the app's table;
        // writeR drops the rest.
        for (var lib : rSymbols.entrySet()) writeR(genR, lib.getKey(), lib.getValue(), table);
        System.out.printf("AndroidBuild: %d AARs, R for %d library packages%n", aars.size(), rSymbols.size());
    }

    /** "type name" -> its declaration ("int name=0x7f...;" or "int[] name={...};") from an aapt R.java. */
    static Map<String, String> parseR(String java) {
        // Keys are "type name", matching the keys collected from R.txt, so writeR can look up a
        // symbol directly.
        Map<String, String> table = new HashMap<>();
        // One pattern alternates two cases. Group 1 catches a class name, which sets the current
        // type. Group 2 catches a whole field declaration and group 3 its name. The {...} branch
        // may span lines, because [^}]* also matches newlines. Block comments are removed first so
        // their text cannot match.
        Matcher m = Pattern.compile("class (\\w+)|static final (int(?:\\[\\])? (\\w+)\\s*=\\s*(?:\\{[^}]*\\}|[^;]+);)")
                .matcher(java.replaceAll("(?s)/\\*.*?\\*/", ""));
        // type starts empty and is first set by "class R", then by each inner class. For example,
        // "public static final int foo=0x7f...;" inside class id is stored under "id foo" as "int
        // foo=0x7f...;". A repeated key keeps the later declaration.
        for (String type = ""; m.find(); ) {
            if (m.group(1) != null) type = m.group(1);
            else table.put(type + " " + m.group(3), m.group(2));
        }
        return table;
    }

    static void writeR(Path genR, String pkg, Set<String> symbols, Map<String, String> table) throws IOException {
        StringBuilder r = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
        // open names the inner class currently being written; it stays null until the first
        // symbol.
        String open = null;
        for (String symbol : symbols) { // sorted by type, then name
            String type = symbol.split(" ")[0], decl = table.get(symbol);
            // A change of type closes the previous inner class and opens the next. With "attr a",
            // "attr b", "id c" this gives class attr with a and b, then class id with c.
            if (!type.equals(open)) r.append(open == null ? "" : "    }\n").append("    public static final class ").append(open = type).append(" {\n");
            // A symbol missing from the table writes no field, but its type's inner class is still
            // opened, so that class may end up empty.
            if (decl != null) r.append("        public static final ").append(decl).append("\n");
        }
        Path out = genR.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(out.getParent());
        // Closes the last inner class only if one was opened; an empty set yields a bare R class.
        Files.writeString(out, r.append(open == null ? "" : "    }\n").append("}\n"));
    }

    /** Copies src to dest except the paths (files, or folders ending in /) listed in the exclude file. */
    static void copySources(Path src, Path excludeFile, Path dest) throws IOException {
        // Entries are trimmed, and blank lines and lines starting with # are ignored. A missing
        // exclude file excludes nothing.
        List<String> excluded = Files.exists(excludeFile) ? Files.readAllLines(excludeFile).stream().map(String::strip)
                .filter(l -> !l.isEmpty() && !l.startsWith("#")).toList() : List.of();
        // Each entry that matches at least one file is removed from this set, so what is left
        // names entries that matched nothing.
        Set<String> unused = new TreeSet<>(excluded);
        int skipped = 0;
        try (Stream<Path> s = Files.walk(src)) {
            for (Path f : s.filter(Files::isRegularFile).toList()) {
                // Backslashes become slashes so that relative paths on Windows compare equal to
                // the slash-separated entries.
                String rel = src.relativize(f).toString().replace('\\', '/');
                // An entry ending in / excludes everything beneath it: "a/b/" excludes "a/b/C.kt".
                // Without the slash, an entry must equal the file path exactly. Only the first
                // matching entry is marked as used.
                Optional<String> hit = excluded.stream().filter(x -> rel.equals(x) || x.endsWith("/") && rel.startsWith(x)).findFirst();
                if (hit.isPresent()) { unused.remove(hit.get()); skipped++; continue; }
                Path out = dest.resolve(rel);
                Files.createDirectories(out.getParent());
                Files.copy(f, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
        System.out.printf("AndroidBuild: %d source files left out (%s)%n", skipped, excludeFile);
        // Unmatched entries are only printed; they do not fail the build.
        if (!unused.isEmpty()) System.out.println("AndroidBuild: excluded but not found: " + unused);
    }

    static void deleteTree(Path dir) throws IOException {
        // Reverse order puts a path after its children, so files and subfolders are deleted before
        // the folder that holds them, as Files.delete needs an empty folder.
        if (Files.exists(dir)) try (Stream<Path> s = Files.walk(dir)) {
            for (Path f : s.sorted(Comparator.reverseOrder()).toList()) Files.delete(f);
        }
    }

    /** Unzips a jar into dir; service files are merged, signatures and module descriptors skipped. */
    static void unjar(InputStream in, Path dir) throws IOException {
        // Reads from the caller's stream, which the caller's try block closes.
        ZipInputStream zin = new ZipInputStream(in);
        for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
            String n = e.getName();
            // Module descriptors, signature files and the manifest are skipped because each
            // describes only its own jar, and many jars are merged into one folder.
            if (e.isDirectory() || n.endsWith("module-info.class") || n.matches("META-INF/[^/]+\\.(SF|RSA|DSA|EC)|META-INF/MANIFEST.MF")) continue;
            Path out = dir.resolve(n);
            Files.createDirectories(out.getParent());
            // A service file already written by an earlier jar is extended, with a newline
            // between, rather than replaced, so providers from every jar stay listed. Class files
            // are rewritten by jetify, and any other file overwrites one of the same path.
            if (n.startsWith("META-INF/services/") && Files.exists(out))
                Files.write(out, ("\n" + new String(zin.readAllBytes())).getBytes(), StandardOpenOption.APPEND);
            else if (n.endsWith(".class")) Files.write(out, jetify(zin.readAllBytes()));
            else Files.copy(zin, out, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    /** Support-library names used by libraries built for Jetifier (SmartRefreshLayout 2.1.0), and their AndroidX classes. */
    static final String[][] JETIFIER = {
        {"android/support/annotation/", "androidx/annotation/"},
        {"android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"},
        {"android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"},
        {"android/support/v4/app/Fragment", "androidx/fragment/app/Fragment"},
        {"android/support/v4/content/ContextCompat", "androidx/core/content/ContextCompat"},
        {"android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"},
        {"android/support/v4/view/", "androidx/core/view/"},
        {"android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView"},
        {"android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"}};

    /** Rewrites the class file's constant-pool strings by the JETIFIER table (slash and dot forms). */
    static byte[] jetify(byte[] c) throws IOException {
        // ISO-8859-1 maps each byte to one char, so this is a plain byte search. A class without
        // the text is returned as the same array, untouched.
        if (!new String(c, java.nio.charset.StandardCharsets.ISO_8859_1).contains("android/support/")) return c;
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(c));
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        // The 4-byte magic plus the 2-byte minor and 2-byte major versions are copied as one
        // 8-byte long.
        out.writeLong(in.readLong()); // magic, version
        // The count is one more than the number of slots, because slot 0 is unused; hence the loop
        // starts at 1.
        int count = in.readUnsignedShort();
        out.writeShort(count);
        // Every entry is copied in place and in order, so the indices used by the rest of the
        // class stay valid.
        for (int i = 1; i < count; i++) {
            int tag = in.readUnsignedByte();
            out.writeByte(tag);
            if (tag == 1) {
                // Tag 1 is a Utf8 entry; readUTF and writeUTF use the same 2-byte length and
                // modified UTF-8 as the class file.
                String s = in.readUTF();
                // Both slash and dot forms are replaced, and each pair matches substrings, so
                // android/support/v4/app/FragmentActivity becomes
                // androidx/fragment/app/FragmentActivity. The ViewPager pair comes before the
                // android/support/v4/view/ prefix pair, so ViewPager is already rewritten when the
                // prefix pair runs.
                for (String[] m : JETIFIER) s = s.replace(m[0], m[1]).replace(m[0].replace('/', '.'), m[1].replace('/', '.'));
                out.writeUTF(s);
                continue;
            }
            // Payload sizes by tag: Class, String, MethodType, Module and Package hold a 2-byte
            // index; MethodHandle holds a kind byte plus an index; Long and Double hold 8 bytes;
            // all other kinds hold 4.
            int size = switch (tag) { case 7, 8, 16, 19, 20 -> 2; case 15 -> 3; case 5, 6 -> 8; default -> 4; };
            out.write(in.readNBytes(size));
            // A long or double uses two slots, so the extra i++ keeps i counting slots rather than
            // entries.
            if (tag == 5 || tag == 6) i++; // long and double take two slots
        }
        // Everything after the constant pool is copied unchanged, which is why the pool's count
        // and order must not change.
        in.transferTo(out);
        return bytes.toByteArray();
    }

    /** Leaves out resource folders for APIs newer than the framework aapt compiles against (they use its newer attrs). */
    static boolean keepResDir(String dir) {
        // Only a trailing -vN counts: values-night-v31 is dropped, drawable-v21 is kept, and
        // layout-sw600dp has no match and is kept.
        Matcher m = Pattern.compile("-v(\\d+)$").matcher(dir);
        return !m.find() || Integer.parseInt(m.group(1)) <= FRAMEWORK_API;
    }

    /** The rewrites aapt v1 needs in library resources. */
    static void rewriteRes(Path res) throws IOException {
        List<Path> files;
        // Both passes work on the same list, so a file is read once to collect macros and once
        // more to rewrite it.
        try (Stream<Path> s = Files.walk(res)) { files = s.filter(f -> f.toString().endsWith(".xml")).toList(); }
        // All files are scanned before any is rewritten, so a macro defined in one file can be
        // used in another.
        Map<String, String> macros = new HashMap<>(); // material's <macro name="x">value</macro>, used as @macro/x
        for (Path f : files) {
            Matcher m = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>").matcher(Files.readString(f));
            while (m.find()) macros.put(m.group(1), m.group(2).strip());
        }
        for (Path f : files) {
            String t = Files.readString(f), before = t;
            // Folders named values, values-v21, values-night and so on take the values branch;
            // layouts, drawables and others take the id branch.
            boolean values = f.getParent().getFileName().toString().startsWith("values");
            // A library without macros skips both steps, so its XML keeps any @macro text
            // unchanged.
            if (!macros.isEmpty()) {
                t = t.replaceAll("\\s*<macro name=\"[^\"]+\">[^<]*</macro>", "");
                // Both @macro/x and ?macro/x are replaced by the stored value; quoteReplacement
                // keeps $ or \ in that value literal.
                t = Pattern.compile("[@?]macro/(\\w+)").matcher(t).replaceAll(r -> Matcher.quoteReplacement(macros.get(r.group(1))));
            }
            if (values) {
                // <id name="x"/> becomes <item type="id" name="x"/>, and a paired </id> becomes
                // </item>.
                t = t.replaceAll("<id name=", "<item type=\"id\" name=").replaceAll("</id>", "</item>");
                // Only dimen values ending in % change: <dimen name="a">50%</dimen> becomes an
                // item of type dimen with the same name and value.
                t = t.replaceAll("<dimen name=\"([^\"]+)\">([^<]*%)</dimen>", "<item type=\"dimen\" name=\"$1\">$2</item>");
                // android:lStar is newer than the framework: a local attr keeps the R field ColorStateListItem_android_lStar
                t = t.replaceAll("<attr name=\"android:lStar\"\\s*/>", "<attr name=\"android_lStar\" format=\"float\"/>");
                // The match is reluctant and DOTALL, so each declare-styleable block is
                // deduplicated on its own, across lines.
                t = Pattern.compile("<declare-styleable[^>]*>.*?</declare-styleable>", Pattern.DOTALL).matcher(t)
                        .replaceAll(r -> Matcher.quoteReplacement(dedupeAndroidAttrs(r.group())));
            } else {
                t = t.replaceAll("\"@id/", "\"@+id/"); // ids used before the view that defines them
            }
            // Only changed files are written back, so unchanged files keep their timestamps.
            if (!t.equals(before)) Files.writeString(f, t);
        }
    }

    /** In one styleable, an android: attr is listed once and without format=. */
    static String dedupeAndroidAttrs(String styleable) {
        // seen is created per call, so duplicates are removed within one styleable and never
        // across styleables.
        Set<String> seen = new HashSet<>();
        // This matches an android: attr that is self-closing or has an empty body, whatever other
        // attributes it has. The first one becomes <attr name="android:x"/> and later ones are
        // removed. An attr with child elements, such as enum values, does not match.
        return Pattern.compile("<attr\\b[^>]*?name=\"(android:[^\"]+)\"[^>]*?(/>|>\\s*</attr>)").matcher(styleable)
                .replaceAll(r -> seen.add(r.group(1)) ? Matcher.quoteReplacement("<attr name=\"" + r.group(1) + "\"/>") : "");
    }
}
