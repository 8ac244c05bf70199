#!/usr/bin/env bash
# Unpacks the AAR dependencies onto the class path and has Debian's aapt merge their res/ with the
# app's, making the R classes and the resource package that Robolectric loads.
set -eu
target=$1
work=$target/aar-unpacked
rm -rf "$work" && mkdir -p "$work" "$target/classes" "$target/test-classes" "$target/generated-sources/r"
res_args=()
packages=()
for scope in main test; do
  dest=$target/classes
  if [ "$scope" = test ]; then dest=$target/test-classes; fi
  for aar in "$target"/aar/$scope/*.aar; do
    if [ ! -f "$aar" ]; then continue; fi
    name=$(basename "$aar" .aar)
    dir=$work/$scope/$name
    mkdir -p "$dir" && (cd "$dir" && jar xf "$aar")
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      if [ -f "$jar" ]; then (cd "$dest" && jar xf "$jar" && rm -rf META-INF/MANIFEST.MF); fi
    done
    if [ "$scope" = main ] && [ -d "$dir/res" ]; then
      # aapt 1 reads neither <id name=".."/> nor a format on android: attrs in declare-styleable.
      find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#(<attr name="android:[^"]*")[[:space:]]+format="[^"]*"#\1#g' \
        -e 's#<attr format="[^"]*" (name="android:[^"]*")#<attr \1#g' {} +
      res_args+=(-S "$dir/res")
      packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
  done
done
extra=$(IFS=:; echo "${packages[*]}")
assets=()
if [ -d src/main/assets ]; then assets=(-A src/main/assets); fi
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -I /usr/share/android-framework-res/framework-res.apk \
  -S src/main/res "${res_args[@]}" "${assets[@]}" \
  --extra-packages "$extra:com.jalritec.ui:com.android.ctstar.wifimagic" \
  -J "$target/generated-sources/r" -F "$target/resources.ap_"
