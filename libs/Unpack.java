/*
 * Unpacks each aar-typed dependency named in the lock file from a Maven-layout repository. Class
 * jars go into one shared classes directory, resource inputs go into a directory per library, and
 * order.txt records the library names in lock order. Both output directories are wiped first, so a
 * removed dependency leaves nothing behind.
 */
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.zip.*;

/**
 * Build tool: puts the classes of every AAR (classes.jar and libs/*.jar) of the lock into target/classes,
 * and keeps each AAR's res/, assets/, R.txt and AndroidManifest.xml under target/aar/NAME, listed in
 * target/aar/order.txt in the lock's order (dependents first), for the app's resource step.
 * usage: java Unpack.java lock.txt repositoryLayoutDir classesDir aarDir
 */
public class Unpack {
    public static void main(String[] args) throws IOException {
        Path repo = Paths.get(args[1]), classes = Paths.get(args[2]), aars = Paths.get(args[3]);
        delete(classes);
        delete(aars);
        Files.createDirectories(classes);
        Files.createDirectories(aars);
        List<String> order = new ArrayList<>();
        for (String line : Files.readAllLines(Paths.get(args[0]))) {
            String[] p = line.trim().split(":");
            // Lock lines read group:artifact:version:type, and other types are skipped;
            // a.b:c:1.0:aar resolves to a/b/c/1.0/c-1.0.aar.
            if (p.length < 4 || !p[3].equals("aar")) continue;
            Path aar = repo.resolve(p[0].replace('.', '/')).resolve(p[1]).resolve(p[2]).resolve(p[1] + "-" + p[2] + ".aar");
            if (!Files.exists(aar)) throw new IOException("missing " + aar);
            String name = p[0] + "_" + p[1];
            Path keep = aars.resolve(name);
            try (ZipInputStream in = new ZipInputStream(Files.newInputStream(aar))) {
                for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                    String n = e.getName();
                    if (e.isDirectory()) continue;
                    if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                        // The nested jar is read whole from the current entry into memory and
                        // extracted; a later jar overwrites classes with the same name.
                        unjar(new ZipInputStream(new ByteArrayInputStream(in.readAllBytes())), classes);
                    } else if (n.startsWith("res/") || n.startsWith("assets/") || n.equals("R.txt") || n.equals("AndroidManifest.xml")) {
                        Path out = keep.resolve(n).normalize();
                        // Entries whose normalised path falls outside the library directory are
                        // skipped.
                        if (!out.startsWith(keep.normalize())) continue;
                        Files.createDirectories(out.getParent());
                        Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
                    }
                }
            }
            order.add(name);
        }
        Files.write(aars.resolve("order.txt"), order);
    }

    static void unjar(ZipInputStream in, Path dir) throws IOException {
        for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
            String n = e.getName();
            // Top-level META-INF signature and manifest files are not copied into the shared
            // classes directory.
            if (e.isDirectory() || n.matches("META-INF/[^/]+\\.(SF|RSA|DSA|MF)")) continue;
            Path out = dir.resolve(n).normalize();
            if (!out.startsWith(dir)) continue;
            Files.createDirectories(out.getParent());
            Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    static void delete(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (var s = Files.walk(p)) {
            s.sorted(Comparator.reverseOrder()).forEach(f -> f.toFile().delete());
        }
    }
}
