#!/usr/bin/env bash
# Android resource/AAR step for a Maven build without the Android SDK.
# Called by exec-maven-plugin in generate-sources:
#   build-android-res.sh <basedir> <builddir> <namespace> <minSdk> <targetSdk> <backendPort>
#  1. explodes every AAR that maven-dependency-plugin copied to <builddir>/aar/{main,test}
#  2. unzips each main AAR's classes.jar (+ libs/*.jar) into <builddir>/classes, test-only AARs into
#     <builddir>/test-classes (both dirs are on Maven's compile/test class paths)
#  3. aapt2 compile (per AAR and app res) + one aapt2 link -> resources.ap_ and R.java for app + every AAR package
#     (the app's R goes to <namespace>; the manifest's package= is the application id)
#  4. writes com/android/tools/test_config.properties for Robolectric (binary resources mode)
# No manifest merging: library manifests (components, permissions) are NOT merged in; the app manifest
# only gets package= and <uses-sdk> added when missing.
# Needs: aapt2 (Debian pkg aapt), framework-res.apk (Debian pkg android-framework-res), unzip.
set -euo pipefail
BASE=$(cd "$1" && pwd); T=$(mkdir -p "$2" && cd "$2" && pwd)
NAMESPACE=$3; MIN_SDK=$4; TARGET_SDK=$5; BACKEND_PORT=${6:-8443}
AAPT2=${AAPT2:-aapt2}
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST=$BASE/src/main/AndroidManifest.xml
APP_RES=$BASE/src/main/res
APP_ASSETS=$BASE/src/main/assets
STABLE_IDS=$BASE/stable-ids.txt
OUT=$T/aapt2; EX=$OUT/exploded; FLAT=$OUT/flat; APK=$OUT/resources.ap_
GEN=$T/generated-sources/aapt2
rm -rf "$OUT" "$GEN"; mkdir -p "$EX" "$FLAT" "$GEN" "$T/classes" "$T/test-classes"

manifest_pkg() { sed -n 's/.*package="\([^"]*\)".*/\1/p' "$1" | head -n1; }

overlays=(); assets=(); pkgs=(); declare -A lib_rtxt=()
explode() { # $1 = aar file, $2 = classes dir; sets $d
  local name; name=$(basename "$1" .aar); d=$EX/$name
  unzip -q -o "$1" -d "$d"
  if [ -f "$d/classes.jar" ]; then unzip -q -o "$d/classes.jar" -d "$2"; fi
  if [ -d "$d/libs" ]; then for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d "$2"; done; fi
  return 0
}

shopt -s nullglob
for aar in "$T"/aar/main/*.aar; do
  explode "$aar" "$T/classes"
  pkg=$(manifest_pkg "$d/AndroidManifest.xml")
  if [ -n "$pkg" ] && [ -s "$d/R.txt" ]; then pkgs+=("$pkg"); lib_rtxt[$pkg]+=" $d/R.txt"; fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    "$AAPT2" compile --dir "$d/res" -o "$FLAT/$(basename "$d").zip"
    overlays+=(-R "$FLAT/$(basename "$d").zip")
  fi
  if [ -d "$d/assets" ]; then assets+=(-A "$d/assets"); fi
done
# test-only AARs (e.g. androidx.test:monitor from Robolectric): classes only, no resources
for aar in "$T"/aar/test/*.aar; do
  [ -f "$T/aar/main/$(basename "$aar")" ] && continue
  explode "$aar" "$T/test-classes"
done

# "merged" manifest = app manifest + package/uses-sdk if missing (what AGP injects from build.gradle)
MERGED=$OUT/AndroidManifest.xml; perl -0pe 's/<!--.*?-->//gs' "$MANIFEST" > "$MERGED"   # drop comments
sed -i "s/\${backendPort}/$BACKEND_PORT/g" "$MERGED"   # manifest placeholder, as Gradle's manifestPlaceholders
grep -qzP '<manifest[^>]*\spackage=' "$MERGED" \
  || sed -i "0,/<manifest\b/s//<manifest package=\"$NAMESPACE\"/" "$MERGED"
grep -q '<uses-sdk' "$MERGED" \
  || sed -i "0,/<application/s//<uses-sdk android:minSdkVersion=\"$MIN_SDK\" android:targetSdkVersion=\"$TARGET_SDK\" \/>\n    <application/" "$MERGED"

"$AAPT2" compile --dir "$APP_RES" -o "$FLAT/app.zip"
[ -d "$APP_ASSETS" ] && assets+=(-A "$APP_ASSETS")
stable=(); [ -f "$STABLE_IDS" ] && stable=(--stable-ids "$STABLE_IDS")

# libraries first, app last: later -R overlays win, so the app overrides library resources
"$AAPT2" link --auto-add-overlay -I "$FRAMEWORK_RES" --manifest "$MERGED" --custom-package "$NAMESPACE" \
  "${overlays[@]}" -R "$FLAT/app.zip" "${assets[@]}" "${stable[@]}" \
  --java "$GEN" --output-text-symbols "$OUT/R.txt" -o "$APK"

# Library R classes: only the symbols each AAR lists in its R.txt, with the final ids from the app's R.txt
# (what the Android Gradle plugin does; aapt2 --extra-packages would copy all ~5k symbols into every package).
gen_lib_r() { # $1 = package, $2.. = R.txt files of the AARs with that package
  local pkg=$1; shift; mkdir -p "$GEN/${pkg//.//}"
  cat "$@" | awk 'NR==FNR { def[$2" "$3]=$0; next } ($2" "$3) in def { print def[$2" "$3] }' "$OUT/R.txt" - \
  | sort -u -k2,2 -k3,3 | awk -v pkg="$pkg" '
    BEGIN { print "package " pkg ";\n\npublic final class R {\n  private R() {}" }
    $2 != type { if (type != "") print "  }"; type = $2; print "  public static final class " type " {\n    private " type "() {}" }
    { v = $4; for (i = 5; i <= NF; i++) v = v " " $i
      print "    public static final " $1 " " $3 " = " v ";" }
    END { if (type != "") print "  }"; print "}" }' > "$GEN/${pkg//.//}/R.java"
}
for pkg in "${!lib_rtxt[@]}"; do
  [ "$pkg" = "$NAMESPACE" ] && continue
  # shellcheck disable=SC2086
  gen_lib_r "$pkg" ${lib_rtxt[$pkg]}
done

rm -f "$T/classes/META-INF/MANIFEST.MF" "$T/test-classes/META-INF/MANIFEST.MF"
mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$MERGED
android_resource_apk=$APK
android_custom_package=$NAMESPACE
PROPS
echo "aapt2: linked $(( ${#overlays[@]} / 2 )) AAR res dirs + app; R.java for $NAMESPACE and ${#lib_rtxt[@]} library packages"
