#!/usr/bin/env bash
# Compiles the app (aapt, kotlinc, javac) one build at a time; prints the errors, filtered by an optional
# grep -E pattern. Usage: build-tools/compile.sh [pattern]
cd "$(dirname "$0")/.." || exit 1
mkdir -p target
exec 9>target/.compile.lock
flock 9
mvn -B -q -Dstyle.color=never compile > target/compile.log 2>&1
rc=$?
if [ $rc -eq 0 ]; then echo "BUILD OK"; exit 0; fi
grep -E "^\[ERROR\] (file:|/)|error:|^e: " target/compile.log | sed 's#file:///work/main/##; s#/work/main/##' \
  | grep -E "${1:-.}" | sort -u | head -${LINES_MAX:-300}
echo "(build failed; full log: target/compile.log)"
exit $rc
