#!/usr/bin/env bash
# Android resource/AAR preparation for the Maven build (run by exec-maven-plugin at generate-sources):
#  1. explode every AAR copied by maven-dependency-plugin (target/android/aar/{main,test}/*.aar)
#  2. unpack its classes.jar (+ libs/*.jar) into target/classes (main) or target/test-classes (test)
#  3. aapt (v1, Debian) links the app res + every main AAR's res against framework-res.apk:
#     R.java for the app and for each library package whose classes read <pkg>.R, and the resource APK
#  4. writes com/android/tools/test_config.properties for Robolectric
set -euo pipefail
BASE=$1; TARGET=$2; PKG=$3
AND=$TARGET/android
FRAMEWORK=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK not found: apt-get install android-framework-res" >&2; exit 1; }

EX=$AND/exploded
rm -rf "$EX" "$TARGET/generated-sources/r" "$TARGET/generated-sources/r-libs"
mkdir -p "$EX" "$TARGET/classes" "$TARGET/test-classes" "$TARGET/generated-sources/r" "$TARGET/generated-sources/r-libs"

unpack_jar() { # jar dest tag: same-named kotlin_module files of different AARs must not overwrite each other
  local jar=$1 dest=$2 tag=$3 e
  unzip -qq -o "$jar" -d "$dest" -x 'META-INF/MANIFEST.MF' 'META-INF/*.kotlin_module' 2>/dev/null || [ $? -eq 11 ]
  for e in $(unzip -Z1 "$jar" 'META-INF/*.kotlin_module' 2>/dev/null || true); do
    mkdir -p "$dest/META-INF"
    unzip -p "$jar" "$e" > "$dest/META-INF/${tag}__$(basename "$e")"
  done
}

LIBPKGS=()
RES_ARGS=(-S "$BASE/src/main/res")
for scope in main test; do
  dest=$TARGET/classes; [ $scope = test ] && dest=$TARGET/test-classes
  for aar in "$AND"/aar/$scope/*.aar; do
    [ -f "$aar" ] || continue
    name=$(basename "$aar" .aar)
    d=$EX/$scope/$name
    mkdir -p "$d"; unzip -q -o "$aar" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] && unpack_jar "$j" "$dest" "$name"
    done
    [ $scope = main ] || continue
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
      # aapt v1 knows no <id name=".."/> shorthand, nor framework attributes newer than API 29
      find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"[[:space:]]*/>#<item name="\1" type="id"/>#g' \
        -e 's#<id name="([^"]*)"[[:space:]]*>[[:space:]]*</id>#<item name="\1" type="id"/>#g' \
        -e 's#<attr name="android:(lStar)"[[:space:]]*/>#<attr name="android_\1" format="float"/>#g' {} +
      find "$d/res" -name '*.xml' -exec sed -i -E 's#[[:space:]]android:lStar="[^"]*"##g' {} +
      # aapt v1 takes no forward @id/ reference in a layout: declare it there
      find "$d/res" -path '*/layout*' -name '*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
      RES_ARGS+=(-S "$d/res")
    fi
    if [ -n "$pkg" ] && [ -f "$d/classes.jar" ] && [ "$(unzip -p "$d/classes.jar" '*.class' 2>/dev/null | grep -ac "${pkg//.//}/R\\$" || true)" != 0 ]; then
      LIBPKGS+=("$pkg")
    fi
  done
done

# the app's manifest is the merged manifest (library manifests are not merged)
cp "$BASE/src/main/AndroidManifest.xml" "$AND/AndroidManifest.xml"
EXTRA=$(IFS=:; echo "${LIBPKGS[*]}")
mkdir -p "$AND/r-all"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$AND/AndroidManifest.xml" -I "$FRAMEWORK" "${RES_ARGS[@]}" -A "$BASE/src/main/assets" \
  -J "$AND/r-all" --extra-packages "$EXTRA" -F "$AND/resources.ap_"
# app R for kotlinc and javac, library R files for javac only
mkdir -p "$TARGET/generated-sources/r/${PKG//.//}"
cp "$AND/r-all/${PKG//.//}/R.java" "$TARGET/generated-sources/r/${PKG//.//}/"
( cd "$AND/r-all" && find . -name R.java ! -path "./${PKG//.//}/R.java" -exec cp --parents {} "$TARGET/generated-sources/r-libs/" \; )
rm -rf "$AND/r-all"

mkdir -p "$TARGET/test-classes/com/android/tools"
cat > "$TARGET/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$AND/AndroidManifest.xml
android_resource_apk=$AND/resources.ap_
android_custom_package=$PKG
PROPS
echo "android-prep done: R for $PKG + ${#LIBPKGS[@]} library packages"
