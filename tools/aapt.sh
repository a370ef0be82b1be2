#!/bin/bash
# aapt.sh extract|aapt BASEDIR TARGETDIR APP_PACKAGE
#  extract: unzip each target/aar-files/{main,test}/X.aar into target/aar/{main,test}/X/
#  aapt:    link app res + every main AAR's res/ with Debian's aapt (v1) against the API-29
#           framework-res.apk (with the libraries' assets): target/generated-sources/r/**/R.java (app package + each library
#           package), target/resources.ap_ (resource APK) and Robolectric's test_config.properties.
set -euo pipefail
MODE=$1; BASE=$2; T=$3; PKG=$4
AAPT=${AAPT:-aapt}
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
if [ "$MODE" = extract ]; then
  fix=()
  for kind in main test; do
    mkdir -p "$T/aar/$kind"
    for f in "$T/aar-files/$kind"/*.aar; do
      [ -e "$f" ] || continue
      n=$(basename "$f" .aar); d="$T/aar/$kind/$n"
      [ -d "$d" ] && [ "$d" -nt "$f" ] && continue
      rm -rf "$d"; mkdir -p "$d"
      if command -v unzip >/dev/null; then unzip -q -o "$f" -d "$d"; else (cd "$d" && jar xf "$f"); fi
      [ -d "$d/res" ] && fix+=("$d/res")
    done
  done
  # aapt v1 chokes on some aapt2-era values XML: rewrite those files in place (see FixRes.java)
  [ ${#fix[@]} -gt 0 ] && java "$(dirname "$0")/FixRes.java" "${fix[@]}"
  exit 0
fi
# up to date? (resource APK newer than the manifest, app res/ and every unpacked AAR)
if [ -f "$T/resources.ap_" ] && [ -f "$T/generated-sources/r/${PKG//.//}/R.java" ] &&
   [ -z "$(find "$BASE/src/main/res" "$BASE/src/main/AndroidManifest.xml" "$T/aar/main" -newer "$T/resources.ap_" -print -quit)" ]; then
  echo "aapt: up to date"; exit 0
fi
command -v "$AAPT" >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
resargs=(); assets=(); pkgs=()
for d in "$T"/aar/main/*/; do
  [ -d "${d}res" ] && [ -n "$(ls -A "${d}res")" ] && resargs+=(-S "${d}res")
  [ -d "${d}assets" ] && assets+=(-A "${d}assets")
  if [ -f "${d}AndroidManifest.xml" ]; then
    p=$(tr '\n' ' ' < "${d}AndroidManifest.xml" | sed -n 's/.*<manifest[^>]*package="\([^"]*\)".*/\1/p')
    # an R class only for libraries whose R.txt lists resources (others never reference R)
    [ -n "$p" ] && [ "$p" != "$PKG" ] && [ -s "${d}R.txt" ] && pkgs+=("$p")
  fi
done
# every @id/@+id used in layouts etc., declared up front (aapt v1 has no forward references)
java "$(dirname "$0")/FixRes.java" --ids "$T/generated-res/ids" "$BASE/src/main/res" "${resargs[@]/#-S/}"
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
rm -rf "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r" "$T/test-classes/com/android/tools"
cmd=("$AAPT" package -f -m --auto-add-overlay --no-version-vectors
  -M "$BASE/src/main/AndroidManifest.xml"
  -S "$BASE/src/main/res" "${resargs[@]}" -S "$T/generated-res/ids" "${assets[@]}"
  -I "$FW"
  -J "$T/generated-sources/r"
  --extra-packages "$extra"
  -F "$T/resources.ap_")
printf '%q ' "${cmd[@]}" > "$T/aapt-command.txt"; echo >> "$T/aapt-command.txt"
"${cmd[@]}"
# library R classes (same ids as the app's R) go to a source root that only javac compiles:
# kotlinc then parses just the app's R.java
rm -rf "$T/generated-sources/r-libs"; mkdir -p "$T/generated-sources/r-libs"
(cd "$T/generated-sources/r" && find . -name R.java ! -path "./${PKG//.//}/R.java" -print0 |
  xargs -0 -r -I{} sh -c 'mkdir -p "$0/$(dirname "{}")" && mv "{}" "$0/{}"' "$T/generated-sources/r-libs")
cat > "$T/test-classes/com/android/tools/test_config.properties" <<P
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=$PKG
P
