#!/usr/bin/env python3
"""Run by Maven in generate-sources (see pom.xml).

Arguments: framework-res.apk, the build directory (target/), the exclusion list.
1. Lays out target/generated-sources/app and .../stubs: trees of links to every source under
   src/main/java and stubs/ except those on the exclusion list, so that neither javac nor kotlinc
   sees an excluded file; stubs/weather (the forecast server) goes to .../test-stubs, a test source.
2. Unpacks the AARs that Maven copied to target/aars: their classes go to target/classes (main)
   or target/test-classes (test only), their res/ to target/aars/res.
3. Makes R with Debian's aapt from src/main/res and the libraries' res/ (rewritten where aapt1
   can't read them), then an R per library package whose nested classes extend the app's, and
   target/resources.ap_ with the compiled resources that Robolectric reads.
"""
import glob, os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
APP_PACKAGE = "com.garlevel.edgelighting"
FRAMEWORK_RES = sys.argv[1]
TARGET = sys.argv[2]
EXCLUDED = sys.argv[3]


def excluded():
    paths = set()
    with open(EXCLUDED, encoding="utf-8") as f:
        for line in f:
            line = line.strip()
            if line and not line.startswith("#"):
                paths.add(line.split("\t")[0].strip())
    return paths


def link_sources():
    skip = excluded()
    for tree, out in [("src/main/java", "app"), ("stubs", "stubs")]:
        out = os.path.join(TARGET, "generated-sources", out)
        test_out = os.path.join(TARGET, "generated-sources", "test-stubs")
        for d in (out, test_out):
            shutil.rmtree(d, ignore_errors=True)
            os.makedirs(d, exist_ok=True)
        src = os.path.join(ROOT, tree)
        for dirpath, _, files in os.walk(src):
            for name in files:
                path = os.path.join(dirpath, name)
                rel = os.path.relpath(path, ROOT)
                if rel in skip or not name.endswith((".java", ".kt")):
                    continue
                # The stand-in forecast server is a program of its own: the tests build it, the app doesn't.
                root = test_out if rel.startswith("stubs/weather/") else out
                dest = os.path.join(root, os.path.relpath(path, src))
                os.makedirs(os.path.dirname(dest), exist_ok=True)
                os.symlink(path, dest)


def unpack_jar(data, dest):
    tmp = dest + ".jar.tmp"
    with open(tmp, "wb") as f:
        f.write(data)
    subprocess.run(["unzip", "-q", "-o", tmp, "-d", dest], check=False)
    os.remove(tmp)


def unpack_aars():
    """Returns [(package, res dir)] of the main AARs."""
    stamp = os.path.join(TARGET, "aars", "unpacked.stamp")
    main = sorted(glob.glob(os.path.join(TARGET, "aars", "main", "*.aar")))
    main_names = {os.path.basename(p) for p in main}
    test = [p for p in sorted(glob.glob(os.path.join(TARGET, "aars", "test", "*.aar")))
            if os.path.basename(p) not in main_names]
    fresh = os.path.exists(stamp) and open(stamp).read() == "\n".join(main + test)
    libs = []
    for aar, classes in [(p, "classes") for p in main] + [(p, "test-classes") for p in test]:
        name = os.path.basename(aar)[:-4]
        res_dir = os.path.join(TARGET, "aars", "res", name)
        with zipfile.ZipFile(aar) as z:
            manifest = z.read("AndroidManifest.xml").decode("utf-8")
            package = re.search(r'package="([^"]+)"', manifest).group(1)
            if not fresh:
                dest = os.path.join(TARGET, classes)
                os.makedirs(dest, exist_ok=True)
                for entry in z.namelist():
                    if entry == "classes.jar" or (entry.startswith("libs/") and entry.endswith(".jar")):
                        unpack_jar(z.read(entry), dest)
                if classes == "classes" and any(e.startswith("res/") for e in z.namelist()):
                    shutil.rmtree(res_dir, ignore_errors=True)
                    for entry in z.namelist():
                        if entry.startswith("res/") and not entry.endswith("/"):
                            path = os.path.join(res_dir, entry)
                            os.makedirs(os.path.dirname(path), exist_ok=True)
                            with open(path, "wb") as f:
                                f.write(z.read(entry))
                    rewrite_res(os.path.join(res_dir, "res"))
        if classes == "classes":
            libs.append((package, os.path.join(res_dir, "res")))
    with open(stamp, "w") as f:
        f.write("\n".join(main + test))
    return libs


MACRO = re.compile(r'<macro name="([^"]+)">(.*?)</macro>', re.S)


def rewrite_res(res):
    """Rewrites what Debian's aapt1 rejects in current AndroidX and Material resources."""
    if not os.path.isdir(res):
        return
    macros = {}
    for path in glob.glob(os.path.join(res, "values*", "*.xml")):
        with open(path, encoding="utf-8") as f:
            macros.update({m.group(1): m.group(2).strip() for m in MACRO.finditer(f.read())})
    for path in glob.glob(os.path.join(res, "*", "*.xml")):
        with open(path, encoding="utf-8") as f:
            text = original = f.read()
        folder = os.path.basename(os.path.dirname(path))
        if folder.startswith("values"):
            text = MACRO.sub("", text)
            text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item name="\1" type="id"/>', text)
            text = re.sub(r'<id name="([^"]+)">\s*</id>', r'<item name="\1" type="id"/>', text)
            text = text.replace('<attr name="android:lStar"/>', '<attr name="android_lStar" format="float"/>')
            text = re.sub(r'<attr [^>]*name="android:[^>]*>',
                          lambda m: re.sub(r'\s+format="[^"]*"', "", m.group(0)), text)
            text = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>',
                          r'<item name="\1" type="dimen" format="fraction">\2</item>', text)
            text = text.replace('name="android:lStar"', 'name="android_lStar"')
        else:
            text = text.replace('"@id/', '"@+id/')
        for name, value in macros.items():
            text = text.replace("@macro/" + name + "<", value + "<").replace('"@macro/' + name + '"', '"' + value + '"')
        if text != original:
            with open(path, "w", encoding="utf-8") as f:
                f.write(text)


def make_r(libs):
    r_dir = os.path.join(TARGET, "generated-sources", "r")
    shutil.rmtree(r_dir, ignore_errors=True)
    os.makedirs(r_dir)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--max-res-version", "29",
           "--min-sdk-version", "24", "--target-sdk-version", "34",
           "-M", os.path.join(ROOT, "src", "main", "AndroidManifest.xml"),
           "-I", FRAMEWORK_RES, "-J", r_dir, "-F", os.path.join(TARGET, "resources.ap_"),
           "-S", os.path.join(ROOT, "src", "main", "res")]
    for _, res in libs:
        if os.path.isdir(res):
            cmd += ["-S", res]
    assets = os.path.join(ROOT, "src", "main", "assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    print("aapt: generating R for %s and %d libraries" % (APP_PACKAGE, len(libs)))
    subprocess.run(cmd, check=True)
    app_r = os.path.join(r_dir, *APP_PACKAGE.split("."), "R.java")
    with open(app_r, encoding="utf-8") as f:
        text = f.read().replace("public static final class ", "public static class ")
    with open(app_r, "w", encoding="utf-8") as f:
        f.write(text)
    kinds = re.findall(r"public static class (\w+) \{", text)
    for package in sorted({p for p, _ in libs} - {APP_PACKAGE}):
        body = "".join("    public static class %s extends %s.R.%s {}\n" % (k, APP_PACKAGE, k) for k in kinds)
        path = os.path.join(r_dir, *package.split("."), "R.java")
        os.makedirs(os.path.dirname(path), exist_ok=True)
        with open(path, "w", encoding="utf-8") as f:
            f.write("package %s;\n\npublic final class R {\n%s}\n" % (package, body))


def robolectric_config():
    path = os.path.join(TARGET, "test-classes", "com", "android", "tools", "test_config.properties")
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, "w") as f:
        f.write("android_merged_manifest=%s\n" % os.path.join(ROOT, "src", "main", "AndroidManifest.xml"))
        f.write("android_resource_apk=%s\n" % os.path.join(TARGET, "resources.ap_"))
        f.write("android_custom_package=%s\n" % APP_PACKAGE)


if __name__ == "__main__":
    link_sources()
    make_r(unpack_aars())
    robolectric_config()
