#!/usr/bin/env bash
# Build step, run by Maven (pom.xml) with the target folder as its argument: unpacks the AARs
# that maven-dependency-plugin copied to target/aars, puts their classes into target/classes,
# generates R for the app and every library package with Debian's aapt, and links the
# resource apk that Robolectric loads (target/resources.ap_).
set -euo pipefail
cd "$(dirname "$0")"
target=$1
aars=$target/aars
unpacked=$target/aar-unpacked
gen=$target/generated-sources/r
rm -rf "$unpacked" "$gen"
mkdir -p "$unpacked" "$gen" "$target/classes"

res=()
packages=()
while IFS= read -r aar; do
    dir=$unpacked/${aar#"$aars"/}
    dir=${dir%.aar}
    mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        if [ -f "$jar" ]; then unzip -qo "$jar" -d "$target/classes"; fi
    done
    if [ -n "$(ls -A "$dir/res" 2>/dev/null)" ]; then res+=(-S "$dir/res"); fi
    if [ -s "$dir/R.txt" ]; then
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
done < <(find "$aars" -name '*.aar' | sort)

aapt package -f -m --auto-add-overlay \
    -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk \
    -S src/main/res "${res[@]}" \
    --extra-packages "$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd:)" \
    -J "$gen" -F "$target/resources.ap_"

# The project holds its own com.minetra.birthdayeng.Manifest; aapt's copies are not compiled.
find "$gen" -name Manifest.java -delete
