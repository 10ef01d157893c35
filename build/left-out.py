#!/usr/bin/env python3
"""Keeps build/left-out.txt in step with the tree.

  python3 build/left-out.py [--from-empty]

Compiles (mvn -o compile) and adds every file that the compilers name in an error to build/left-out.txt,
again and again, until the build compiles. --from-empty starts from an empty list, so that each file that
compiles now comes off it, but for the listed files that README.md names as staying out for good (a repeat
may compile). A file whose error shows only once another comes in is found the same way.
"""
import os, re, subprocess, sys

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
LIST = os.path.join(ROOT, "build", "left-out.txt")
BUILD_SRC = os.path.join(ROOT, "target", "build-src") + os.sep
ERROR = re.compile(r"^\[ERROR\] (?:file://)?(/\S+?\.(?:kt|java))[:\[]")
HEADER = ("# Files of src/main/java and stubs/ that the build leaves out because they do not compile yet.\n"
          "# One path a line; README.md says why a file stays out for good.\n")


def read():
    if not os.path.exists(LIST):
        return set()
    with open(LIST) as f:
        return {l.strip() for l in f if l.strip() and not l.startswith("#")}


def write(paths):
    with open(LIST, "w") as f:
        f.write(HEADER + "".join(p + "\n" for p in sorted(paths)))


def source_of(path):
    """The tracked file behind a path in target/build-src (a link)."""
    if path.startswith(BUILD_SRC):
        path = os.path.realpath(path)
    return os.path.relpath(path, ROOT)


def out_for_good(paths):
    """The listed files that README.md names by path (or its tail, as `ui/binding/X.java`)."""
    with open(os.path.join(ROOT, "README.md")) as f:
        named = {n for line in f for n in re.findall(r"`([^`]+)`", line)}
    return {p for p in paths if any("/" in n and (p == n or p.endswith("/" + n)) for n in named)}


def main():
    paths = out_for_good(read()) if "--from-empty" in sys.argv else read()
    for round_ in range(1, 100):
        write(paths)
        run = subprocess.run(["mvn", "-B", "-o", "-q", "compile"], cwd=ROOT, capture_output=True, text=True)
        failing = {source_of(m.group(1)) for m in map(ERROR.match, run.stdout.splitlines()) if m}
        failing = {p for p in failing if not p.startswith("target/")}
        print("round %d: %d left out, %d more failing" % (round_, len(paths), len(failing)), flush=True)
        if len(failing) <= 5:
            print("".join("  %s\n" % p for p in sorted(failing)), end="", flush=True)
        if run.returncode == 0:
            return 0
        if not failing:
            print(run.stdout[-5000:])
            return 1
        paths |= failing
    return 1


if __name__ == "__main__":
    sys.exit(main())
