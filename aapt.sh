#!/usr/bin/env bash
# Part of the Maven build (generate-sources): unpacks the AARs that the pom copied to $1/aars, puts
# their classes on the class path, makes R and the compiled resources with Debian's aapt, and tells
# Robolectric where those are.
set -euo pipefail
t=$1
mkdir -p "$t/classes" "$t/android" "$t/generated-sources/r" "$t/test-aar-classes"
unpack() { # unpack <folder of AARs> <classes folder>
  for a in "$1"/*.aar; do
    [ -f "$a" ] || continue
    d=$t/aar/$(basename "$a" .aar)
    rm -rf "$d"; mkdir -p "$d"; unzip -qo "$a" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -qo "$j" -d "$2" -x 'META-INF/*'; fi
    done
  done
}
unpack "$t/aars/main" "$t/classes"
unpack "$t/aars/test" "$t/test-aar-classes"
res=(); pkgs=''
for d in "$t"/aar/*; do
  [ -f "$d/AndroidManifest.xml" ] && [ -n "$(ls -A "$d/res" 2>/dev/null)" ] || continue
  res+=(-S "$d/res")
  pkgs+=:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "${pkgs#:}" \
  -J "$t/generated-sources/r" -F "$t/android/resources.ap_"
mkdir -p "$t/classes/com/android/tools"
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\n' "$t/android/resources.ap_" \
  "$PWD/src/main/AndroidManifest.xml" > "$t/classes/com/android/tools/test_config.properties"
