#!/usr/bin/env bash
# Android resource step for a Maven build (no Android SDK, no Gradle).
# Usage: android-res.sh <basedir> <app-package> [<build-dir>]
# Inputs (written by maven-dependency-plugin:build-classpath):
#   target/aar-compile.txt  ':'-separated paths of compile-scope AARs, in Maven resolution order
#   target/aar-test.txt     ':'-separated paths of all AARs (compile + test)
# Outputs:
#   target/aars/<name>/                 each AAR unpacked
#   target/classes/                     classes.jar (+ libs/*.jar) of every compile-scope AAR
#   target/aar-test-classes/            classes of test-only AARs (surefire additionalClasspathElements)
#   target/generated-sources/r/         R.java for the app package and every AAR package with resources
#   target/<app>.ap_                    resource APK: resources.arsc + binary manifest + res/ + assets/
#   target/generated-test-resources/robolectric/com/android/tools/test_config.properties
set -euo pipefail
base=$(cd "$1" && pwd); pkg=$2
t=${3:-$base/target}
fw=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$fw" ] || { echo "$fw missing: apt-get install -y android-framework-res" >&2; exit 1; }

rm -rf "$t/aars" "$t/aar-test-classes" "$t/generated-sources/r"
mkdir -p "$t/aars" "$t/classes" "$t/aar-test-classes" "$t/generated-sources/r"

read_list() { [ -s "$1" ] && tr ':' '\n' < "$1" | grep -v '^$' || true; }
mapfile -t compile_aars < <(read_list "$t/aar-compile.txt")
mapfile -t all_aars < <(read_list "$t/aar-test.txt")

res_args=(-S "$base/src/main/res")
asset_args=()
[ -d "$base/src/main/assets" ] && asset_args+=(-A "$base/src/main/assets")
extra=()

unpack() { # aar -> dir name
  local aar=$1 d
  d=$t/aars/$(basename "$aar" .aar)
  mkdir -p "$d"; unzip -q -o "$aar" -d "$d"
  echo "$d"
}
jars_of() { local d=$1; [ -f "$d/classes.jar" ] && echo "$d/classes.jar"; ls "$d"/libs/*.jar 2>/dev/null || true; }

for aar in "${compile_aars[@]}"; do
  d=$(unpack "$aar")
  for j in $(jars_of "$d"); do unzip -q -o "$j" -x 'META-INF/MANIFEST.MF' -d "$t/classes"; done
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)
  has_res=; [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && has_res=1
  [ -n "$has_res" ] && res_args+=(-S "$d/res")
  # the library needs its own R class if it has resources or its code refers to <package>.R
  uses_r=; [ -f "$d/classes.jar" ] && [ "$(unzip -p "$d/classes.jar" | grep -a -c "${p//.//}/R\$" || true)" != 0 ] && uses_r=1
  if [ -n "$p" ] && [ "$p" != "$pkg" ] && { [ -n "$has_res" ] || [ -n "$uses_r" ]; }; then extra+=("$p"); fi
  [ -d "$d/assets" ] && asset_args+=(-A "$d/assets")
done
for aar in "${all_aars[@]}"; do
  case " ${compile_aars[*]} " in *" $aar "*) continue;; esac
  d=$(unpack "$aar")
  for j in $(jars_of "$d"); do unzip -q -o "$j" -x 'META-INF/MANIFEST.MF' -d "$t/aar-test-classes"; done
done

extra_args=()
if [ ${#extra[@]} -gt 0 ]; then
  extra_args=(--extra-packages "$(printf '%s\n' "${extra[@]}" | sort -u | paste -sd: -)")
fi

apk=$t/$(basename "$base").ap_
set -x
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" \
  -I "$fw" \
  "${res_args[@]}" "${asset_args[@]}" \
  -J "$t/generated-sources/r" "${extra_args[@]}" \
  -F "$apk"
{ set +x; } 2>/dev/null

cfg=$t/generated-test-resources/robolectric/com/android/tools
mkdir -p "$cfg"
cat > "$cfg/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$apk
android_custom_package=$pkg
PROPS
echo "android-res: ${#compile_aars[@]} compile AARs, $(( ${#all_aars[@]} - ${#compile_aars[@]} )) test-only AARs, ${#extra[@]} library R packages -> $apk"
