#!/usr/bin/env python3
"""Build step run by Maven (generate-sources): unpacks the AARs onto the class path and makes R with Debian's aapt2."""
import os, re, shutil, subprocess, sys, zipfile

T = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else "target")
GEN = os.path.join(T, "generated-sources", "r")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP = "wmkk.wmsj.zyhdwdx"


def aars(name):
    with open(os.path.join(T, name)) as f:
        return [p for p in f.read().strip().split(os.pathsep) if p]


def unpack(aar, classes):
    d = os.path.join(T, "aar", os.path.basename(aar)[:-4])
    if not os.path.isdir(d):
        zipfile.ZipFile(aar).extractall(d + ".tmp")
        jars = [os.path.join(d + ".tmp", "classes.jar")]
        libs = os.path.join(d + ".tmp", "libs")
        jars += [os.path.join(libs, j) for j in os.listdir(libs)] if os.path.isdir(libs) else []
        for j in filter(os.path.isfile, jars):
            with zipfile.ZipFile(j) as z:
                z.extractall(classes, [n for n in z.namelist() if not n.startswith("META-INF/")])
        res = os.path.join(d + ".tmp", "res")
        if os.path.isdir(res):
            for q in os.listdir(res):
                if re.search(r"-v(3\d|[4-9]\d)\b", q):
                    shutil.rmtree(os.path.join(res, q))
            if os.listdir(res):
                subprocess.check_call(["aapt2", "compile", "--dir", res, "-o", os.path.join(d + ".tmp", "res.zip")])
        os.rename(d + ".tmp", d)
    pkg = re.search(r'package="([^"]+)"', open(os.path.join(d, "AndroidManifest.xml"), encoding="utf-8").read()).group(1)
    res = os.path.join(d, "res.zip")
    return pkg, res if os.path.isfile(res) else None


def main():
    main_aars = aars("aars-main.txt")
    libs = [unpack(a, os.path.join(T, "classes")) for a in main_aars]
    for a in aars("aars-test.txt"):
        if a not in main_aars:
            unpack(a, os.path.join(T, "test-classes"))
    app_res = os.path.join(T, "app-res.zip")
    subprocess.check_call(["aapt2", "compile", "--dir", "src/main/res", "-o", app_res])
    shutil.rmtree(GEN, ignore_errors=True)
    cmd = ["aapt2", "link", "-o", os.path.join(T, "resources.ap_"), "-I", FRAMEWORK, "--manifest",
           "src/main/AndroidManifest.xml", "--auto-add-overlay", "--java", GEN]
    for _, r in libs:
        cmd += ["-R", r] if r else []
    cmd += ["-R", app_res] + (["-A", "src/main/assets"] if os.path.isdir("src/main/assets") else [])
    subprocess.check_call(cmd)
    # One R for the app; every other package's R extends its inner classes (aapt2's --extra-packages copies are too big).
    app_r = os.path.join(GEN, *APP.split("."), "R.java")
    text = open(app_r, encoding="utf-8").read().replace("public static final class ", "public static class ")
    open(app_r, "w", encoding="utf-8").write(text)
    inner = re.findall(r"public static class (\w+)", text)
    for pkg in sorted(({p for p, _ in libs} | {"com.elrevo.twelve"}) - {APP, "com.example.videoedit"}):
        d = os.path.join(GEN, *pkg.split("."))
        os.makedirs(d, exist_ok=True)
        body = "".join("  public static final class %s extends %s.R.%s {}\n" % (c, APP, c) for c in inner)
        open(os.path.join(d, "R.java"), "w").write("package %s;\n\npublic final class R {\n%s}\n" % (pkg, body))
    conf = os.path.join(T, "test-classes", "com", "android", "tools")
    os.makedirs(conf, exist_ok=True)
    with open(os.path.join(conf, "test_config.properties"), "w") as f:
        f.write("android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=%s\n"
                % (os.path.join(T, "resources.ap_"), os.path.abspath("src/main/AndroidManifest.xml"), APP))


if __name__ == "__main__":
    main()
