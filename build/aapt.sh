#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aars, puts their classes on the class paths,
# and makes R and resources.ap_ with Debian's aapt (run by Maven in generate-sources).
set -e
base=$1
cd "$base/target"
rm -rf aar r; mkdir -p aar/main aar/test r classes test-classes/com/android/tools
for a in aars/*/*.aar; do d=aar/${a#aars/}; unzip -qo "$a" -d "${d%.aar}"; done
for j in aar/main/*/classes.jar aar/main/*/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d classes; done
for j in aar/test/*/classes.jar; do [ -f "$j" ] && unzip -qo "$j" -d test-classes; done
res=(); pkgs=()
for d in aar/main/*; do
  [ -d "$d/res" ] || continue
  # aapt v1 rejects three things that aapt2 accepts
  find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
    -e 's/<id name=/<item type="id" name=/g' \
    -e 's/(<attr name="android:[^"]*") format="[^"]*"/\1/g' \
    -e 's/<attr format="[^"]*" (name="android:)/<attr \1/g' {} +
  find "$d/res" \( -path '*/layout*' -o -path '*/drawable*' \) -name '*.xml' -exec sed -i 's/"@id\//"@+id\//g' {} +
  res+=(-S "$d/res")
  p=$(grep -o 'package="[^"]*' "$d/AndroidManifest.xml" | cut -d'"' -f2)
  # androidx.cardview's R is a file of the project
  [ "$p" = androidx.cardview ] || pkgs+=("$p")
done
aapt package -f -m -J r -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res[@]}" --auto-add-overlay \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -I /usr/share/android-framework-res/framework-res.apk -F resources.ap_
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=pelsavex.fullstudy\n' \
  "$PWD/resources.ap_" "$base/src/main/AndroidManifest.xml" > test-classes/com/android/tools/test_config.properties
