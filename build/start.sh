#!/usr/bin/env bash
# The start: the stand-ins, then the app's launcher activity under Robolectric (screenshot in target/start.png).
exec bash "$(dirname "$0")/test.sh" -Dtest=AppStart -DredirectTestOutputToFile=false
