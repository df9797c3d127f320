#!/bin/bash
# Unpacks the aars that Maven copied (classes onto the class paths, res/ into the link) and links
# the app's resources with Debian's aapt; writes R for the app and each aar, and Robolectric's config.
set -euo pipefail
base=$1; target=$2
fw=/usr/share/android-framework-res/framework-res.apk
aapt_dir=$target/aapt
mkdir -p "$target/classes" "$target/test-classes/com/android/tools" "$aapt_dir/gen"

unpack() { # $1 aar folder, $2 class output
    for aar in "$1"/*.aar; do
        [ -e "$aar" ] || continue
        dir=$target/aar/$(basename "$aar" .aar)
        if [ ! -d "$dir" ]; then
            mkdir -p "$dir" && unzip -q -o "$aar" -d "$dir"
        fi
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            [ -e "$jar" ] || continue
            unzip -qq -o "$jar" -d "$2" -x 'META-INF/*' 2>/dev/null || [ $? -eq 11 ] # 11: no META-INF to leave out
        done
    done
}
unpack "$target/aars/main" "$target/classes"
unpack "$target/aars/test" "$target/test-classes"

apk=$aapt_dir/resources.ap_
manifest=$base/src/main/AndroidManifest.xml
if [ ! -f "$apk" ] || [ -n "$(find "$base/src/main/res" "$manifest" -newer "$apk" -print -quit)" ]; then
    args=(-S "$base/src/main/res"); packages=()
    for dir in "$target"/aar/*/; do
        [ -d "$dir/res" ] && args+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    done
    extra=$(IFS=:; echo "${packages[*]}")
    rm -rf "$aapt_dir/gen" && mkdir -p "$aapt_dir/gen"
    aapt package -f -m --auto-add-overlay -M "$manifest" -I "$fw" "${args[@]}" \
        --extra-packages "$extra" -J "$aapt_dir/gen" -F "$apk"
fi

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$apk
android_merged_manifest=$manifest
android_custom_package=com.rennedex.documentmanager
PROPS
