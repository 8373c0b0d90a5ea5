#!/usr/bin/env bash
# Build step that Maven cannot do for an Android app (run by the pom at generate-sources):
#  1. copies src/main/java to target/sources, less the files named in build-support/excluded-sources.txt;
#  2. unpacks the classes of each AAR that Maven copied to target/aar/ onto the class path
#     (target/classes, or target/test-classes for test-only ones), as Maven puts no AAR there;
#  3. compiles the app's and the AARs' resources with Debian's aapt into R classes for every package
#     and the resource apk that Robolectric reads (named in com/android/tools/test_config.properties).
set -euo pipefail
root=$(cd "$(dirname "$0")/.." && pwd)
target="$root/target"
framework=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}

rm -rf "$target/sources"
cp -r "$root/src/main/java" "$target/sources"
{ grep -v '^\s*\(#\|$\)' "$root/build-support/excluded-sources.txt" || true; } | (cd "$target/sources" && xargs -r rm -f)

mkdir -p "$target/classes" "$target/test-classes" "$target/aar/x"
unpack() { # unpack one AAR's jars into a class folder; leave its res and manifest for aapt
  local aar=$1 into=$2 name
  name=$(basename "$aar" .aar)
  rm -rf "$target/aar/x/$name" && mkdir -p "$target/aar/x/$name"
  unzip -qq -o "$aar" -d "$target/aar/x/$name"
  for jar in "$target/aar/x/$name/classes.jar" "$target/aar/x/$name"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qq -o "$jar" -d "$into"
  done
  rm -f "$into/META-INF/MANIFEST.MF" "$into/module-info.class"
  echo "$target/aar/x/$name"
}
dirs=()
for aar in "$target"/aar/main/*.aar; do dirs+=("$(unpack "$aar" "$target/classes")"); done
for aar in "$target"/aar/test/*.aar; do
  [ -f "$target/aar/main/$(basename "$aar")" ] || dirs+=("$(unpack "$aar" "$target/test-classes")")
done

# aapt 0.2 knows neither <id name=".."/> nor android:lStar (API 31): rewrite them.
res_args=(-S "$root/src/main/res") packages=()
for d in "${dirs[@]}"; do
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    find "$d/res" -name '*.xml' -path '*values*' -exec sed -i -E 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' {} +
    find "$d/res" -name '*.xml' -exec sed -i -E 's# android:lStar="[^"]*"##g; s# app:lStar="[^"]*"##g; s#<attr name="android:lStar"\s*/>##g' {} +
    res_args+=(-S "$d/res")
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && packages+=("$pkg")
done
extra=$(printf '%s\n' "${packages[@]}" | sort -u | grep -vx 'com.renvilor.vyxelapps' | paste -sd: -)

rm -rf "$target/generated-sources/r" && mkdir -p "$target/generated-sources/r"
assets=()
[ -d "$root/src/main/assets" ] && assets=(-A "$root/src/main/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$root/src/main/AndroidManifest.xml" "${res_args[@]}" "${assets[@]}" \
  -I "$framework" --extra-packages "$extra" \
  -J "$target/generated-sources/r" -F "$target/resources.ap_"

mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_merged_resources=$root/src/main/res
android_merged_assets=$root/src/main/assets
android_resource_apk=$target/resources.ap_
android_custom_package=com.renvilor.vyxelapps
EOF
