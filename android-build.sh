#!/bin/sh
# Run by Maven in generate-sources: unpacks the AARs that Maven copied to target/aar (main) and
# target/aar-test (tests) into the class folders, then has Debian's aapt make R for the app and for
# each AAR's package, and the resources APK that Robolectric reads.
set -e
cd "$(dirname "$0")/target"
rm -rf aar-x generated-sources/r
mkdir -p aar-x classes test-classes generated-sources/r
res=""
packages=""
for aar in aar/*.aar aar-test/*.aar; do
    dir=aar-x/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$dir"
    classes=classes
    case "$aar" in aar-test/*) classes=test-classes ;; esac
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$classes"
    [ "$classes" = classes ] || continue
    [ -d "$dir/res" ] && res="$res -S $dir/res"
    packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")"
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk -S ../src/main/res $res \
    --extra-packages "${packages#:}" -J generated-sources/r -F resources.ap_
