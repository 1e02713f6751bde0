#!/usr/bin/env bash
# Build step that pom.xml runs: Maven puts no AAR on a class path, so this unpacks each AAR that
# copy-dependencies left in target/aars/<set>/ into a folder of its own and unpacks its classes
# into the given class folder. For the app's set it then links the resources with aapt, giving
# the R classes (the app's and each AAR's package) and target/resources.ap_ for Robolectric.
set -euo pipefail
cd "$(dirname "$0")/.."
set=$1
classes=$(realpath -m "$2")
mkdir -p "$classes"
for aar in target/aars/"$set"/*.aar; do
    dir=${aar%.aar}
    rm -rf "$dir" && mkdir -p "$dir"
    (cd "$dir" && jar xf "../$(basename "$aar")")
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        if [[ -f $jar ]]; then
            jar=$(realpath "$jar")
            (cd "$classes" && jar xf "$jar")
        fi
    done
done
[[ $set == main ]] || exit 0

res=() packages=()
for dir in target/aars/main/*/; do
    [[ -d $dir/res ]] && res+=(-S "$dir/res")
    packages+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
done
mkdir -p target/generated-sources/r
aapt package -f -m --auto-add-overlay \
    -I /usr/share/android-framework-res/framework-res.apk \
    -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" -A src/main/assets \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    -J target/generated-sources/r -F target/resources.ap_
