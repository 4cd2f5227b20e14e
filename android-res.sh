#!/usr/bin/env bash
# Run by Maven before compiling: unpacks the AARs that it copied to target/aar (target/aar-test for
# the tests' own), puts their classes on the class paths, and runs Debian's aapt over the app's and
# the AARs' resources. It writes R for every package, target/resources.ap_ and the
# test_config.properties through which Robolectric finds them.
set -euo pipefail
shopt -s nullglob
t=$PWD/target
mkdir -p "$t/classes" "$t/test-classes/com/android/tools" "$t/generated-sources/r"
for a in "$t"/aar/*.aar "$t"/aar-test/*.aar; do
  rm -rf "$a.d"
  unzip -qo "$a" -d "$a.d"
done
for j in "$t"/aar/*.d/classes.jar "$t"/aar/*.d/libs/*.jar; do unzip -qo "$j" -d "$t/classes"; done
for j in "$t"/aar-test/*.d/classes.jar "$t"/aar-test/*.d/libs/*.jar; do unzip -qo "$j" -d "$t/test-classes"; done
# aapt1 can't read aapt2's <id name="x"/> shorthand.
sed -i 's|<id name="\([^"]*\)"\s*/>|<item type="id" name="\1"/>|g' "$t"/aar/*.d/res/values/values.xml

res=(-S src/main/res)
packages=()
for d in "$t"/aar/*.d; do
  if [ -d "$d/res" ]; then res+=(-S "$d/res"); fi
  if [ -s "$d/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")")
  fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk "${res[@]}" -A src/main/assets \
  -J "$t/generated-sources/r" --extra-packages "$(IFS=:; echo "${packages[*]}")" -F "$t/resources.ap_"

printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n' \
  "$PWD/src/main/AndroidManifest.xml" "$t/resources.ap_" com.talvirix.djremix_kejujogetviral \
  > "$t/test-classes/com/android/tools/test_config.properties"
