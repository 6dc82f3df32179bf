#!/usr/bin/env bash
# Build step (run by Maven at generate-sources): links the app's and every AAR's resources with Debian's aapt,
# generates the R classes, puts the AARs' classes on the class paths and hands the resources to Robolectric.
set -euo pipefail
cd "$(dirname "$0")/.."
FW=${1:-/usr/share/android-framework-res/framework-res.apk}
T=target
[ -f "$FW" ] || { echo "resources.sh: $FW missing: apt-get install aapt android-framework-res" >&2; exit 1; }
mkdir -p $T/aars $T/generated-sources/r $T/classes $T/test-classes/com/android/tools
res=(); pkgs=()
for f in $T/aar-files/*.aar; do
  n=$(basename "$f" .aar); [ -d "$T/aars/$n" ] || unzip -qo "$f" -d "$T/aars/$n"
done
for d in $T/aars/*/; do
  d=${d%/}
  # aapt v1 rejects <id name="x"/> in some AARs' values.xml
  if [ -d "$d/res" ]; then
    { grep -rlE '<id name=' "$d/res" --include='*.xml' || true; } | xargs -r sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g'
    [ -n "$(ls -A "$d/res")" ] && res+=(-S "$d/res") && pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
  # classes: test-only AARs (Robolectric's androidx.test) go to test-classes
  case "$(basename "$d")" in androidx.test*) out=$T/test-classes;; *) out=$T/classes;; esac
  if [ ! -f "$d/.extracted" ]; then
    for j in "$d/classes.jar" "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$out" -x "META-INF/*" 2>/dev/null || true; done
    touch "$d/.extracted"
  fi
done
extra=$(printf '%s\n' "${pkgs[@]}" | grep -v '^rallalor.com.vts$' | sort -u | paste -sd: -)
rm -rf $T/generated-sources/r/*
aapt package -f -m --auto-add-overlay -M "${MANIFEST:-src/main/AndroidManifest.xml}" -S "${APPRES:-src/main/res}" "${res[@]}" \
  -I "$FW" -J $T/generated-sources/r -F $T/resources.ap_ --extra-packages "$extra"
# the first commit's net/cytenix/googlemapsclustering/R.java is that package's R: never generate it
rm -rf $T/generated-sources/r/net/cytenix
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=rallalor.com.vts
PROPS
# compile class path for tools and checks outside Maven
{ tr ':' '\n' < $T/cp-test.txt | grep '\.jar$'; echo "$PWD/$T/classes"; } | paste -sd: - > $T/cp.txt
