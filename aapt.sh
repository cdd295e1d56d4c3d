#!/bin/sh
# Unpacks each AAR that maven-dependency-plugin copied into $1/aar, puts its classes into
# $1/classes and compiles the app's and the libraries' resources with aapt into R classes ($2)
# and $1/resources.ap_.
set -e
target=$1
gen=$2
mkdir -p "$target/classes" "$gen"
res="-S src/main/res"
packages=""
for aar in "$target"/aar/*.aar; do
    dir="$target/aar/$(basename "$aar" .aar)"
    rm -rf "$dir"
    unzip -q -o "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$target/classes"
    [ -d "$dir/res" ] && res="$res -S $dir/res"
    if [ -s "$dir/R.txt" ]; then
        package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")
        packages="$packages${packages:+:}$package"
    fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml $res \
    -I /usr/share/android-framework-res/framework-res.apk -J "$gen" \
    -F "$target/resources.ap_" --extra-packages "$packages"
