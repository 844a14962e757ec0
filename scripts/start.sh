#!/usr/bin/env bash
# The app's start: launches it under Robolectric as Android would (the manifest's application, then
# the launcher activity), with MariaDB and the local server it needs, taps through the privacy
# dialog, reaches the home screen, writes a picture of each screen to target/start and prints
# which activity is showing (src/test/java/start/AppStart.kt).
set -euo pipefail
cd "$(dirname "$0")/.."
bash scripts/mariadb.sh
mvn -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
