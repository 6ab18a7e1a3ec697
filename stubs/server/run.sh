#!/usr/bin/env bash
# Runs the local server (localserver.LocalServer) on its own, in the foreground; Ctrl-C stops it.
# It builds the test classes (the server is a test source root) and runs them on the test class path with plain
# java (under Maven's own class loader, android-all's javax.xml classes would shadow the JDK's).
set -euo pipefail
cd "$(dirname "$0")/../.."
build=${BUILD_DIR:-$PWD/target}
mvn -B -q test-compile dependency:build-classpath -DbuildDir="$build" -Dmdep.includeScope=test \
  -Dmdep.outputFile="$build/server-classpath.txt" "$@"
exec java -cp "$build/test-classes:$build/classes:$(cat "$build/server-classpath.txt")" localserver.LocalServer
