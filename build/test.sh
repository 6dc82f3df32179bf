#!/usr/bin/env bash
# The test command: installs what the build and the stand-ins need when absent, builds, starts the stand-ins
# (backend, MQTT broker, trackers), runs the Robolectric tests, stops the stand-ins.
set -eu
cd "$(dirname "$0")/.."
if ! command -v aapt >/dev/null || [ ! -f /usr/share/android-framework-res/framework-res.apk ] || ! command -v mosquitto >/dev/null; then
  apt-get update -qq && DEBIAN_FRONTEND=noninteractive apt-get install -y -qq aapt android-framework-res mosquitto >/dev/null
fi
mvn -B -q test-compile
bash stubs/standins.sh start
rc=0; mvn -B surefire:test "$@" || rc=$?
bash stubs/standins.sh stop
exit $rc
