#!/usr/bin/env bash
# Run by the build (generate-sources): unpacks the Android libraries that Maven copied to <build>/aar,
# puts their classes on the class path, and has aapt make R and the resource package Robolectric reads.
set -euo pipefail
out=$1
cd "$(dirname "$0")"
libs=$out/android-libs
mkdir -p "$libs" "$out/classes" "$out/test-classes/com/android/tools" "$out/generated-sources/r"

res=() packages=()
for archive in "$out"/aar/*.aar "$out"/aar/*.apklib; do
    name=$(basename "${archive%.*}")
    name=${name%%-[0-9]*}
    [ "${archive##*.}" = apklib ] && name=viewpagerindicator
    dir=$libs/$name
    rm -rf "$dir" && mkdir -p "$dir" && unzip -q -o "$archive" -d "$dir"
    # androidx.test's monitor is for the tests; an apklib's own old support jar stays out
    classes=$out/classes
    [ "$name" = monitor ] && classes=$out/test-classes
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && [ "${archive##*.}" = aar ] && unzip -q -o "$jar" -d "$classes"
    done
    rm -rf "$classes/META-INF"
    # IcsLinearLayout (and the two indicators built on it) can't override LinearLayout of SDK 35; the app uses none of them
    [ "$name" = viewpagerindicator ] && rm -f "$dir"/src/com/viewpagerindicator/{IcsLinearLayout,TabPageIndicator,IconPageIndicator}.java
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        res+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
done

app=(-M src/main/AndroidManifest.xml)
[ -d src/main/res ] && app+=(-S src/main/res)
[ -d src/main/assets ] && app+=(-A src/main/assets)
extra=$(IFS=:; echo "${packages[*]}")
rm -f "$out/app.ap_"
aapt package -f -m --auto-add-overlay --extra-packages "$extra" "${app[@]}" "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J "$out/generated-sources/r" -F "$out/app.ap_" 2>&1 | grep -v 'Invalid ID 0x00000000' || true
[ -f "$out/app.ap_" ] || { echo "aapt made no resource package" >&2; exit 1; }
# com.talnerio.mobile.Manifest is the app's own source; aapt's copies of it stay out
find "$out/generated-sources/r" -name Manifest.java -delete

here=$(pwd)
cat > "$out/test-classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$out/app.ap_
android_merged_manifest=$here/src/main/AndroidManifest.xml
android_merged_assets=$here/src/main/assets
android_custom_package=com.talnerio.mobile
EOF
