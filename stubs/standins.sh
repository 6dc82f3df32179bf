#!/bin/bash
# Starts (start) or stops (stop) the stand-ins for the app's outside services: MQTT broker on 1884,
# the maker's server on 8080 (standin.Backend) and the vehicles' trackers (standin.Trackers).
cd "$(dirname "$0")/.." || exit 1
PIDS=target/standins.pids
CP=${STANDIN_CP:-"$(cat target/cp-test.txt 2>/dev/null):target/test-classes"}
export STANDIN_HOST=${STANDIN_HOST:-127.0.0.1}
up() { (exec 3<>"/dev/tcp/$STANDIN_HOST/$1") 2>/dev/null; }
wait_up() { for _ in $(seq 60); do up "$1" && return 0; sleep 0.5; done; echo "port $1 does not answer" >&2; return 1; }
case "$1" in
start)
    mkdir -p target
    if ! up 1884; then
        printf 'listener 1884 %s\nallow_anonymous true\n' "$STANDIN_HOST" >target/mosquitto.conf
        "$(command -v mosquitto || echo /usr/sbin/mosquitto)" -c target/mosquitto.conf >target/mosquitto.log 2>&1 &
        echo $! >>"$PIDS"
    fi
    wait_up 1884 || exit 1
    if ! up 8080; then
        java -cp "$CP" standin.Backend stubs/data.json >target/backend.log 2>&1 &
        echo $! >>"$PIDS"
        java -cp "$CP" standin.Trackers stubs/data.json >target/trackers.log 2>&1 &
        echo $! >>"$PIDS"
    fi
    wait_up 8080
    ;;
stop)
    [ -f "$PIDS" ] && while read -r pid; do kill "$pid" 2>/dev/null; done <"$PIDS"
    rm -f "$PIDS"
    ;;
*)
    echo "usage: $0 start|stop" >&2
    exit 2
    ;;
esac
