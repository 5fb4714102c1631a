#!/bin/sh
# Runs in generate-sources, from the project's root, after Maven has copied each AAR to target/aars:
# unpacks them, puts the AARs' classes on the class path (target/classes), links the app's resources
# with theirs through Debian's aapt (R with final ids for the app and each library, and the resource
# package that Robolectric loads), and tells Robolectric where that package and the manifest are.
set -e
out=target
mkdir -p $out/classes $out/generated-sources/r $out/test-classes/com/android/tools
res=""
pkgs=""
for aar in $out/aars/*.aar; do
  d=${aar%.aar}/
  rm -rf "$d" && mkdir -p "$d" && (cd "$d" && jar xf "../$(basename "$aar")")
  for jar in "$d"classes.jar "$d"libs/*.jar; do
    [ -f "$jar" ] && (cd $out/classes && jar xf "$OLDPWD/$jar")
  done
  [ -d "$d"res ] || continue
  # Debian's aapt reads <item type="id"/>, not the short <id/> form, and no format on android: attrs.
  find "$d"res -path '*/values*' -name '*.xml' -exec sed -i -e 's#<id name="\([^"]*\)" */>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' {} +
  res="$res -S ${d}res"
  pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d"AndroidManifest.xml | head -n 1)"
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $res \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "${pkgs#:}" \
  -J $out/generated-sources/r -F $out/resources.ap_
cat > $out/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$out/resources.ap_
android_custom_package=com.telverix.telverix
PROPS
