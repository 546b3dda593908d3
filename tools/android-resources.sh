#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aars, links their res and the app's with Debian's aapt2
# into target/android/resources.ap_, writes R.java and Robolectric's test_config.properties.
set -euo pipefail
BASE=$1 OUT=$2 FW=/usr/share/android-framework-res/framework-res.apk
AND=$OUT/android CFG=$OUT/generated-test-resources/com/android/tools
rm -rf "$AND" && mkdir -p "$AND/aar" "$CFG" "$OUT/classes" "$OUT/test-classes"
res=() packages=()
for aar in "$OUT"/aars/*/*.aar; do
  dir=$AND/aar/$(basename "$aar" .aar) && unzip -q -o "$aar" -d "$dir"
  [[ $aar == */test/* ]] && dest=$OUT/test-classes || dest=$OUT/classes
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -q -o "$jar" -d "$dest"; done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    aapt2 compile --dir "$dir/res" -o "$dir.zip" && res+=(-R "$dir.zip")
  fi
  [ -s "$dir/R.txt" ] && packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")")
done
aapt2 compile --dir "$BASE/src/main/res" -o "$AND/app.zip"
aapt2 link -o "$AND/resources.ap_" -I "$FW" --manifest "$BASE/src/main/AndroidManifest.xml" \
  "${res[@]}" -R "$AND/app.zip" --auto-add-overlay --java "$OUT/generated-sources/r" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")"
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.dorronor.waimai\n' \
  "$BASE/src/main/AndroidManifest.xml" "$AND/resources.ap_" > "$CFG/test_config.properties"
