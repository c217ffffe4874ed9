// Build step run by Maven (exec-maven-plugin, JDK single-file launch) in generate-sources:
// unpacks the AARs that dependency:copy-dependencies put under target/aar-files, expands their
// classes into target/classes (test-only AARs into target/test-classes), rewrites the aapt2-era
// constructs that Debian's aapt v1 can't read in copies of their res/, runs aapt to build the
// resources apk and R, and writes Robolectric's test_config.properties. It also copies
// src/main/java into <build>/src-main, leaving out the files the pom keeps out of the build.
// Arguments: basedir buildDir aaptFlags rExtra rPackages excludes (glob patterns, blank or comma separated)
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * main does all the work in one pass. It refreshes the filtered source copy, then unpacks every
 * AAR under aar-files/all, using membership in aar-files/main to choose where classes go and
 * whether the AAR adds a manifest package, R references and resources. Last, it builds one aapt
 * command from what it collected. The static base and target are set at the top of main; the
 * helpers take their paths as arguments. expandJar fills the referenced set that picks extra R
 * packages, and sanitize rewrites unpacked res files before aapt reads them.
 */
public class UnpackAars {
    static Path base, target;

    public static void main(String[] args) throws Exception {
        base = Paths.get(args[0]).toAbsolutePath();
        target = Paths.get(args[1]).toAbsolutePath();
        String aaptFlags = args.length > 2 ? args[2].trim() : "";
        String rExtra = args.length > 3 ? args[3].trim() : "";
        String rPackages = args.length > 4 ? args[4].trim() : "";
        // The source copy runs before any AAR work. With no args[5] the exclude string is empty,
        // so every source file is copied.
        copySources(base.resolve("src/main/java"), target.resolve("src-main"), args.length > 5 ? args[5] : "");
        // names returns a TreeSet, so AARs are unpacked in name order, and a missing directory
        // gives an empty set rather than an error.
        Set<String> mainAars = names(target.resolve("aar-files/main"));
        Set<String> allAars = names(target.resolve("aar-files/all"));
        Path aarDir = target.resolve("aar");
        List<Path> resDirs = new ArrayList<>();
        Map<String, String> packages = new TreeMap<>();
        Set<String> referenced = new HashSet<>();
        // Every AAR is unpacked and expanded, but only one also listed under aar-files/main goes
        // into classes and adds its package, R references and resources; the rest only feed
        // test-classes.
        for (String aar : allAars) {
            boolean main = mainAars.contains(aar);
            // Cuts the four-character .aar suffix, e.g. foo-1.0.aar unpacks into aar/foo-1.0.
            Path out = aarDir.resolve(aar.substring(0, aar.length() - 4));
            unzip(target.resolve("aar-files/all").resolve(aar), out);
            Path classesOut = target.resolve(main ? "classes" : "test-classes");
            List<Path> jars = new ArrayList<>();
            if (Files.exists(out.resolve("classes.jar"))) jars.add(out.resolve("classes.jar"));
            if (Files.isDirectory(out.resolve("libs")))
                try (Stream<Path> s = Files.list(out.resolve("libs"))) { s.filter(p -> p.toString().endsWith(".jar")).forEach(jars::add); }
            // Passing null for test-only AARs keeps their R references out of the set that decides
            // the extra R packages.
            for (Path jar : jars) expandJar(jar, classesOut, main ? referenced : null);
            if (!main) continue;
            Path manifest = out.resolve("AndroidManifest.xml");
            if (Files.exists(manifest)) {
                Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
                // If two AARs declare the same package, the later one in name order replaces the
                // earlier as the value; only the keys are read below.
                if (m.find()) packages.put(m.group(1), aar);
            }
            Path res = out.resolve("res");
            // A res tree holding only empty directories is left out, so aapt gets no -S for it.
            if (Files.isDirectory(res) && hasFiles(res)) { sanitize(res); resDirs.add(res); }
        }
        Collections.sort(resDirs);
        String appPackage = "com.ixdelio.water.reminder";
        Set<String> extra = new TreeSet<>();
        // A library package gets its own R only when rPackages is exactly "all" or some main class
        // refers to its R$ classes; rExtra names, split on colons or commas, are added regardless.
        for (String p : packages.keySet())
            if (rPackages.equals("all") || referenced.contains(p)) extra.add(p);
        for (String p : rExtra.split("[:,]")) if (!p.isBlank()) extra.add(p.trim());
        // aapt already writes the R for the manifest package given with -M, so the app package is
        // kept out of --extra-packages.
        extra.remove(appPackage);
        Path gen = target.resolve("generated-sources/aapt");
        Path apkDir = target.resolve("aapt");
        Files.createDirectories(gen);
        Files.createDirectories(apkDir);
        // -m with -J writes R.java into generated-sources/aapt, -F packs the resources into
        // aapt/resources.ap_, and --auto-add-overlay lets the AAR res directories add resources
        // that src/main/res lacks.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-S", base.resolve("src/main/res").toString()));
        for (Path r : resDirs) { cmd.add("-S"); cmd.add(r.toString()); }
        cmd.addAll(List.of("-I", "/usr/share/android-framework-res/framework-res.apk",
                "-F", apkDir.resolve("resources.ap_").toString(), "-J", gen.toString()));
        if (!extra.isEmpty()) { cmd.add("--extra-packages"); cmd.add(String.join(":", extra)); }
        // aaptFlags is split on whitespace and appended after every generated argument.
        if (!aaptFlags.isEmpty()) cmd.addAll(Arrays.asList(aaptFlags.split("\\s+")));
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        // A non-zero exit stops the build; aapt's own messages have already reached the console
        // through inheritIO.
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        // Written only after aapt has succeeded, so the resource apk named here exists when
        // Robolectric reads these three keys.
        Files.writeString(config, "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml") + "\n"
                + "android_resource_apk=" + apkDir.resolve("resources.ap_") + "\n"
                + "android_custom_package=" + appPackage + "\n");
    }

    static void copySources(Path from, Path to, String excludes) throws IOException {
        List<PathMatcher> matchers = new ArrayList<>();
        for (String glob : excludes.trim().split("[\\s,]+"))
            if (!glob.isEmpty()) matchers.add(FileSystems.getDefault().getPathMatcher("glob:" + glob));
        if (Files.exists(to))
            try (Stream<Path> s = Files.walk(to)) {
                // Reverse order visits children before their parents, so each directory is already
                // empty when it is deleted.
                for (Path f : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(f);
            }
        List<Path> files;
        try (Stream<Path> s = Files.walk(from)) { files = s.filter(Files::isRegularFile).collect(Collectors.toList()); }
        for (Path f : files) {
            Path rel = from.relativize(f);
            if (matchers.stream().anyMatch(m -> m.matches(rel))) continue;
            Files.createDirectories(to.resolve(rel).getParent());
            Files.copy(f, to.resolve(rel));
        }
    }

    static Set<String> names(Path dir) throws IOException {
        if (!Files.isDirectory(dir)) return new TreeSet<>();
        try (Stream<Path> s = Files.list(dir)) {
            return s.map(p -> p.getFileName().toString()).filter(n -> n.endsWith(".aar")).collect(Collectors.toCollection(TreeSet::new));
        }
    }

    /**
     * True as soon as any regular file exists at any depth under dir.
     */
    static boolean hasFiles(Path dir) throws IOException {
        try (Stream<Path> s = Files.walk(dir)) { return s.anyMatch(Files::isRegularFile); }
    }

    /**
     * Existing files are replaced, so a rerun updates the aar directory in place.
     */
    static void unzip(Path zip, Path out) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                Path to = out.resolve(e.getName()).normalize();
                // Entries whose normalized path falls outside out, such as ../x, are skipped.
                if (!to.startsWith(out)) continue;
                if (e.isDirectory()) { Files.createDirectories(to); continue; }
                Files.createDirectories(to.getParent());
                // ZipInputStream ends its stream at the current entry's boundary, so only this
                // entry's bytes are copied.
                Files.copy(in, to, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /**
     * Matches an internal class name followed by /R$. For example, com/foo/R$string in a class
     * file gives group com/foo, which expandJar records as com.foo.
     */
    static final Pattern R_REF = Pattern.compile("([A-Za-z0-9_/]+)/R\\$");

    static void expandJar(Path jar, Path out, Set<String> referenced) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(jar))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                Path to = out.resolve(e.getName()).normalize();
                // Entries whose path leaves out are skipped, and so are jar manifests, which are
                // never copied into the classes tree.
                if (!to.startsWith(out) || e.getName().startsWith("META-INF/MANIFEST")) continue;
                if (e.isDirectory()) { Files.createDirectories(to); continue; }
                // The bytes are read once so the same array can be written out and then scanned.
                byte[] bytes = in.readAllBytes();
                Files.createDirectories(to.getParent());
                Files.write(to, bytes);
                if (referenced != null && e.getName().endsWith(".class")) {
                    // ISO-8859-1 maps each byte to one char, so binary class data decodes without
                    // error and the ASCII class names in it stay matchable.
                    Matcher m = R_REF.matcher(new String(bytes, StandardCharsets.ISO_8859_1));
                    while (m.find()) referenced.add(m.group(1).replace('/', '.'));
                }
            }
        }
    }

    static void sanitize(Path res) throws IOException {
        List<Path> files;
        try (Stream<Path> s = Files.walk(res)) { files = s.filter(f -> f.toString().endsWith(".xml")).collect(Collectors.toList()); }
        for (Path f : files) {
            String text = Files.readString(f);
            String fixed;
            // startsWith lets values-v21, values-night and other qualified folders take the values
            // rules.
            if (f.getParent().getFileName().toString().startsWith("values")) {
                fixed = text.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>")
                        .replaceAll("<attr format=\"[^\"]*\" name=\"(android:(?:alpha|translationX|translationY|translationZ))\"", "<attr name=\"$1\"")
                        .replaceAll("<attr name=\"(android:(?:alpha|translationX|translationY|translationZ))\" format=\"[^\"]*\"", "<attr name=\"$1\"");
            } else {
                fixed = text.replace("\"@id/", "\"@+id/");
            }
            if (!fixed.equals(text)) Files.writeString(f, fixed);
        }
    }
}
