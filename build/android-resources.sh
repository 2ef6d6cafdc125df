#!/usr/bin/env bash
# Unpacks the AndroidX/Material/Glide AARs onto the class path, links the app's and the libraries' resources with
# Debian's aapt (API 29 framework) and writes Robolectric's test config. Run by Maven in generate-sources.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null || { echo "aapt missing: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK missing: apt-get install android-framework-res" >&2; exit 1; }

rm -rf "$T/aar" "$T/libclasses" "$T/testlibclasses" "$T/generated-sources/r"
mkdir -p "$T/aar" "$T/libclasses" "$T/testlibclasses" "$T/classes" "$T/test-classes" "$T/generated-sources/r"

resdirs=()
packages=()
for aar in "$T"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$T/aar/$name"
  mkdir -p "$dir"
  unzip -q -o "$aar" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$T/libclasses" -x 'META-INF/*' 2>/dev/null
  for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -q -o "$jar" -d "$T/libclasses" -x 'META-INF/*' 2>/dev/null; done
  if [ -d "$dir/res" ]; then
    # aapt 10 reads these resources only after meaning-preserving rewrites (see BUILD-NOTES).
    find "$dir/res" -maxdepth 1 -type d -regex '.*-v\(3[1-9]\|[4-9][0-9]\)\(-.*\)?$' -exec rm -rf {} +
    find "$dir/res" -maxdepth 1 -type d -name 'values*' -exec find {} -name '*.xml' \; | while read -r f; do
      sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g;
                 s#<dimen name="([^"]*)">(-?[0-9.]+%)</dimen>#<item type="dimen" format="fraction" name="\1">\2</item>#g' "$f"
      perl -0pi -e 's{(<declare-styleable\b.*?</declare-styleable>)}{ my $b=$1; $b =~ s/(<attr name="android:[^"]*")\s+format="[^"]*"/$1/g; $b =~ s/<attr\s+format="[^"]*"\s+(name="android:)/<attr $1/g; $b }gse' "$f"
    done
    find "$dir/res" -maxdepth 1 -type d \( -name 'layout*' -o -name 'xml*' \) -exec find {} -name '*.xml' \; \
      | xargs -r sed -i 's#"@id/#"@+id/#g'
    resdirs+=(-S "$dir/res")
  fi
  if [ -s "$dir/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done

for aar in "$T"/test-aars/*.aar; do
  dir="$T/aar/test-$(basename "$aar" .aar)"
  mkdir -p "$dir"
  unzip -q -o "$aar" -d "$dir"
  unzip -q -o "$dir/classes.jar" -d "$T/testlibclasses" -x 'META-INF/*' 2>/dev/null
done
cp -r "$T/testlibclasses/." "$T/test-classes/"

cp -r "$T/libclasses/." "$T/classes/"
printf '%s\n' "${resdirs[@]}" | grep -v '^-S$' > "$T/library-res.txt"
extra=$(IFS=:; echo "${packages[*]}")
echo "$extra" > "$T/library-packages.txt"
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml \
  -S src/main/res "${resdirs[@]}" \
  -I "$FRAMEWORK" \
  -J "$T/generated-sources/r" \
  --custom-package com.bluetooth.share.app \
  --extra-packages "$extra" \
  -F "$T/resources.ap_"

mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.bluetooth.share.app
PROPS
