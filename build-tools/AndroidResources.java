/*
 * Runs once per build: main gathers the AAR paths from two list files, unzips each AAR into its
 * own folder and reads the package from its manifest. extractClasses then copies every jar's
 * classes into the class or test-class output and reports whether any class uses that package's R.
 * Each main AAR adds its res folder and, if it uses its own R, its package to the aapt call. aapt
 * is then run once, and a non-zero exit ends this process with the same code.
 */
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

/**
 * Build step run by Maven at generate-sources (see pom.xml): Maven puts no AAR on a class path, so this
 * unpacks every AAR dependency, copies its classes (classes.jar and libs/*.jar) into the class output
 * folder (test-only AARs into the test class folder), and runs aapt once over the app's res/ and each
 * AAR's res/. aapt writes R for the app and for each library package whose classes read their own R,
 * and the resource package (resources.ap_) that Robolectric reads.
 *
 * Arguments: project folder, build folder, framework-res.apk for aapt's -I.
 */
public class AndroidResources {

    /**
     * Captures the manifest's package attribute, for example com.example.lib from
     * package="com.example.lib".
     */
    private static final Pattern PACKAGE = Pattern.compile("package=\"([^\"]+)\"");

    public static void main(String[] args) throws Exception {
        Path project = Path.of(args[0]);
        Path build = Path.of(args[1]);
        String frameworkRes = args[2];

        // A missing list file yields an empty set, so a build without AARs still runs aapt over
        // the app alone.
        Set<String> mainAars = readList(build.resolve("aars-main.txt"));
        Set<String> allAars = readList(build.resolve("aars-test.txt"));
        allAars.addAll(mainAars);

        Path classes = build.resolve("classes");
        Path testClasses = build.resolve("test-classes");
        Path unpacked = build.resolve("aars");
        List<String> resDirs = new ArrayList<>();
        Set<String> extraPackages = new LinkedHashSet<>();

        for (String aar : allAars) {
            boolean main = mainAars.contains(aar);
            // The folder name is the file name without a trailing .aar, so /repo/foo-1.0.aar
            // unpacks to aars/foo-1.0.
            Path dir = unpacked.resolve(Path.of(aar).getFileName().toString().replaceAll("\\.aar$", ""));
            unzip(Path.of(aar), dir);
            Path classOut = main ? classes : testClasses;
            String packagePath = null;
            Path manifest = dir.resolve("AndroidManifest.xml");
            if (Files.exists(manifest)) {
                Matcher m = PACKAGE.matcher(Files.readString(manifest));
                if (m.find()) {
                    // Turns the dotted package into a class-file path, for example com.example.lib
                    // becomes com/example/lib. It stays null when there is no manifest or no
                    // package attribute.
                    packagePath = m.group(1).replace('.', '/');
                }
            }
            boolean readsOwnR = false;
            List<Path> jars = new ArrayList<>();
            if (Files.exists(dir.resolve("classes.jar"))) {
                jars.add(dir.resolve("classes.jar"));
            }
            if (Files.isDirectory(dir.resolve("libs"))) {
                try (var libs = Files.list(dir.resolve("libs"))) {
                    libs.filter(p -> p.toString().endsWith(".jar")).forEach(jars::add);
                }
            }
            for (Path jar : jars) {
                // The |= operator evaluates the right side every time, so every jar is still
                // extracted after one has already matched.
                readsOwnR |= extractClasses(jar, classOut, packagePath);
            }
            // Test-only AARs contribute classes only, never resources or R packages.
            if (main) {
                Path res = dir.resolve("res");
                if (Files.isDirectory(res)) {
                    resDirs.add(res.toString());
                }
                // A library that never uses its own R gets no extra R class. A library without a
                // package cannot get one.
                if (readsOwnR && packagePath != null) {
                    extraPackages.add(packagePath.replace('/', '.'));
                }
            }
        }

        Path gen = build.resolve("generated-sources/r");
        Files.createDirectories(gen);
        // -m writes R.java under package folders in -J. --auto-add-overlay lets the later -S
        // folders add resources that the app's res/ lacks.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", project.resolve("src/main/AndroidManifest.xml").toString(),
                "-S", project.resolve("src/main/res").toString()));
        // The AAR res folders follow the app's res/ in allAars order.
        for (String res : resDirs) {
            cmd.add("-S");
            cmd.add(res);
        }
        cmd.addAll(List.of("-I", frameworkRes, "-J", gen.toString(),
                "-F", build.resolve("resources.ap_").toString()));
        if (!extraPackages.isEmpty()) {
            cmd.add("--extra-packages");
            // Joined with a colon, for example "com.a.lib:com.b.lib".
            cmd.add(String.join(":", extraPackages));
        }
        // inheritIO sends aapt's output and errors straight to this build's console.
        Process aapt = new ProcessBuilder(cmd).inheritIO().start();
        int code = aapt.waitFor();
        if (code != 0) {
            System.err.println("aapt failed with exit code " + code);
            System.exit(code);
        }
    }

    private static Set<String> readList(Path file) throws IOException {
        Set<String> result = new LinkedHashSet<>();
        if (Files.exists(file)) {
            // Entries are split on the platform path separator, which is ':' on Unix and ';' on
            // Windows. Blank pieces are skipped and each entry is trimmed.
            for (String entry : Files.readString(file).trim().split(java.io.File.pathSeparator)) {
                if (!entry.isBlank()) {
                    result.add(entry.trim());
                }
            }
        }
        return result;
    }

    private static void unzip(Path zip, Path target) throws IOException {
        try (ZipFile file = new ZipFile(zip.toFile())) {
            Enumeration<? extends ZipEntry> entries = file.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                // After normalization, an entry such as ../x resolves outside target, and the
                // startsWith check skips it.
                Path out = target.resolve(entry.getName()).normalize();
                if (!out.startsWith(target) || entry.isDirectory()) {
                    continue;
                }
                Files.createDirectories(out.getParent());
                try (InputStream in = file.getInputStream(entry)) {
                    Files.write(out, in.readAllBytes());
                }
            }
        }
    }

    /** Copies the classes of a jar into a folder; answers whether any of them names packagePath/R. */
    private static boolean extractClasses(Path jar, Path target, String packagePath) throws IOException {
        // When rName is null, no scan is done and the method returns false.
        byte[] rName = packagePath == null ? null : (packagePath + "/R").getBytes(StandardCharsets.UTF_8);
        boolean readsOwnR = false;
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(jar))) {
            ZipEntry entry;
            while ((entry = in.getNextEntry()) != null) {
                // META-INF entries such as manifests and signatures are not copied, so jars cannot
                // overwrite each other's entries there.
                if (entry.isDirectory() || entry.getName().startsWith("META-INF/")) {
                    continue;
                }
                Path out = target.resolve(entry.getName()).normalize();
                if (!out.startsWith(target)) {
                    continue;
                }
                // The whole entry is buffered because the same bytes are both scanned and written.
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                in.transferTo(bytes);
                byte[] data = bytes.toByteArray();
                // Only .class entries are scanned, and scanning stops after the first match.
                if (rName != null && !readsOwnR && entry.getName().endsWith(".class")) {
                    readsOwnR = contains(data, rName);
                }
                Files.createDirectories(out.getParent());
                Files.write(out, data);
            }
        }
        return readsOwnR;
    }

    private static boolean contains(byte[] data, byte[] name) {
        outer:
        for (int i = 0; i + name.length < data.length; i++) {
            for (int j = 0; j < name.length; j++) {
                if (data[i + j] != name[j]) {
                    continue outer;
                }
            }
            byte next = data[i + name.length];
            // A match counts only when followed by '$' or ';'. For com/a/R, "Lcom/a/R;" and
            // "com/a/R$string" count, but "com/a/Rect" does not.
            if (next == '$' || next == ';') {
                return true;
            }
        }
        return false;
    }
}
