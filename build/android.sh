#!/usr/bin/env bash
# Unpacks the AAR dependencies that Maven copied (their classes into the class output, their
# resources beside them), runs aapt over the app's and the AARs' resources to make R and the
# resource package, and writes the config that tells Robolectric where they are.
set -euo pipefail
base=$1
target=$2
gen=$target/generated-sources/r
mkdir -p "$target/classes" "$target/test-classes/com/android/tools" "$target/aar" "$gen"

res_args=()
packages=()
unpack() {  # unpack <aar dir> <class output>
    for aar in "$1"/*.aar; do
        [ -e "$aar" ] || continue
        local dir=$target/aar/$(basename "$aar" .aar)
        if [ ! -f "$dir/.done" ] || [ ! -f "$2/.aars-$(basename "$aar")" ]; then
            rm -rf "$dir" && mkdir -p "$dir"
            unzip -qo "$aar" -d "$dir"
            for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
                [ -e "$jar" ] && unzip -qo "$jar" -d "$2"
            done
            touch "$dir/.done" "$2/.aars-$(basename "$aar")"
        fi
        if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
            res_args+=(-S "$dir/res")
            packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
        fi
    done
}
unpack "$target/aars" "$target/classes"
res_args_main=("${res_args[@]}")
packages_main=("${packages[@]}")
unpack "$target/test-aars" "$target/test-classes"

assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
extra=$(IFS=:; echo "${packages_main[*]}")
aapt package -f -m --auto-add-overlay \
    -M "$base/src/main/AndroidManifest.xml" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -S "$base/src/main/res" "${res_args_main[@]}" "${assets[@]}" \
    --extra-packages "$extra" \
    -J "$gen" -F "$target/resources.ap_"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<CONF
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.evlenix.lubai
CONF
