#!/usr/bin/env bash
# Runs some tests in a build folder of one's own, so that several people can test at once.
# Usage: build-tools/test.sh <build folder name, e.g. target-h4> <surefire -Dtest pattern, e.g. 'LoginJobTest'>
cd "$(dirname "$0")/.." || exit 1
dir="$PWD/${1:?build folder}"; shift
mvn -B -q -Dstyle.color=never -Dbuild.dir="$dir" test -Dtest="${1:?test pattern}" -Dsurefire.failIfNoSpecifiedTests=false > "$dir.log" 2>&1
rc=$?
grep -E "Tests run:|FAIL|ERROR\]|Exception|expected|at com\.gartetia|at app\.|at login\." "$dir.log" | grep -v "^\s*at org\.\|^\s*at java" | head -${LINES_MAX:-80}
echo "(rc=$rc; full log: $dir.log; reports: $dir/surefire-reports)"
exit $rc
