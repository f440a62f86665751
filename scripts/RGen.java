import java.io.*;
import java.nio.file.*;
import java.util.*;

/**
 * Writes one small R.java per library package: only the symbols that library's R.txt names, with the
 * ids aapt gave them in the app (the app's R.txt from `aapt package --output-text-symbols`).
 * (aapt's --extra-packages would write the app's whole R, ~2.4 MB, once per library package.)
 *
 * A type whose class the sources already hold as a top-level file (e.g. com/google/android/material/R$drawable.java)
 * is left out, so the two do not clash.
 *
 * usage: java RGen.java <app R.txt> <out dir> <source dir> <package>=<library R.txt>...
 */
public class RGen {
    static int missing;

    public static void main(String[] args) throws IOException {
        Map<String, String> app = new HashMap<>();  // "type name" -> full R.txt line
        for (String l : Files.readAllLines(Path.of(args[0]))) {
            String[] p = l.split(" ", 4);
            if (p.length == 4) app.put(p[1] + " " + p[2], l);
        }
        Path out = Path.of(args[1]);
        Path src = Path.of(args[2]);
        for (int i = 3; i < args.length; i++) {
            String pkg = args[i].substring(0, args[i].indexOf('='));
            Path rtxt = Path.of(args[i].substring(args[i].indexOf('=') + 1));
            Map<String, List<String>> byType = new TreeMap<>();
            for (String l : Files.readAllLines(rtxt)) {
                String[] p = l.split(" ", 4);
                if (p.length < 4) continue;
                String line = app.get(p[1] + " " + p[2]);
                if (line == null) {
                    // not in the app: filtered out for aapt 1 (API 30+ folders, android:lStar) or only in an older
                    // version of another library. Keep the field (no NoSuchFieldError): 0, an empty array, or for
                    // X_android_Y the index of its app-namespace twin X_Y (androidx declares both, e.g. lStar).
                    missing++;
                    String twin = p[2].contains("_android_") ? app.get("styleable " + p[2].replace("_android_", "_")) : null;
                    line = p[0].equals("int[]") ? p[0] + " " + p[1] + " " + p[2] + " { }"
                            : twin != null ? p[0] + " " + p[1] + " " + p[2] + " " + twin.split(" ", 4)[3]
                            : p[0] + " " + p[1] + " " + p[2] + " 0";
                }
                String[] a = line.split(" ", 4);
                String value = a[3].replace("{", "{ ").trim();
                byType.computeIfAbsent(a[1], k -> new ArrayList<>())
                        .add("    public static final " + a[0] + " " + a[2] + " = " + value + ";");
            }
            StringBuilder sb = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n  private R() {}\n");
            for (Map.Entry<String, List<String>> e : byType.entrySet()) {
                if (Files.exists(src.resolve(pkg.replace('.', '/') + "/R$" + e.getKey() + ".java"))) continue;
                sb.append("  public static final class ").append(e.getKey()).append(" {\n    private ").append(e.getKey()).append("() {}\n");
                for (String f : e.getValue()) sb.append(f).append('\n');
                sb.append("  }\n");
            }
            sb.append("}\n");
            Path dir = out.resolve(pkg.replace('.', '/'));
            Files.createDirectories(dir);
            Files.writeString(dir.resolve("R.java"), sb.toString());
        }
        if (missing > 0) System.out.println("RGen: " + missing + " library R fields have no resource in the app (placeholders)");
    }
}
