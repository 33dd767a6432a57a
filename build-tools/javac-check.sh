#!/usr/bin/env bash
# Quick check of some Java files with javac (Kotlin classes of the app are not seen: expect those as errors).
# Usage: build-tools/javac-check.sh File.java ...
cd "$(dirname "$0")/.." || exit 1
[ -f target/cp.txt ] || mvn -B -q dependency:build-classpath -Dmdep.outputFile=target/cp.txt -Dmdep.includeScope=test >/dev/null
rm -rf target/javac-check; mkdir -p target/javac-check
javac -nowarn -Xmaxerrs 500 -d target/javac-check -cp "target/classes:$(cat target/cp.txt)" \
  -sourcepath "src/main/java:stubs/java:target/generated-sources/r" "$@" 2>&1 | grep -E "error:|^[^ ].*\.java:[0-9]+" | head -200
