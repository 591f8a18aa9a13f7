#!/usr/bin/env bash
# Run by Maven (generate-sources). Unpacks the AndroidX libraries that Maven copied to target/libs,
# puts their classes in target/classes, and links the app's and the libraries' resources with
# Debian's aapt: R for every package, and the resource APK that Robolectric reads.
set -euo pipefail
t=$PWD/target
rm -rf "$t/aar" "$t/generated-sources/r"
mkdir -p "$t/aar" "$t/classes" "$t/generated-sources/r"
res=() pkgs=()
for f in "$t"/libs/*; do
  if [[ $f == *.jar ]]; then (cd "$t/classes" && jar xf "$f"); continue; fi
  d=$t/aar/$(basename "$f" .aar)
  mkdir -p "$d" && (cd "$d" && jar xf "$f")
  [ -f "$d/classes.jar" ] && (cd "$t/classes" && jar xf "$d/classes.jar")
  # aapt1 rejects <id name="x"/> (lifecycle-runtime, lifecycle-viewmodel, savedstate)
  [ -f "$d/res/values/values.xml" ] && sed -i 's/<id name=/<item type="id" name=/' "$d/res/values/values.xml"
  [ -d "$d/res" ] && res+=(-S "$d/res")
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$t/generated-sources/r" \
  -F "$t/resources.ap_" --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
