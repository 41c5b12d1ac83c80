#!/usr/bin/env python3
"""Grows the build to the largest set of candidate files that compile together.

Usage: tools/grow_build_list.py [candidates-file]
Candidates default to every file of src/main/java except pieces (A.2.kt) and the R pieces. Each round
writes build.exclude (every source file that is not a candidate still in the set), compiles from clean class folders, and drops the files that errors name, the files that
name a class that "cannot access" reports, and the files that import a dropped file's class, until the
compile succeeds. The log of each round is kept in target/grow-<n>.log.
"""
import os, re, shutil, subprocess, sys

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
SRC = os.path.join(ROOT, "src/main/java")
PIECE = re.compile(r"\.\d+\.(kt|java)$")


def candidates(every=False):
    if len(sys.argv) > 1 and not every:
        return [l.strip() for l in open(sys.argv[1]) if l.strip()]
    out = []
    for d, _, files in os.walk(SRC):
        for f in files:
            p = os.path.relpath(os.path.join(d, f), SRC)
            if f.endswith((".kt", ".java")) and not PIECE.search(f) and (every or not re.match(r"com/melrinia/cashdesk/android/activity/R\.", p)):
                out.append(p)
    return sorted(out)


def fqn_of(path):
    text = open(os.path.join(SRC, path), encoding="utf-8", errors="replace").read()
    m = re.search(r"^\s*package\s+([\w.]+)", text, re.M)
    name = os.path.splitext(os.path.basename(path))[0]
    return (m.group(1) + "." + name) if m else name


def main():
    files = set(candidates())
    importers = {}
    for p in files:
        text = open(os.path.join(SRC, p), encoding="utf-8", errors="replace").read()
        for imp in re.findall(r"^\s*import\s+(?:static\s+)?([\w.]+)", text, re.M):
            importers.setdefault(imp, set()).add(p)
    n = 0
    while True:
        n += 1
        with open(os.path.join(ROOT, "build.exclude"), "w") as f:
            f.write("".join(p + "\n" for p in sorted(set(candidates(True)) - files)))
        for d in ("target/classes", "target/kotlin-classes", "target/maven-status", "target/build-src"):
            shutil.rmtree(os.path.join(ROOT, d), ignore_errors=True)
        log = os.path.join(ROOT, "target/grow-%d.log" % n)
        env = dict(os.environ, MAVEN_OPTS="")
        with open(log, "w") as out:
            rc = subprocess.call(["mvn", "-B", "-o", "compile"], cwd=ROOT, stdout=out, stderr=subprocess.STDOUT, env=env)
        text = open(log, encoding="utf-8", errors="replace").read()
        if rc == 0:
            print("round %d: BUILD SUCCESS with %d files" % (n, len(files)))
            return
        bad = set(re.findall(r"target/build-src/([^\s:]+\.(?:kt|java))", text)) & files
        names = set(re.findall(r"cannot access (\w+)", text))
        if names:
            for p in files:
                body = open(os.path.join(SRC, p), encoding="utf-8", errors="replace").read()
                if any(re.search(r"\b%s\b" % re.escape(x), body) for x in names):
                    bad.add(p)
        if not bad:
            print("round %d: failed with no file named; see %s" % (n, log))
            sys.exit(1)
        queue = list(bad)
        while queue:
            p = queue.pop()
            for q in importers.get(fqn_of(p), ()):
                if q in files and q not in bad:
                    bad.add(q)
                    queue.append(q)
        files -= bad
        print("round %d: dropped %d, %d left" % (n, len(bad), len(files)), flush=True)


if __name__ == "__main__":
    main()
