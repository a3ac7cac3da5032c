#!/usr/bin/env bash
# Compiles and links the Android resources with Debian's aapt2 (called by the build before compile):
# each unpacked AAR's res/ and src/main/res against API 29's framework-res.apk. Writes R.java for the
# app, for com.norsarix.library and for every AAR package, the linked resource package target/app.ap_,
# and Robolectric's test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FW=/usr/share/android-framework-res/framework-res.apk
# Unpack each AAR that the build copied into target/aar-files.
for f in "$T"/aar-files/*.aar; do
  d="$T/aars/$(basename "$f" .aar)"
  if [ ! -d "$d" ] || [ "$f" -nt "$d" ]; then rm -rf "$d"; mkdir -p "$d"; (cd "$d" && jar xf "$OLDPWD/$f"); touch "$d"; fi
done
mkdir -p "$T/res-flat" "$T/test-classes/com/android/tools"
RT="$T/generated-sources/r.tmp.$$"; mkdir -p "$RT"
overlays=()
pkgs=(com.norsarix.library)
for d in "$T"/aars/*/; do
  name=$(basename "$d")
  pkg=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$pkg" ] && pkgs+=("$pkg")
  [ -d "$d/res" ] || continue
  flat="$T/res-flat/$name.zip"
  if [ ! -f "$flat" ] || [ -n "$(find "$d/res" -newer "$flat" | head -1)" ]; then
    # API 29's framework lacks android:lStar, which core 1.9.0 names.
    find "$d/res" -name '*.xml' -path '*values*' -exec sed -i '/android:lStar/d' {} +
    aapt2 compile --dir "$d/res" -o "$flat"
  fi
  overlays+=(-R "$flat")
done
aapt2 compile --dir src/main/res -o "$T/res-flat/app.$$.zip"
# Resources of the stand-ins' own screens.
if [ -d stubs/res ]; then
  aapt2 compile --dir stubs/res -o "$T/res-flat/stubs.$$.zip"
  overlays+=(-R "$T/res-flat/stubs.$$.zip")
fi
aapt2 link -I "$FW" --manifest src/main/AndroidManifest.xml -o "$T/app.ap_.$$" \
  --java "$RT" --auto-add-overlay --no-version-vectors \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" "${overlays[@]}" -R "$T/res-flat/app.$$.zip"
rm -f "$T/res-flat/app.$$.zip" "$T/res-flat/stubs.$$.zip"
mv "$T/app.ap_.$$" "$T/app.ap_"
rm -rf "$T/generated-sources/r" && mv "$RT" "$T/generated-sources/r"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$PWD/$T/app.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.example.newmidou
PROPS
