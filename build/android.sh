#!/bin/bash
# Unpacks the AAR dependencies (classes into target/classes) and has Debian's aapt build
# the resource apk and R for the app and for every AAR package that has resources.
set -e
T=target
GEN=$T/generated-sources/r
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf $T/aar-x "$GEN"
mkdir -p $T/aar-x $T/classes "$GEN" src/main/assets
RES=()
PKGS=()
for aar in $T/aar/*.aar; do
    dir=$T/aar-x/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d $T/classes
    for lib in "$dir"/libs/*.jar; do [ -f "$lib" ] && unzip -qo "$lib" -d $T/classes; done
    case "$aar" in */androidx.*) continue ;; esac
    [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && RES+=(-S "$dir/res")
    if [ -s "$dir/R.txt" ]; then
        PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
done
EXTRA=$(IFS=:; echo "${PKGS[*]}")
aapt package -f -m --auto-add-overlay -J "$GEN" -M src/main/AndroidManifest.xml \
    -S src/main/res "${RES[@]}" -I $FRAMEWORK \
    --custom-package com.dravinia.dabaishangjie --extra-packages "$EXTRA" \
    -A src/main/assets -F $T/app.ap_
rm -rf $T/classes/META-INF
# the checked-in com.dravinia.dabaishangjie.Manifest stays the only one
find "$GEN" -name Manifest.java -delete
# Robolectric reads the resource apk, manifest and assets from this file on the test class path
mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_resource_apk=$PWD/$T/app.ap_
android_custom_package=com.dravinia.dabaishangjie
PROPS
