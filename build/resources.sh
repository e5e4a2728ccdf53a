#!/usr/bin/env bash
# Unpacks the AARs that Maven copied, compiles the app's and every unpacked AAR's resources with Debian's aapt 1, writes R for the app
# and each library, compiles R into target/classes and unpacks the AARs' classes there.
# Argument: the android-all jar (Robolectric's SDK 35 jar, also the compile classpath's android.jar).
set -euo pipefail
android_all=$1
mkdir -p target/classes target/aar
for aar in target/aar-files/*.aar; do
  lib=target/aar/$(basename "$aar" .aar)
  [ -d "$lib" ] || (mkdir -p "$lib" && cd "$lib" && jar xf "../../../$aar")
done
res=(-S src/main/res)
packages=()
for lib in target/aar/*/; do
  for jar in "$lib"classes.jar "$lib"libs/*.jar; do
    [ -f "$jar" ] && (cd target/classes && jar xf "../../$jar") || true
  done
  [ -d "$lib/res" ] || continue
  # aapt 1 knows no <id name="..."/> tag.
  find "$lib/res" -name 'values*.xml' -exec sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' {} +
  res+=(-S "$lib/res")
  packages+=("$(sed -nE 's/.*package="([^"]+)".*/\1/p' "$lib/AndroidManifest.xml" | head -n 1)")
done
mkdir -p target/generated-sources/r target/classes
rm -rf target/classes/META-INF
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m -M src/main/AndroidManifest.xml "${res[@]}" --auto-add-overlay --extra-packages "$extra" \
  -I /usr/share/android-framework-res/framework-res.apk -J target/generated-sources/r -F target/resources.ap_
javac -nowarn -d target/classes -cp "$android_all" $(find target/generated-sources/r -name R.java)
