/*
 * Prepares an Android app's resources and its libraries' classes for compiling and for Robolectric
 * tests. main unpacks each listed AAR, jetifying any whose classes name android.support, copies
 * the app's and libraries' res trees with patches for aapt 1, and writes public.xml so aapt
 * assigns R.java's ids with the attr type and type 1 exchanged. After aapt packages everything,
 * the exchange is undone in the resource APK's binary table and XML files and in the generated R
 * text, and checkR compares the result with R.java. readRJava must run before checkR, since it
 * fills the static STYLEABLES map.
 */
import java.io.*;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.*;

/**
 * The pom's Android step (generate-sources), run as `java tools/AndroidRes.java`:
 * AAR classes onto the class path, the resources packaged by Debian's aapt 1 with the ids of the hand-written
 * src/main/java/taltelin/mneck/R.java (the build fails on any difference), the libraries' R classes, and
 * Robolectric's test_config.properties. See README.md.
 */
public class AndroidRes {
    /**
     * Set by main before any helper runs; every intermediate file (unpacked and jetified AARs,
     * res-app, R.txt, the resource APK) lives under android.
     */
    static Path base, build, android;
    static String pkg;
    static String framework;
    static int attrType; // the type id that R.java gives attr; aapt 1 wants attr at 1, so attr and type 1 are swapped

    public static void main(String[] args) throws Exception {
        // Arguments come as flag and value pairs: an unknown flag throws, and an omitted
        // --builddir leaves build null, so the line after the loop fails.
        for (int i = 0; i < args.length; i += 2) {
            switch (args[i]) {
                case "--basedir" -> base = Paths.get(args[i + 1]).toAbsolutePath();
                case "--builddir" -> build = Paths.get(args[i + 1]).toAbsolutePath();
                case "--package" -> pkg = args[i + 1];
                case "--framework" -> framework = args[i + 1];
                default -> throw new IllegalArgumentException(args[i]);
            }
        }
        android = build.resolve("android");
        List<Path> mainAars = readList(android.resolve("aars-main.txt"));
        List<Path> testAars = readList(android.resolve("aars-test.txt"));
        // An AAR on both lists is unpacked only into build/classes; readList returns mutable lists
        // so this removeAll works.
        testAars.removeAll(mainAars);

        List<Path> resDirs = new ArrayList<>();
        List<String> packages = new ArrayList<>();
        for (Path aar : mainAars) {
            // Each main AAR's classes go to build/classes and its patched res tree to aapt; its
            // manifest package makes aapt write that library's R class too.
            Path dir = unpackAar(jetify(aar), build.resolve("classes"));
            if (Files.isDirectory(dir.resolve("res"))) {
                resDirs.add(dir.resolve("res"));
                packages.add(manifestPackage(dir.resolve("AndroidManifest.xml")));
            }
        }
        for (Path aar : testAars) unpackAar(jetify(aar), build.resolve("test-classes"));

        Map<String, Map<String, Long>> rJava = readRJava(base.resolve("src/main/java/" + pkg.replace('.', '/') + "/R.java"));
        // attrType is bits 16 to 23 of the first attr in name order: attr.foo = 0x7f040001 gives
        // 4. R.java must have at least one attr field for this line to succeed.
        attrType = (int) (rJava.get("attr").values().iterator().next() >> 16) & 0xff;
        Path appRes = android.resolve("res-app");
        // Rebuilt on each run, so files removed from src/main/res do not linger.
        deleteTree(appRes);
        if (Files.isDirectory(base.resolve("src/main/res"))) copyRes(base.resolve("src/main/res"), appRes, true);
        List<Path> allRes = new ArrayList<>();
        // The app tree goes first: aapt 1 takes the first match among several -S folders, and
        // defined() keeps the first definition, so app resources win over the libraries'.
        allRes.add(appRes);
        allRes.addAll(resDirs);
        writePublic(rJava, allRes, appRes.resolve("values"));

        Path gen = build.resolve("generated-sources/aapt-r");
        deleteTree(gen);
        Files.createDirectories(gen);
        Path apk = android.resolve("resources.ap_");
        // -m puts the generated R files in package folders under -J, --auto-add-overlay lets later
        // -S folders add new resources, and -I links against the framework jar.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-crunch",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(), "-I", framework));
        for (Path r : allRes) cmd.addAll(List.of("-S", r.toString()));
        if (Files.isDirectory(base.resolve("src/main/assets"))) cmd.addAll(List.of("-A", base.resolve("src/main/assets").toString()));
        cmd.addAll(List.of("-J", gen.toString(), "--output-text-symbols", android.toString(), "-F", apk.toString()));
        // The app package is dropped so aapt writes no extra R for it; the LinkedHashSet removes
        // duplicate library packages and keeps their order.
        packages.remove(pkg);
        if (!packages.isEmpty()) cmd.addAll(List.of("--extra-packages", String.join(":", new LinkedHashSet<>(packages))));
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed: " + String.join(" ", cmd));

        // The app's R is the hand-written one: aapt's own goes aside for reference.
        Path appR = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
        // It is moved before the walk below, so it is swapped once, on its own; Files.move throws
        // if aapt wrote no R for the app package.
        Files.move(appR, android.resolve("R-aapt.java"), StandardCopyOption.REPLACE_EXISTING);
        // aapt built with public.xml's exchanged ids; swapping back restores R.java's numbering.
        // With attrType 4, attr 0x7f040001 was pinned as 0x7f010001 and returns to 0x7f040001, and
        // a type 1 id 0x7f010002 makes the trip through 0x7f040002.
        swapApk(apk);
        try (Stream<Path> s = Files.walk(gen)) {
            for (Path f : s.filter(f -> f.toString().endsWith(".java")).toList()) swapText(f);
        }
        swapText(android.resolve("R.txt"));
        swapText(android.resolve("R-aapt.java"));
        checkR(rJava, android.resolve("R.txt"));

        Path cfg = build.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(cfg.getParent());
        Files.writeString(cfg, "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml") + "\n"
                + "android_resource_apk=" + apk + "\n" + "android_custom_package=" + pkg + "\n");
    }

    static List<Path> readList(Path f) throws IOException {
        List<Path> out = new ArrayList<>();
        if (!Files.exists(f)) return out;
        for (String s : Files.readString(f).trim().split(File.pathSeparator)) if (!s.isBlank()) out.add(Paths.get(s.trim()));
        return out;
    }

    // ---- AARs -------------------------------------------------------------------------------------------

    /** An AAR built against the old support library goes through jetifier, as android.enableJetifier does. */
    static Path jetify(Path aar) throws Exception {
        boolean old = false;
        try (ZipFile z = new ZipFile(aar.toFile())) {
            ZipEntry e = z.getEntry("classes.jar");
            if (e != null) {
                try (ZipInputStream in = new ZipInputStream(z.getInputStream(e))) {
                    // Only classes.jar is scanned; the loop stops at the first .class whose bytes
                    // contain android/support/, and an AAR without classes.jar is returned as is.
                    for (ZipEntry c; (c = in.getNextEntry()) != null && !old; ) {
                        if (c.getName().endsWith(".class") && indexOf(in.readAllBytes(), "android/support/".getBytes()) >= 0) old = true;
                    }
                }
            }
        }
        if (!old) return aar;
        Path out = android.resolve("jetified").resolve(aar.getFileName());
        if (Files.exists(out)) return out;
        Files.createDirectories(out.getParent());
        List<URL> jars = new ArrayList<>();
        try (Stream<Path> s = Files.list(android.resolve("jetifier"))) {
            for (Path j : s.toList()) jars.add(j.toUri().toURL());
        }
        // With the platform loader as parent, jetifier classes resolve only from the
        // android/jetifier jars and not from this script's class path.
        ClassLoader cl = new URLClassLoader(jars.toArray(new URL[0]), ClassLoader.getPlatformClassLoader());
        Class<?> parser = cl.loadClass("com.android.tools.build.jetifier.core.config.ConfigParser");
        Object config = parser.getMethod("loadDefaultConfig").invoke(parser.getField("INSTANCE").get(null));
        Class<?> processor = cl.loadClass("com.android.tools.build.jetifier.processor.Processor");
        Object companion = processor.getField("Companion").get(null);
        Method create = null;
        // Methods are picked by name and parameter count; if none matches, create stays null and
        // invoke throws NullPointerException.
        for (Method m : companion.getClass().getMethods()) if (m.getName().equals("createProcessor3") && m.getParameterCount() == 7) create = m;
        Object proc = create.invoke(companion, config, false, false, true, false, false, null);
        Class<?> mapping = cl.loadClass("com.android.tools.build.jetifier.processor.FileMapping");
        Object fm = mapping.getConstructor(File.class, File.class).newInstance(aar.toFile(), out.toFile());
        Method transform = null;
        for (Method m : processor.getMethods()) if (m.getName().equals("transform2") && m.getParameterCount() == 3) transform = m;
        transform.invoke(proc, Set.of(fm), false, false);
        return out;
    }

    /**
     * Returns the offset of the first match, or -1: data xxab with pattern ab gives 2, and an
     * empty pattern gives 0.
     */
    static int indexOf(byte[] data, byte[] pat) {
        outer:
        for (int i = 0; i + pat.length <= data.length; i++) {
            for (int j = 0; j < pat.length; j++) if (data[i + j] != pat[j]) continue outer;
            return i;
        }
        return -1;
    }

    /** Unzips the AAR's classes (classes.jar, libs/*.jar) into classesDir and its res/ and manifest, patched for aapt 1. */
    static Path unpackAar(Path aar, Path classesDir) throws IOException {
        String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
        Path dir = android.resolve("aars").resolve(name);
        Path stamp = dir.resolve(".extracted");
        // The stamp is written last, so an interrupted unpack lacks it and runs again; the class
        // folder must also exist for the unpack to be skipped.
        if (Files.exists(stamp) && Files.exists(classesDir)) return dir;
        deleteTree(dir);
        Files.createDirectories(dir);
        Path raw = android.resolve("aars-raw").resolve(name);
        // Resources are staged raw here, and copyRes then writes the aapt-patched copy into dir.
        deleteTree(raw);
        try (ZipFile z = new ZipFile(aar.toFile())) {
            for (ZipEntry e : Collections.list(z.entries())) {
                if (e.isDirectory()) continue;
                String n = e.getName();
                if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                    try (ZipInputStream in = new ZipInputStream(z.getInputStream(e))) {
                        for (ZipEntry c; (c = in.getNextEntry()) != null; ) {
                            String cn = c.getName();
                            // Skipped: module-info, multi-release versions, and every META-INF
                            // file except .kotlin_module, which Kotlin reads to find top-level
                            // declarations; the rest would collide across jars in one class
                            // folder.
                            if (c.isDirectory() || cn.equals("module-info.class") || cn.startsWith("META-INF/versions/")
                                    || (cn.startsWith("META-INF/") && !cn.endsWith(".kotlin_module"))) continue;
                            Path t = classesDir.resolve(cn);
                            Files.createDirectories(t.getParent());
                            Files.copy(in, t, StandardCopyOption.REPLACE_EXISTING);
                        }
                    }
                } else if (n.startsWith("res/") || n.equals("AndroidManifest.xml")) {
                    Path t = raw.resolve(n);
                    Files.createDirectories(t.getParent());
                    try (InputStream in = z.getInputStream(e)) {
                        Files.copy(in, t, StandardCopyOption.REPLACE_EXISTING);
                    }
                }
            }
        }
        if (Files.exists(raw.resolve("AndroidManifest.xml"))) Files.copy(raw.resolve("AndroidManifest.xml"), dir.resolve("AndroidManifest.xml"));
        if (Files.isDirectory(raw.resolve("res"))) copyRes(raw.resolve("res"), dir.resolve("res"), false);
        deleteTree(raw);
        Files.writeString(stamp, "");
        return dir;
    }

    static String manifestPackage(Path manifest) throws IOException {
        // The first package attribute in the manifest is taken; a manifest without one stops the
        // build.
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
        if (!m.find()) throw new IllegalStateException("no package in " + manifest);
        return m.group(1);
    }

    // ---- Resources --------------------------------------------------------------------------------------

    static final Pattern QUALIFIED_V = Pattern.compile("-v(\\d+)(-|$)");

    /** Copies a res/ tree with the patches that aapt 1 needs. App res: navigation graphs go in as type transition. */
    static void copyRes(Path from, Path to, boolean app) throws IOException {
        try (Stream<Path> dirs = Files.list(from)) {
            for (Path d : dirs.filter(Files::isDirectory).toList()) {
                String dn = d.getFileName().toString();
                Matcher v = QUALIFIED_V.matcher(dn);
                if (v.find() && Integer.parseInt(v.group(1)) >= 30) continue; // framework-res is API 29
                // navigation-land becomes transition-land; resType maps R.java's navigation class
                // the same way, so public.xml and checkR agree with these folders.
                if (app && dn.startsWith("navigation")) dn = "transition" + dn.substring("navigation".length());
                Path td = to.resolve(dn);
                Files.createDirectories(td);
                try (Stream<Path> files = Files.list(d)) {
                    for (Path f : files.toList()) {
                        Path t = td.resolve(f.getFileName().toString());
                        if (!f.toString().endsWith(".xml")) {
                            Files.copy(f, t, StandardCopyOption.REPLACE_EXISTING);
                            continue;
                        }
                        String s = Files.readString(f);
                        if (dn.startsWith("values")) {
                            // Regex rewrites: <id name="x"/> becomes an id item, format is dropped
                            // from redeclared android: attributes in either attribute order, a
                            // percent dimen such as 50% becomes a fraction-format dimen item, and
                            // declarations of android:lStar, which API 29 lacks, are removed.
                            s = s.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                            s = s.replaceAll("<attr\\s+format=\"[^\"]*\"\\s+(name=\"android:)", "<attr $1");
                            s = s.replaceAll("(<attr\\s+name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1");
                            s = s.replaceAll("<dimen\\s+name=\"([^\"]+)\">([-0-9.]+%)</dimen>", "<item type=\"dimen\" format=\"fraction\" name=\"$1\">$2</item>");
                            s = s.replaceAll("<attr\\s+name=\"android:lStar\"\\s*/>", "");
                        } else {
                            // Every "@id/ reference becomes "@+id/, so an id that is never
                            // declared is created instead of failing to resolve: "@id/title"
                            // becomes "@+id/title".
                            s = s.replace("\"@id/", "\"@+id/");
                        }
                        if (app) s = s.replace("@navigation/", "@transition/");
                        Files.writeString(t, s);
                    }
                }
            }
        }
    }

    /**
     * The class pattern relies on R.java's layout, with each nested class closed by a brace
     * indented four spaces on its own line. R_INT reads only decimal values, while array elements
     * go through Long.decode and may be hex.
     */
    static final Pattern R_CLASS = Pattern.compile("static final class (\\w+) \\{(.*?)\\n    }", Pattern.DOTALL);
    static final Pattern R_INT = Pattern.compile("public static int (\\w+) = (-?\\d+);");
    static final Pattern R_ARRAY = Pattern.compile("public static int\\[] (\\w+) = \\{([^}]*)}");

    /** type -> name -> value; styleable arrays are kept as "styleable[]" -> name -> index into STYLEABLES. */
    static final Map<String, List<Long>> STYLEABLES = new HashMap<>();

    /**
     * TreeMaps keep types and names sorted for writePublic and checkR. int[] fields go only into
     * STYLEABLES, keyed by field name across all classes; styleable int fields, the indices, stay
     * in the map under styleable.
     */
    static Map<String, Map<String, Long>> readRJava(Path r) throws IOException {
        Map<String, Map<String, Long>> out = new TreeMap<>();
        Matcher c = R_CLASS.matcher(Files.readString(r));
        while (c.find()) {
            Map<String, Long> fields = out.computeIfAbsent(c.group(1), k -> new TreeMap<>());
            Matcher f = R_INT.matcher(c.group(2));
            while (f.find()) fields.put(f.group(1), Long.parseLong(f.group(2)));
            Matcher a = R_ARRAY.matcher(c.group(2));
            while (a.find()) {
                List<Long> vals = new ArrayList<>();
                for (String s : a.group(2).split(",")) if (!s.isBlank()) vals.add(Long.decode(s.trim()));
                STYLEABLES.put(a.group(1), vals);
            }
        }
        return out;
    }

    /**
     * Nested tags match too: an attr inside declare-styleable counts as an attr definition, and a
     * style's <item name="colorPrimary"> gives item/colorPrimary, a key that no R type looks up.
     */
    static final Pattern VALUE_TAG = Pattern.compile("<(string|color|dimen|style|attr|string-array|integer-array|array|bool|integer|plurals|fraction|drawable|item|declare-styleable)(\\s[^>]*?)\\bname=\"([^\"]+)\"([^>]*)>");
    static final Pattern TYPE_ATTR = Pattern.compile("\\btype=\"([^\"]+)\"");

    /** What the res trees define, as "type/name" with R's field form of the name (dots become underscores). */
    static Map<String, String> defined(List<Path> resDirs) throws IOException {
        Map<String, String> out = new HashMap<>();
        for (Path res : resDirs) {
            try (Stream<Path> dirs = Files.list(res)) {
                for (Path d : dirs.filter(Files::isDirectory).toList()) {
                    String type = d.getFileName().toString().split("-")[0];
                    try (Stream<Path> files = Files.list(d)) {
                        for (Path f : files.toList()) {
                            String fn = f.getFileName().toString();
                            if (type.equals("values")) {
                                Matcher m = VALUE_TAG.matcher(Files.readString(f));
                                while (m.find()) {
                                    String t = switch (m.group(1)) {
                                        case "string-array", "integer-array" -> "array";
                                        case "declare-styleable" -> "styleable";
                                        // An item's type comes from its type attribute, searched
                                        // on both sides of name, so <item type="id" name="x"/>
                                        // gives id/x.
                                        case "item" -> {
                                            Matcher ta = TYPE_ATTR.matcher(m.group(2) + m.group(4));
                                            yield ta.find() ? ta.group(1) : "item";
                                        }
                                        default -> m.group(1);
                                    };
                                    String n = m.group(3);
                                    if (n.startsWith("android:")) continue;
                                    // putIfAbsent keeps the first tree's definition. The key uses
                                    // underscores as R.java fields do, and the value keeps the
                                    // real name that public.xml needs: style Theme.App gives key
                                    // style/Theme_App and value Theme.App.
                                    out.putIfAbsent(t + "/" + n.replace('.', '_'), n);
                                }
                            } else {
                                // File resources drop .9.png, or else only the last extension:
                                // btn.9.png gives btn, and a.b.png gives a.b.
                                String n = fn.replaceAll("\\.9\\.png$", "").replaceAll("\\.[^.]+$", "");
                                out.putIfAbsent(type + "/" + n, n);
                            }
                        }
                    }
                }
            }
        }
        return out;
    }

    static int swapType(int t) {
        return t == 1 ? attrType : t == attrType ? 1 : t;
    }

    static long swapId(long v) {
        // Only ids of the 0x7f package change, so framework ids with top byte 0x01 pass through;
        // the mask keeps the package and entry bits, so with attrType 4, 0x7f040010 becomes
        // 0x7f010010.
        if ((v >>> 24) != 0x7f) return v;
        int t = (int) (v >>> 16) & 0xff;
        return (v & 0xff00ffffL) | ((long) swapType(t) << 16);
    }

    static String resType(String rType) {
        return rType.equals("navigation") ? "transition" : rType;
    }

    /** values/public.xml pins each resource that R.java names and the res trees define; every R.java id is declared. */
    static void writePublic(Map<String, Map<String, Long>> r, List<Path> resDirs, Path values) throws IOException {
        Map<String, String> def = defined(resDirs);
        StringBuilder pub = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<!-- Generated by tools/AndroidRes.java from R.java. -->\n<resources>\n");
        StringBuilder ids = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        for (var type : r.entrySet()) {
            if (type.getKey().equals("styleable")) continue;
            String t = resType(type.getKey());
            for (var f : type.getValue().entrySet()) {
                String real = def.get(t + "/" + f.getKey());
                // Every R.java id is declared in public-ids.xml and pinned, whether or not any
                // file defines it, so aapt creates it at R.java's id.
                if (t.equals("id")) {
                    real = f.getKey();
                    ids.append("  <item type=\"id\" name=\"").append(real).append("\"/>\n");
                }
                // Other entries that no tree defines get no public line; aapt then produces
                // nothing for them, and checkR skips them because R.txt lacks them.
                if (real == null) continue;
                // Ids are written exchanged through swapId, so aapt sees attr at type 1; swapApk
                // and swapText undo the exchange afterwards.
                pub.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", t, real, swapId(f.getValue())));
            }
        }
        Files.createDirectories(values);
        Files.writeString(values.resolve("public.xml"), pub.append("</resources>\n").toString());
        Files.writeString(values.resolve("public-ids.xml"), ids.append("</resources>\n").toString());
    }

    /** Every R.java value that aapt's table has must be equal to it: the build fails otherwise. */
    static void checkR(Map<String, Map<String, Long>> r, Path rTxt) throws IOException {
        Map<String, Long> ints = new HashMap<>();
        Map<String, List<Long>> arrays = new HashMap<>();
        for (String line : Files.readAllLines(rTxt)) {
            // Each R.txt line splits into kind, type, name and value: int attr foo 0x7f040001 adds
            // attr/foo, and any other kind, as in int[] styleable Foo { 0x7f040001 }, becomes an
            // array keyed by name alone.
            String[] p = line.split(" ", 4);
            if (p[0].equals("int")) ints.put(p[1] + "/" + p[2], Long.decode(p[3].trim()));
            else {
                List<Long> vals = new ArrayList<>();
                for (String s : p[3].replaceAll("[{}]", "").split(",")) if (!s.isBlank()) vals.add(Long.decode(s.trim()));
                arrays.put(p[2], vals);
            }
        }
        List<String> bad = new ArrayList<>();
        int checked = 0;
        for (var type : r.entrySet()) {
            String t = resType(type.getKey());
            for (var f : type.getValue().entrySet()) {
                // The lookup goes through resType, so R.java's navigation fields are compared with
                // aapt's transition entries; fields that aapt has no value for are neither checked
                // nor counted.
                Long v = ints.get(t + "/" + f.getKey());
                if (v == null) continue;
                checked++;
                if (v.longValue() != f.getValue()) bad.add(String.format("%s.%s: R.java 0x%08x, aapt 0x%08x", t, f.getKey(), f.getValue(), v));
            }
        }
        for (var s : STYLEABLES.entrySet()) {
            List<Long> v = arrays.get(s.getKey());
            if (v == null) continue;
            checked++;
            if (!v.equals(s.getValue())) bad.add("styleable " + s.getKey() + ": R.java " + s.getValue() + ", aapt " + v);
        }
        if (!bad.isEmpty()) throw new IllegalStateException("R.java differs from aapt's table:\n  " + String.join("\n  ", bad));
        System.out.println("[AndroidRes] " + checked + " R.java values match aapt's table");
    }

    // ---- The attr type-id swap --------------------------------------------------------------------------

    static final Pattern HEX_ID = Pattern.compile("0x7f([0-9a-f]{2})([0-9a-f]{4})\\b");

    static void swapText(Path f) throws IOException {
        Matcher m = HEX_ID.matcher(Files.readString(f));
        StringBuilder sb = new StringBuilder();
        while (m.find()) m.appendReplacement(sb, String.format("0x7f%02x%s", swapType(Integer.parseInt(m.group(1), 16)), m.group(2)));
        m.appendTail(sb);
        Files.writeString(f, sb.toString());
    }

    static void swapApk(Path apk) throws IOException {
        Path tmp = apk.resolveSibling("resources.tmp");
        // Entries are copied one by one into a sibling temporary file, which is then moved over
        // the APK; only each entry's data, name and stored method carry over.
        try (ZipFile in = new ZipFile(apk.toFile()); ZipOutputStream out = new ZipOutputStream(Files.newOutputStream(tmp))) {
            for (ZipEntry e : Collections.list(in.entries())) {
                byte[] data;
                try (InputStream is = in.getInputStream(e)) {
                    data = is.readAllBytes();
                }
                ByteBuffer b = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
                if (e.getName().equals("resources.arsc")) swapArsc(b);
                else if (e.getName().endsWith(".xml") && data.length > 8 && b.getShort(0) == 0x0003) swapXml(b);
                ZipEntry n = new ZipEntry(e.getName());
                // ZipOutputStream needs size and CRC set for stored entries before putNextEntry,
                // and computes them for deflated ones; the swaps never change the data length.
                if (e.getMethod() == ZipEntry.STORED) {
                    n.setMethod(ZipEntry.STORED);
                    n.setSize(data.length);
                    CRC32 crc = new CRC32();
                    crc.update(data);
                    n.setCrc(crc.getValue());
                }
                out.putNextEntry(n);
                out.write(data);
                out.closeEntry();
            }
        }
        Files.move(tmp, apk, StandardCopyOption.REPLACE_EXISTING);
    }

    static void swapInt(ByteBuffer b, int at) {
        b.putInt(at, (int) swapId(b.getInt(at) & 0xffffffffL));
    }

    /** A Res_value at v: references and attribute references are swapped. */
    static void swapValue(ByteBuffer b, int v) {
        // A Res_value holds its size, a zero byte, dataType and 4 data bytes; dataType 1 is a
        // reference and 2 an attribute reference, the two kinds that hold resource ids.
        int dataType = b.get(v + 3) & 0xff;
        if (dataType == 1 || dataType == 2) swapInt(b, v + 4);
    }

    static void swapArsc(ByteBuffer b) {
        // Chunks start after the table header, and each chunk's size at +4 leads to the next; only
        // package chunks (0x0200) are changed.
        int end = b.getInt(4);
        for (int pos = b.getShort(2) & 0xffff; pos < end; pos += b.getInt(pos + 4)) {
            if ((b.getShort(pos) & 0xffff) != 0x0200) continue;
            int hs = b.getShort(pos + 2) & 0xffff, size = b.getInt(pos + 4);
            // The package header has its id at +8 and a 256-byte UTF-16 name, followed by the type
            // string pool offset, which is relative to the package chunk.
            int typeStrings = pos + b.getInt(pos + 8 + 4 + 256);
            int offsets = typeStrings + (b.getShort(typeStrings + 2) & 0xffff);
            // Type id t is named by type string t-1, so the offsets of strings 0 and attrType-1
            // are exchanged to keep each name with its exchanged id; with attrType 1 both are the
            // same slot.
            int o1 = b.getInt(offsets), oA = b.getInt(offsets + 4 * (attrType - 1));
            b.putInt(offsets, oA);
            b.putInt(offsets + 4 * (attrType - 1), o1);
            // Child chunks follow the package header; type spec (0x0202) and type (0x0201) chunks
            // carry their type id at +8, and only type chunks have entries to rewrite.
            for (int q = pos + hs; q < pos + size; q += b.getInt(q + 4)) {
                int ct = b.getShort(q) & 0xffff;
                if (ct != 0x0201 && ct != 0x0202) continue;
                b.put(q + 8, (byte) swapType(b.get(q + 8) & 0xff));
                if (ct != 0x0201) continue;
                // A type chunk has its entry count at +12 and the start of its entries at +16; its
                // offset table follows its header, and -1 marks an absent entry.
                int chs = b.getShort(q + 2) & 0xffff, count = b.getInt(q + 12), entries = q + b.getInt(q + 16);
                for (int i = 0; i < count; i++) {
                    int off = b.getInt(q + chs + 4 * i);
                    if (off == -1) continue;
                    int e = entries + off, esize = b.getShort(e) & 0xffff;
                    // A simple entry (flag bit 1 clear) has one Res_value after its header; a
                    // complex one has a parent id at +8, a count at +12 and 12-byte maps, each an
                    // attribute id followed by a Res_value.
                    if ((b.getShort(e + 2) & 1) == 0) {
                        swapValue(b, e + esize);
                        continue;
                    }
                    swapInt(b, e + 8);
                    int n = b.getInt(e + 12);
                    for (int j = 0, m = e + esize; j < n; j++, m += 12) {
                        swapInt(b, m);
                        swapValue(b, m + 4);
                    }
                }
            }
        }
    }

    static void swapXml(ByteBuffer b) {
        int end = b.getInt(4);
        for (int pos = b.getShort(2) & 0xffff; pos < end; pos += b.getInt(pos + 4)) {
            int type = b.getShort(pos) & 0xffff, hs = b.getShort(pos + 2) & 0xffff, size = b.getInt(pos + 4);
            if (type == 0x0180) {
                // A resource map chunk (0x0180) is an array of attribute ids after its header, and
                // each of them is exchanged.
                for (int i = pos + hs; i < pos + size; i += 4) swapInt(b, i);
            } else if (type == 0x0102) {
                // A start-element chunk (0x0102) keeps its attribute start, size and count at +8,
                // +10 and +12 of the extension after its header; each attribute's typed value sits
                // 12 bytes into the attribute.
                int ext = pos + hs;
                int start = b.getShort(ext + 8) & 0xffff, asize = b.getShort(ext + 10) & 0xffff, count = b.getShort(ext + 12) & 0xffff;
                for (int i = 0; i < count; i++) swapValue(b, ext + start + i * asize + 12);
            } else if (type == 0x0104) {
                swapValue(b, pos + hs + 4);
            }
        }
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            for (Path f : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(f);
        }
    }
}
