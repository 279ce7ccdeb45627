#!/usr/bin/env bash
# Resolve build/deps.txt to one flat set of versions, download it, and install each AAR's classes as a jar
# (with the aggregate POM local.android:android-deps:1) into the local Maven repository; keep each AAR's res/ for aapt.
set -euo pipefail
cd "$(dirname "$0")/.."
export M2_REPO=${M2_REPO:-$HOME/.m2/repository}
python3 tools/resolve.py build/deps.txt build/pins.txt "$PWD/resolved"
python3 tools/fetch.py resolved
