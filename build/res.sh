#!/usr/bin/env bash
# Unpacks the AAR dependencies, compiles the app's and their resources with Debian's aapt into
# target/resources.ap_, writes R.java for the app and the libraries, and the Robolectric config.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
rm -rf $T/generated-sources/r
mkdir -p $T/aar-unpacked $T/aar-classes $T/generated-sources/r $T/test-classes/com/android/tools
res_args=(-S src/main/res)
packages=(com.stark.downloader)
for aar in $T/aar/*.aar; do
    name=$(basename "$aar" .aar)
    dir=$T/aar-unpacked/$name
    if [ ! -d "$dir" ]; then
        mkdir -p "$dir"
        (cd "$dir" && jar xf "$OLDPWD/$aar")
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            if [ -f "$jar" ]; then (cd $T/aar-classes && jar xf "$OLDPWD/$jar"); fi
        done
    fi
    if [ -d "$dir/res" ]; then
        # aapt1 does not know aapt2's <id name="x"/> form.
        { grep -rl '<id name=' "$dir/res" || true; } | xargs -r sed -i 's/<id name="\([^"]*\)"\s*\/>/<item type="id" name="\1"\/>/g'
        res_args+=(-S "$dir/res")
    fi
    if [ -s "$dir/R.txt" ]; then
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
done
rm -rf $T/aar-classes/META-INF/*.SF $T/aar-classes/META-INF/*.RSA $T/aar-classes/META-INF/*.DSA
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M src/main/AndroidManifest.xml "${res_args[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J $T/generated-sources/r --extra-packages "$extra" -F $T/resources.ap_
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=weizhi.qinbizhi.zhuomian
PROPS
