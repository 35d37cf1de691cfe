#!/bin/bash
# Run by Maven in generate-sources: puts the AARs' classes on the class path,
# makes R with Debian's aapt from the app's and the libraries' res, and writes the
# resource apk and test_config.properties that Robolectric loads. $1 is target/.
set -e
T=$1
cd "$(dirname "$0")/.."
res=()
pkgs=()
# unjar JAR DIR: puts a jar's classes in DIR, without its META-INF and module-info
unjar() {
  [ -f "$1" ] || return 0
  unzip -qqo "$1" -d "$2" -x 'META-INF/*' 'module-info.class' 2> >(grep -v '^caution: excluded' >&2)
}
for a in "$T"/aar/main/*.aar "$T"/aar/test/*.aar; do
  [ -f "$a" ] && rm -rf "${a%.aar}" && unzip -qqo "$a" -d "${a%.aar}"
done
# Debian's aapt reads ids only in their older form, <item type="id">
sed -i 's#<id name="\([^"]*\)" */>#<item type="id" name="\1"/>#g' "$T"/aar/main/*/res/values/values.xml
for d in "$T"/aar/main/*/; do
  if [ -d "$d/res" ]; then
    res+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
  for j in "$d"classes.jar "$d"libs/*.jar; do
    unjar "$j" "$T/classes"
  done
done
for j in "$T"/aar/test/*/classes.jar; do
  unjar "$j" "$T/aar-test-classes"
done
mkdir -p "$T/generated-sources/r" "$T/aar-test-classes/com/android/tools"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$T/generated-sources/r" \
  -F "$T/resources.ap_" --extra-packages "$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd:)"
cat > "$T/aar-test-classes/com/android/tools/test_config.properties" <<END
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=com.dorlara.shadow6
END
