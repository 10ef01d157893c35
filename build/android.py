#!/usr/bin/env python3
"""Android steps of the Maven build (no Android SDK here).

  android.py extract MODE    initialize: AAR classes onto the class paths, and target/build-src, the source
                             tree that the compilers read (src/main/java and stubs/, less build/left-out.txt
                             when MODE is "list"; every file when MODE is "all")
  android.py resources MODE  generate-sources: library res normalised for aapt1, one `aapt package` over the
                             app's and the libraries' res, R classes for the app and each library, and the
                             test_config.properties that Robolectric reads
"""
import os, re, shutil, sys, zipfile, subprocess

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(ROOT, "target")
CLASSES = os.path.join(TARGET, "classes")
TEST_CLASSES = os.path.join(TARGET, "test-classes")
AARS = os.path.join(TARGET, "aars")
SOURCE_ROOTS = ["src/main/java", "stubs"]
LEFT_OUT = os.path.join(ROOT, "build", "left-out.txt")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
MANIFEST = os.path.join(ROOT, "src", "main", "AndroidManifest.xml")
APP_RES = os.path.join(ROOT, "src", "main", "res")


def left_out():
    if not os.path.exists(LEFT_OUT):
        return set()
    with open(LEFT_OUT) as f:
        return {l.strip() for l in f if l.strip() and not l.startswith("#")}


def unzip_jar(data_or_path, dest):
    with zipfile.ZipFile(data_or_path) as z:
        for n in z.namelist():
            if n.endswith("/") or n.startswith("META-INF/") and not (n.endswith(".kotlin_module") or n.startswith("META-INF/services/")):
                continue
            out = os.path.join(dest, n)
            os.makedirs(os.path.dirname(out), exist_ok=True)
            with open(out, "wb") as f:
                f.write(z.read(n))


def extract_aars(kind, dest):
    folder = os.path.join(TARGET, "aar-files", kind)
    if not os.path.isdir(folder):
        return
    for name in sorted(os.listdir(folder)):
        if not name.endswith(".aar"):
            continue
        lib = os.path.join(AARS, name[:-4])
        marker = os.path.join(lib, ".extracted-" + kind)
        if os.path.exists(marker):
            continue
        if not os.path.isdir(lib):
            with zipfile.ZipFile(os.path.join(folder, name)) as z:
                z.extractall(lib)
        jars = [os.path.join(lib, "classes.jar")]
        libs = os.path.join(lib, "libs")
        if os.path.isdir(libs):
            jars += [os.path.join(libs, j) for j in sorted(os.listdir(libs)) if j.endswith(".jar")]
        for jar in jars:
            if os.path.exists(jar):
                unzip_jar(jar, dest)
        open(marker, "w").close()


def link_sources(mode):
    out = os.path.join(TARGET, "build-src")
    shutil.rmtree(out, ignore_errors=True)
    os.makedirs(out)
    skip = left_out() if mode == "list" else set()
    for root in SOURCE_ROOTS:
        base = os.path.join(ROOT, root)
        for d, _, files in os.walk(base):
            for f in files:
                if not (f.endswith(".kt") or f.endswith(".java")):
                    continue
                path = os.path.join(d, f)
                rel = os.path.relpath(path, ROOT)
                if rel in skip:
                    continue
                link = os.path.join(out, os.path.relpath(path, base))
                os.makedirs(os.path.dirname(link), exist_ok=True)
                os.symlink(path, link)


# ---- resources -------------------------------------------------------------------------------------------

MACRO_DEF = re.compile(r'<macro\s+name="([^"]+)"\s*>(.*?)</macro>', re.S)
VERSION_QUALIFIER = re.compile(r"-v(\d+)(?:-|$)")


def lib_res_dirs():
    out = []
    for name in sorted(os.listdir(AARS)) if os.path.isdir(AARS) else []:
        res = os.path.join(AARS, name, "res")
        if os.path.isdir(res) and any(os.scandir(res)):
            out.append((name, res))
    return out


def normalise(libs):
    """Copies each library's res to target/aar-res, rewritten for aapt1 (BUILD-NOTES.md section 4)."""
    macros = {}
    for _, res in libs:
        for d, _, files in os.walk(res):
            for f in files:
                if f.endswith(".xml") and os.path.basename(d).startswith("values"):
                    with open(os.path.join(d, f), encoding="utf-8") as fh:
                        for m in MACRO_DEF.finditer(fh.read()):
                            macros[m.group(1)] = m.group(2).strip()

    def expand(text):
        for _ in range(10):
            new = re.sub(r"@macro/([\w.]+)", lambda m: macros.get(m.group(1), m.group(0)), text)
            if new == text:
                break
            text = new
        return text

    dirs = []
    for name, res in libs:
        out = os.path.join(TARGET, "aar-res", name)
        dirs.append(out)
        if os.path.exists(os.path.join(out, ".done")):
            continue
        shutil.rmtree(out, ignore_errors=True)
        for sub in sorted(os.listdir(res)):
            m = VERSION_QUALIFIER.search(sub)
            if m and int(m.group(1)) > 29:
                continue
            for d, _, files in os.walk(os.path.join(res, sub)):
                for f in files:
                    src = os.path.join(d, f)
                    dst = os.path.join(out, os.path.relpath(src, res))
                    os.makedirs(os.path.dirname(dst), exist_ok=True)
                    if not f.endswith(".xml"):
                        shutil.copyfile(src, dst)
                        continue
                    with open(src, encoding="utf-8") as fh:
                        text = fh.read()
                    if sub.startswith("values"):
                        text = MACRO_DEF.sub("", text)
                        text = re.sub(r"<id\s+name=", '<item type="id" name=', text)
                        text = re.sub(r'<attr\s[^>]*name="android:[^"]+"[^>]*>',
                                      lambda m: re.sub(r'\s+format="[^"]*"', "", m.group(0)), text)
                        text = re.sub(r'<attr\s+name="android:lStar"\s*/>', "", text)
                        text = re.sub(r'<item\s+name="android:lStar">[^<]*</item>', "", text)
                        text = re.sub(r'<dimen\s+name="([^"]+)">([^<]*%)</dimen>',
                                      r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
                    else:
                        text = re.sub(r'\s+android:lStar="[^"]*"', "", text)
                    if sub.startswith("layout"):
                        text = text.replace('"@id/', '"@+id/')
                    text = expand(text)
                    with open(dst, "w", encoding="utf-8") as fh:
                        fh.write(text)
        os.makedirs(out, exist_ok=True)
        open(os.path.join(out, ".done"), "w").close()
    return dirs


def read_symbols(path):
    """R.txt rows: (type, kind, name) -> value text."""
    rows = {}
    with open(path) as f:
        for line in f:
            parts = line.strip().split(" ", 3)
            if len(parts) == 4:
                rows[(parts[1], parts[2])] = (parts[0], parts[3])
    return rows


def package_of(manifest):
    with open(manifest, encoding="utf-8") as f:
        m = re.search(r'package="([^"]+)"', f.read())
    return m.group(1) if m else None


def write_r(package, symbols, table, out_dir):
    by_kind = {}
    for (kind, name), (jtype, value) in symbols.items():
        if (kind, name) in table:
            jtype, value = table[(kind, name)]
        elif kind == "styleable" and jtype == "int":
            # an android:X attr dropped for aapt1 reads the library's own X attr index
            m = re.match(r"(.+)_android_(\w+)$", name)
            alias = m and table.get((kind, m.group(1) + "_" + m.group(2)))
            value = alias[1] if alias else "0"
        else:
            value = "{ }" if jtype == "int[]" else "0"
        by_kind.setdefault(kind, []).append((jtype, name, value))
    lines = ["package %s;" % package, "", "public final class R {"]
    for kind in sorted(by_kind):
        lines.append("  public static final class %s {" % kind)
        for jtype, name, value in sorted(by_kind[kind], key=lambda r: r[1]):
            lines.append("    public static %s %s = %s;" % (jtype, name, value))
        lines.append("  }")
    lines.append("}")
    path = os.path.join(out_dir, *package.split("."), "R.java")
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, "w") as f:
        f.write("\n".join(lines) + "\n")


def add_navigation_ids(out, package, names):
    """Adds class R.navigation to the app's R.java with the R.xml ids of the navigation graphs."""
    path = os.path.join(out, *package.split("."), "R.java")
    with open(path, encoding="utf-8") as f:
        text = f.read()
    ids = dict(re.findall(r"public static final int (\w+)=(0x[0-9a-f]+);", text.split("public static final class xml {", 1)[1].split("}", 1)[0]))
    rows = "".join("        public static final int %s=%s;\n" % (n, ids[n]) for n in sorted(names))
    text = text.replace("public static final class xml {", "public static final class navigation {\n%s    }\n    public static final class xml {" % rows, 1)
    with open(path, "w", encoding="utf-8") as f:
        f.write(text)


def resources():
    libs = lib_res_dirs()
    dirs = normalise(libs)
    gen = os.path.join(TARGET, "aapt-gen")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors", "-J", gen,
           "-M", MANIFEST, "--ignore-assets", "!.done:!.*:<dir>_*:!CVS:!thumbs.db:!picasa.ini:!*.scc:*~", "--output-text-symbols", gen, "-I", FRAMEWORK, "-F", os.path.join(TARGET, "resources.ap_")]
    app_res = APP_RES
    nav_dir = os.path.join(APP_RES, "navigation")
    if os.path.isdir(nav_dir):
        # aapt1 knows no res/navigation: the graphs go in as res/xml (NavInflater reads any XML
        # resource) and R.navigation repeats their R.xml ids (see add_navigation_ids).
        app_res = os.path.join(TARGET, "app-res")
        shutil.rmtree(app_res, ignore_errors=True)
        shutil.copytree(APP_RES, app_res, ignore=lambda d, names: ["navigation"] if d == APP_RES else [])
        os.makedirs(os.path.join(app_res, "xml"), exist_ok=True)
        for f in os.listdir(nav_dir):
            shutil.copyfile(os.path.join(nav_dir, f), os.path.join(app_res, "xml", f))
    if os.path.isdir(app_res):
        cmd += ["-S", app_res]
    if os.path.isdir(os.path.join(ROOT, "src", "main", "assets")):
        # the app's assets (config.json, ...) go into the resource apk that Robolectric loads
        cmd += ["-A", os.path.join(ROOT, "src", "main", "assets")]
    for d in dirs:
        cmd += ["-S", d]
    subprocess.run(cmd, check=True)
    out = os.path.join(TARGET, "generated-sources", "r")
    shutil.rmtree(out, ignore_errors=True)
    app_package = package_of(MANIFEST)
    for d, _, files in os.walk(gen):
        for f in files:
            if f.endswith(".java"):
                dst = os.path.join(out, os.path.relpath(os.path.join(d, f), gen))
                os.makedirs(os.path.dirname(dst), exist_ok=True)
                shutil.copyfile(os.path.join(d, f), dst)
    if os.path.isdir(nav_dir):
        add_navigation_ids(out, package_of(MANIFEST), [f[:-4] for f in os.listdir(nav_dir) if f.endswith(".xml")])
    table = read_symbols(os.path.join(gen, "R.txt"))
    per_package = {}
    for name in sorted(os.listdir(AARS)):
        rtxt = os.path.join(AARS, name, "R.txt")
        manifest = os.path.join(AARS, name, "AndroidManifest.xml")
        if not (os.path.exists(rtxt) and os.path.exists(manifest)):
            continue
        package = package_of(manifest)
        if not package or package == app_package:
            continue
        per_package.setdefault(package, {}).update(read_symbols(rtxt))
    for package, symbols in per_package.items():
        if symbols:
            write_r(package, symbols, table, out)
    config = os.path.join(TEST_CLASSES, "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w") as f:
        f.write("android_resource_apk=%s\n" % os.path.join(TARGET, "resources.ap_"))
        f.write("android_merged_manifest=%s\n" % MANIFEST)
        f.write("android_custom_package=%s\n" % app_package)


def main():
    step, mode = sys.argv[1], (sys.argv[2] if len(sys.argv) > 2 else "list")
    if step == "extract":
        os.makedirs(CLASSES, exist_ok=True)
        os.makedirs(TEST_CLASSES, exist_ok=True)
        extract_aars("main", CLASSES)
        extract_aars("test", TEST_CLASSES)
        link_sources(mode)
    elif step == "resources":
        resources()
    else:
        sys.exit("unknown step " + step)


if __name__ == "__main__":
    main()
