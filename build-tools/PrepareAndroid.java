// Build step run by Maven (exec-maven-plugin, generate-sources): puts the classes of the AAR libraries on the
// class path, links the app's and the AARs' resources with Debian's aapt into R.java and resources.ap_, and
// tells Robolectric where they are. Usage: java build-tools/PrepareAndroid.java target=<dir> gen=<dir>
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Unpacks the AARs listed in target's aars-main.txt and aars-test.txt, patches their resources,
 * copies their jar classes into target/classes or target/test-classes, and records every package
 * whose R classes those classes refer to. It then writes an ids overlay and runs aapt over the app
 * manifest, the app resources, the overlay and the main AARs' res folders, which gives
 * gen/.../R.java and target/resources.ap_. The app's R.java is copied into each recorded package,
 * and a properties file on the test class path points Robolectric at the results. Paths under
 * src/main are resolved against the working directory, so the program must run from the project
 * root.
 */
public class PrepareAndroid {
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";

    public static void main(String[] args) throws Exception {
        Map<String, String> opt = new HashMap<>();
        // Each argument is split at its first '=', so a value may itself contain '='. An argument
        // with no '=' makes indexOf return -1 and substring throw. A missing target or gen key
        // leaves a null that Paths.get rejects.
        for (String a : args) opt.put(a.substring(0, a.indexOf('=')), a.substring(a.indexOf('=') + 1));
        Path target = Paths.get(opt.get("target")), gen = Paths.get(opt.get("gen"));
        Path classes = target.resolve("classes"), testClasses = target.resolve("test-classes");
        Path aarDir = target.resolve("aar");
        Set<String> libPackages = new TreeSet<>();
        List<Path> resDirs = new ArrayList<>();
        // Each pair names a list file and the class folder its AARs feed. A list file that does
        // not exist is skipped.
        for (String[] kind : new String[][]{{"aars-main.txt", "main"}, {"aars-test.txt", "test"}}) {
            Path list = target.resolve(kind[0]);
            if (!Files.exists(list)) continue;
            // Entries are separated by the platform path separator (':' on Unix), and trim drops a
            // trailing newline. Blank entries from doubled separators are skipped.
            for (String aar : Files.readString(list).trim().split(File.pathSeparator)) {
                if (aar.isBlank()) continue;
                Path aarPath = Paths.get(aar);
                // The folder is named after the AAR file without its extension, so
                // /repo/foo-1.2.aar unpacks to target/aar/foo-1.2. Two AARs with the same file
                // name share one folder.
                Path out = aarDir.resolve(aarPath.getFileName().toString().replaceAll("\\.aar$", ""));
                // The .done marker is written only after unzip and fixResources both finish. A run
                // that stops midway unpacks that AAR again next time, while a finished one is
                // never extracted or patched twice.
                if (!Files.exists(out.resolve(".done"))) {
                    unzip(aarPath, out);
                    fixResources(out.resolve("res"));
                    Files.writeString(out.resolve(".done"), "");
                }
                // Classes are copied on every run, marker or not, because the class folders may
                // have been cleaned since the AAR was unpacked.
                Path dest = kind[1].equals("main") ? classes : testClasses;
                List<Path> jars = new ArrayList<>();
                if (Files.exists(out.resolve("classes.jar"))) jars.add(out.resolve("classes.jar"));
                if (Files.isDirectory(out.resolve("libs")))
                    try (Stream<Path> s = Files.list(out.resolve("libs"))) { s.filter(p -> p.toString().endsWith(".jar")).forEach(jars::add); }
                for (Path jar : jars) libPackages.addAll(copyClasses(jar, dest));
                // Only main AARs contribute res folders to aapt. Resources of test-only AARs are
                // not linked.
                if (kind[1].equals("main") && Files.isDirectory(out.resolve("res"))) resDirs.add(out.resolve("res"));
            }
        }
        Path manifest = Paths.get("src/main/AndroidManifest.xml").toAbsolutePath();
        Path appRes = Paths.get("src/main/res").toAbsolutePath();
        Path assets = Paths.get("src/main/assets").toAbsolutePath();
        Path idsOverlay = target.resolve("ids-overlay");
        // The overlay must exist before aapt runs, because it is passed below as a -S folder.
        writeIds(idsOverlay, appRes, resDirs, aarDir);
        Files.createDirectories(gen);
        // -m creates package folders under the -J output. --auto-add-overlay lets the ids overlay
        // and the AAR folders add resources that the app's res does not declare.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
                "-M", manifest.toString(), "-I", FRAMEWORK, "-J", gen.toString(),
                "-F", target.resolve("resources.ap_").toString(), "--min-sdk-version", "21", "--target-sdk-version", "34",
                "-S", appRes.toString(), "-S", idsOverlay.resolve("res").toString()));
        for (Path r : resDirs) { cmd.add("-S"); cmd.add(r.toString()); }
        if (Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
        // inheritIO sends aapt's messages to the build log. A nonzero exit code stops the build
        // before any R.java copy is made.
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
        Path appR = gen.resolve("com/gartetia/app/R.java");
        String r = Files.readString(appR);
        // The app's own package is dropped so its R.java is not rewritten by the loop.
        libPackages.remove("com.gartetia.app");
        for (String pkg : libPackages) {
            Path f = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
            Files.createDirectories(f.getParent());
            // Only the first package line is changed, so every library R class carries the same
            // ids as the app's. This matches aapt linking all resources into one table. If the
            // pattern is not found, the file is copied unchanged.
            Files.writeString(f, r.replaceFirst("package com\\.gartetia\\.app;", "package " + pkg + ";"));
        }
        // Robolectric reads this path from the test class path. All its values are absolute, so
        // tests work from any working directory.
        Path cfg = testClasses.resolve("com/android/tools/test_config.properties");
        Files.createDirectories(cfg.getParent());
        Files.writeString(cfg, "android_merged_manifest=" + manifest + "\nandroid_merged_assets=" + assets
                + "\nandroid_resource_apk=" + target.resolve("resources.ap_").toAbsolutePath()
                + "\nandroid_custom_package=com.gartetia.app\n");
    }

    static void unzip(Path zip, Path out) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                // normalize folds "." and ".." parts of the entry name into the path.
                Path f = out.resolve(e.getName()).normalize();
                if (e.isDirectory()) { Files.createDirectories(f); continue; }
                Files.createDirectories(f.getParent());
                // ZipInputStream stops at the end of the current entry, so copy writes just that
                // entry. A file left by an earlier unpack is replaced.
                Files.copy(in, f, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /** Copies a jar's classes into dest; returns the packages whose R classes they name. */
    static Set<String> copyClasses(Path jar, Path dest) throws IOException {
        Set<String> pkgs = new HashSet<>();
        // Matches internal class names followed by R$, for example androidx/core/R$id, which adds
        // androidx.core. At least two lowercase segments are needed, so a top-level R or one with
        // capitals is not caught.
        Pattern rRef = Pattern.compile("([a-z0-9_]+(?:/[a-z0-9_]+)+)/R\\$");
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(jar))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                boolean module = e.getName().startsWith("META-INF/") && e.getName().endsWith(".kotlin_module");
                // Keeps .class files outside META-INF, plus .kotlin_module files inside it.
                // Directories and all other entries are skipped without being read.
                if (e.isDirectory() || !(module || e.getName().endsWith(".class") && !e.getName().startsWith("META-INF/"))) continue;
                byte[] data = in.readAllBytes();
                // ISO-8859-1 maps each byte to exactly one char, so ASCII names in the class bytes
                // match regardless of the surrounding binary data.
                Matcher m = rRef.matcher(new String(data, StandardCharsets.ISO_8859_1));
                while (m.find()) pkgs.add(m.group(1).replace('/', '.'));
                Path f = dest.resolve(e.getName());
                // An existing file of the same length is taken as current and left alone. Only the
                // size is compared, not the content.
                if (Files.exists(f) && Files.size(f) == data.length) continue;
                Files.createDirectories(f.getParent());
                Files.write(f, data);
            }
        }
        return pkgs;
    }

    /** Rewrites the AAR values syntax that aapt v1 rejects, and drops folders for APIs above 29. */
    static void fixResources(Path res) throws IOException {
        if (!Files.isDirectory(res)) return;
        List<Path> dirs;
        try (Stream<Path> s = Files.list(res)) { dirs = s.collect(Collectors.toList()); }
        // The group captures the API level after a trailing -v qualifier. For example, values-v31
        // gives 31 and is deleted, values-v29 gives 29 and stays, and values-de does not match.
        Pattern api = Pattern.compile(".*-v(\\d+)$");
        for (Path d : dirs) {
            Matcher m = api.matcher(d.getFileName().toString());
            if (m.matches() && Integer.parseInt(m.group(1)) > 29) { deleteTree(d); continue; }
            // Every values folder is rewritten, including qualified ones such as values-night.
            if (!d.getFileName().toString().startsWith("values")) continue;
            try (Stream<Path> s = Files.list(d)) {
                for (Path f : s.collect(Collectors.toList())) {
                    // Turns self-closing and empty <id> tags into <item type="id">, and strips
                    // format from android: attr references whichever attribute comes first. It
                    // also turns percent dimens into fraction items: <dimen name="w">50%</dimen>
                    // becomes <item type="dimen" format="fraction" name="w">50%</item>.
                    String x = Files.readString(f), y = x
                            .replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>")
                            .replaceAll("<id name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>")
                            .replaceAll("(<attr name=\"android:[^\"]+\")\\s+format=\"[^\"]+\"", "$1")
                            .replaceAll("<attr format=\"[^\"]+\"\\s+(name=\"android:)", "<attr $1")
                            .replaceAll("<dimen name=\"([^\"]+)\">([0-9.]+%)</dimen>", "<item type=\"dimen\" format=\"fraction\" name=\"$1\">$2</item>");
                    // Files are written only when a rule changed them, so untouched files keep
                    // their timestamps.
                    if (!x.equals(y)) Files.writeString(f, y);
                }
            }
        }
    }

    /** aapt v1 can't forward-reference @id/x: declare every id of the app and the AARs up front. */
    static void writeIds(Path overlay, Path appRes, List<Path> resDirs, Path aarDir) throws IOException {
        // TreeSet removes duplicates across all sources and sorts them, so the overlay comes out
        // identical for identical input.
        Set<String> ids = new TreeSet<>();
        // Only declarations of the form @+id/name count. A plain @id/name reference adds nothing.
        Pattern plus = Pattern.compile("@\\+id/([A-Za-z0-9_]+)");
        List<Path> all = new ArrayList<>(resDirs);
        // The app's res is walked in full, like each main AAR's res folder, and every .xml file in
        // it is scanned.
        if (Files.isDirectory(appRes)) all.add(appRes);
        for (Path dir : all)
            try (Stream<Path> s = Files.walk(dir)) {
                for (Path f : s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList())) {
                    Matcher m = plus.matcher(Files.readString(f));
                    while (m.find()) ids.add(m.group(1));
                }
            }
        if (Files.isDirectory(aarDir))
            try (Stream<Path> s = Files.walk(aarDir, 2)) {
                for (Path f : s.filter(p -> p.getFileName().toString().equals("R.txt")).collect(Collectors.toList()))
                    for (String line : Files.readAllLines(f))
                        if (line.startsWith("int id ")) ids.add(line.split(" ")[2]);
            }
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        for (String id : ids) sb.append("  <item type=\"id\" name=\"").append(id).append("\"/>\n");
        sb.append("</resources>\n");
        // The file is rewritten on every run. An empty id set still gives a valid, empty resources
        // element.
        Path f = overlay.resolve("res/values/ids.xml");
        Files.createDirectories(f.getParent());
        Files.writeString(f, sb.toString());
    }

    static void deleteTree(Path d) throws IOException {
        try (Stream<Path> s = Files.walk(d)) {
            // Reverse order puts a child path after its parent, so each folder is emptied before
            // it is deleted.
            for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
        }
    }
}
