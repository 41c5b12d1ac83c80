#!/usr/bin/env python3
"""The build's resource step: compiles the app's resources together with those of its AAR libraries.

Debian's aapt (v1) and its framework-res.apk (API 29) can't read some of what the libraries write for aapt2:
<id> tags, <macro>s, attributes repeated in a styleable, and resources for API 30+ that name newer framework
attributes. This script copies each AAR's res/ into target/aar-res, rewritten into aapt's form (those API 30+
folders are left out), then runs aapt once over the app's res and the libraries' res, writing R for the app
and for each library package, and the resource package that Robolectric loads.

usage: aapt_resources.py AAR_DIR OUT_DIR R_DIR MANIFEST RES_DIR FRAMEWORK_APK APK
Nothing is done when APK is newer than all of its inputs.
"""
import os, re, shutil, subprocess, sys, zipfile

aar_dir, out_dir, r_dir, manifest, app_res, framework, apk = sys.argv[1:8]


def newest(*paths):
    times = [os.path.getmtime(p) for p in paths]
    for path in paths:
        for folder, _, files in os.walk(path):
            times += [os.path.getmtime(os.path.join(folder, f)) for f in files]
    return max(times)


if os.path.exists(apk) and os.path.getmtime(apk) > newest(aar_dir, manifest, app_res, __file__):
    sys.exit(0)
for stale in (out_dir, r_dir):
    shutil.rmtree(stale, ignore_errors=True)
os.makedirs(r_dir)
NEW_API = re.compile(r"-v(3\d|[4-9]\d)\b")
res_dirs, packages, macros = [], [], {}

for name in sorted(os.listdir(aar_dir)):
    if not name.endswith(".aar"):
        continue
    with zipfile.ZipFile(os.path.join(aar_dir, name)) as aar:
        entries = [e for e in aar.namelist() if e.startswith("res/") and not e.endswith("/")]
        if not entries:
            continue
        package = re.search(rb'package="([^"]+)"', aar.read("AndroidManifest.xml")).group(1).decode()
        root = os.path.join(out_dir, name[:-4])
        for entry in entries:
            if NEW_API.search(entry.split("/")[1]):
                continue
            target = os.path.join(root, entry)
            os.makedirs(os.path.dirname(target), exist_ok=True)
            with open(target, "wb") as f:
                f.write(aar.read(entry))
    res_dirs.append(os.path.join(root, "res"))
    packages.append(package)


# framework attributes newer than framework-res.apk's API 29, by their id in the API 35 framework that
# Robolectric runs; they are taken out of the styleables for aapt and put back into the R that it writes
NEWER_FRAMEWORK_ATTRS = {"lStar": 0x01010647}
newer_in_styleables = set()


def rewrite_styleable(match):
    """Each attribute once, and the newer framework attributes left out (noted in newer_in_styleables)."""
    styleable = re.search(r'name="([^"]+)"', match.group(1)).group(1)
    seen, lines = set(), []
    for attr in re.findall(r"<attr\b[^>]*?(?:/>|>.*?</attr>)", match.group(2), re.S):
        attr_name = re.search(r'name="([^"]+)"', attr).group(1)
        if attr_name.startswith("android:") and attr_name[8:] in NEWER_FRAMEWORK_ATTRS:
            newer_in_styleables.add((styleable, attr_name[8:]))
        elif attr_name not in seen:
            seen.add(attr_name)
            lines.append(attr)
    return match.group(1) + "\n".join(lines) + match.group(3)


def put_back_newer_framework_attrs(text):
    for styleable, attr in newer_in_styleables:
        array = re.search(r"(int\[\] %s = \{)([^}]*)(\})" % styleable, text)
        if not array:
            continue
        ids = [int(v, 16) for v in re.findall(r"0x[0-9a-fA-F]+", array.group(2))]
        position = sum(1 for v in ids if v < NEWER_FRAMEWORK_ATTRS[attr])
        ids.insert(position, NEWER_FRAMEWORK_ATTRS[attr])
        text = text[:array.start(2)] + ", ".join("0x%08x" % v for v in ids) + text[array.end(2):]
        text = re.sub(r"(int %s_\w+ = )(\d+);" % styleable,
                      lambda m: m.group(1) + str(int(m.group(2)) + (int(m.group(2)) >= position)) + ";", text)
        text = text.replace("int[] %s = {" % styleable, "int %s_android_%s = %d;\n        public static final int[] %s = {"
                            % (styleable, attr, position, styleable), 1)
    return text


values_files = []
for res in res_dirs:
    for folder, _, files in os.walk(res):
        values_files += [os.path.join(folder, f) for f in files if f.endswith(".xml")]
for path in values_files:
    text = open(path, encoding="utf-8").read()
    for macro_name, value in re.findall(r'<macro name="([^"]+)">(.*?)</macro>', text, re.S):
        macros[macro_name] = value.strip()
for path in values_files:
    text = open(path, encoding="utf-8").read()
    new = re.sub(r"<!--.*?-->", "", text, flags=re.S) if "/values" in path else text
    new = re.sub(r'<macro name="[^"]+">.*?</macro>', "", new, flags=re.S)
    new = re.sub(r"<id name=", '<item type="id" name=', new)
    new = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', new)
    new = new.replace('"@id/', '"@+id/')
    new = re.sub(r'<dimen name="([^"]+)">([-\d.]+%p?)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', new)
    new = re.sub(r"(<declare-styleable\b[^>]*>)(.*?)(</declare-styleable>)", rewrite_styleable, new, flags=re.S)
    for _ in range(5):
        new = re.sub(r"@macro/([\w.]+)", lambda m: macros[m.group(1)], new)
    if new != text:
        open(path, "w", encoding="utf-8").write(new)

# aapt v1 wants type 01 to be attr or empty: the app's public.xml pins its own types from 02 on, and each type
# that only the libraries have is pinned here after the app's last one.
app_public = open(os.path.join(app_res, "values", "public.xml"), encoding="utf-8").read()
pinned = {t: int(i[4:6], 16) for t, i in re.findall(r'type="(\w+)"[^>]*id="(0x[0-9a-f]{8})"', app_public)}
first_name = {}
for res in res_dirs:
    for folder, _, files in sorted(os.walk(res)):
        kind = os.path.basename(folder).split("-")[0]
        if kind != "values":
            for f in sorted(files):
                first_name.setdefault(kind, f.split(".")[0])
            continue
        for f in sorted(files):
            text = open(os.path.join(folder, f), encoding="utf-8").read()
            for tag, type_attr, item_name in re.findall(r'<(string-array|integer-array|array|plurals|fraction|item)\b([^>]*?)name="([^"]+)"', text):
                kind = re.search(r'type="(\w+)"', type_attr).group(1) if tag == "item" and "type=" in type_attr else tag
                if tag != "item" or "type=" in type_attr:
                    first_name.setdefault("array" if kind.endswith("array") else kind, item_name)
next_type = max(pinned.values()) + 1
extra = os.path.join(out_dir, "_types", "res", "values")
os.makedirs(extra, exist_ok=True)
with open(os.path.join(extra, "public.xml"), "w", encoding="utf-8") as f:
    f.write("<resources>\n")
    for kind in sorted(set(first_name) - set(pinned)):
        f.write('  <public type="%s" name="%s" id="0x7f%02x0000"/>\n' % (kind, first_name[kind], next_type))
        next_type += 1
    f.write("</resources>\n")
res_dirs.append(os.path.dirname(extra))

# aapt v1 knows no navigation/ folder: the app's navigation graphs are compiled as xml resources from a copy of
# its res/, where @navigation/ references read @xml/ (NavInflater reads either kind of resource id).
if os.path.isdir(os.path.join(app_res, "navigation")):
    staged = os.path.join(out_dir, "_app", "res")
    shutil.copytree(app_res, staged, ignore=shutil.ignore_patterns("navigation"))
    shutil.copytree(os.path.join(app_res, "navigation"), os.path.join(staged, "xml"), dirs_exist_ok=True)
    for folder, _, files in os.walk(staged):
        for f in files:
            if f.endswith(".xml"):
                path = os.path.join(folder, f)
                text = open(path, encoding="utf-8").read()
                if "@navigation/" in text:
                    open(path, "w", encoding="utf-8").write(text.replace("@navigation/", "@xml/"))
    app_res = staged

command = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-J", r_dir, "-M", manifest, "-S", app_res]
for res in res_dirs:
    command += ["-S", res]
command += ["--extra-packages", ":".join(packages), "-I", framework, "-F", apk]
if subprocess.run(command).returncode != 0:
    sys.exit(1)
for folder, _, files in os.walk(r_dir):
    if "R.java" in files:
        r_java = os.path.join(folder, "R.java")
        text = put_back_newer_framework_attrs(open(r_java, encoding="utf-8").read())
        # without aapt's doc comments the 73 R classes are a quarter of the size for the compilers
        open(r_java, "w", encoding="utf-8").write(re.sub(r"\s*/\*\*.*?\*/", "", text, flags=re.S))
