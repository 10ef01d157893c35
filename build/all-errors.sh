#!/usr/bin/env bash
# Compiles every file of src/main/java and stubs/ with build/left-out.txt ignored and prints the errors per file.
#   bash build/all-errors.sh [PATH-PREFIX ...]   (only files under these prefixes, e.g. src/main/java/com/priveren/vc/base)
# Kotlin first (kotlinc reports all its errors), then javac over every Java file against the classes of the
# last normal build (javac runs only after Kotlin passes in the build, so its errors show up late there).
# The whole report stands in target/all-errors/report.txt.
set -u
cd "$(dirname "$0")/.."
out=target/all-errors
rm -rf "$out" && mkdir -p "$out/javac-classes"
mvn -B -o compile -Dbuild.sources=all > "$out/kotlin.log" 2>&1
mvn -B -o -q dependency:build-classpath -Dmdep.outputFile="$out/cp.txt" > /dev/null 2>&1
{ find target/build-src -name '*.java'; find target/generated-sources/r -name '*.java'; } > "$out/java-files.txt"
javac -proc:none -nowarn -Xmaxerrs 1000000 -XDshould-stop.ifError=FLOW -encoding UTF-8 -d "$out/javac-classes" \
  -cp "target/classes:$(cat "$out/cp.txt")" @"$out/java-files.txt" > "$out/javac.log" 2>&1
python3 - "$out" "$@" <<'PY'
import os, re, sys, collections
out, prefixes = sys.argv[1], sys.argv[2:]
root = os.getcwd()
errors = collections.defaultdict(list)
def add(path, line, msg):
    path = os.path.relpath(os.path.realpath(path), root)
    if not prefixes or any(path.startswith(p) for p in prefixes):
        errors[path].append("%s: %s" % (line, msg))
for l in open(os.path.join(out, "kotlin.log"), errors="replace"):
    m = re.match(r"^\[ERROR\] file://(/\S+?\.kt):(\d+):\d+ (.*)", l)
    if m: add(*m.groups())
for l in open(os.path.join(out, "javac.log"), errors="replace"):
    m = re.match(r"^(/?\S+?\.java):(\d+): error: (.*)", l)
    if m: add(*m.groups())
with open(os.path.join(out, "report.txt"), "w") as f:
    for path in sorted(errors):
        f.write("== %s (%d errors)\n" % (path, len(errors[path])))
        f.writelines("  %s\n" % e for e in errors[path])
for path in sorted(errors):
    print("%5d  %s" % (len(errors[path]), path))
print("%d files, %d errors; details in %s/report.txt" % (len(errors), sum(map(len, errors.values())), out))
PY
