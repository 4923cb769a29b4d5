#!/usr/bin/env bash
# Android steps that Maven lacks: AAR classes on the class path, R classes and the resources apk
# from aapt, Java from AIDL, and Robolectric's test config. Run by Maven in generate-sources.
set -euo pipefail
cd "$(dirname "$0")"
T=target; A=$T/aars; G=$T/generated-sources
FW=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/classes $T/test-classes $T/tmp $G/r $G/aidl $T/res-aar

# AAR classes: test-only libraries (androidx.test) go to the test classes
if [ ! -f $T/aars.stamp ] || [ "$(ls $T/aar-files)" != "$(cat $T/aars.stamp)" ]; then
  rm -rf $A $T/res-aar; mkdir -p $A $T/res-aar
  for f in $T/aar-files/*.aar; do unzip -qo "$f" -x 'jni/*' -d $A/$(basename $f .aar); done
  for d in $A/*/; do
    out=$T/classes; case $(basename $d) in monitor|espresso*|core|runner|ext*) [ -f $d/AndroidManifest.xml ] && grep -q 'package="androidx.test' $d/AndroidManifest.xml && out=$T/test-classes;; esac
    for j in $d/classes.jar $d/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -x 'META-INF/*' -d $out; done
  done
  ls $T/aar-files > $T/aars.stamp
fi

# AAR resources, rewritten into what aapt v1 reads
pkgs=com.a3733.gamebox; res=()
for d in $A/*/; do
  n=$(basename $d); [ -d $d/res ] || continue
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1)
  case $p in androidx.test*) continue;; esac
  pkgs=$pkgs:$p
  r=$T/res-aar/$n
  if [ ! -d $r ]; then
    cp -r $d/res $r
    find $r -name '*.xml' -path '*values*' -exec sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g; s#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g; s#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' {} +
    if [ -f $d/R.txt ]; then
      mkdir -p $r/values
      { echo '<resources>'; awk '$2=="id"{print "<item type=\"id\" name=\""$3"\"/>"}' $d/R.txt; echo '</resources>'; } > $r/values/aar_ids.xml
    fi
  fi
  res+=(-S $r)
done

aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -I $FW \
  -S src/main/res "${res[@]}" -A src/main/assets -J $G/r --extra-packages $pkgs -F $T/app.ap_

# AIDL
find src/main/aidl -name '*.aidl' -exec aidl -Isrc/main/aidl -o$G/aidl {} \;

# Robolectric reads the app's manifest and resources from here
mkdir -p $T/classes/com/android/tools
cat > $T/classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/app.ap_
android_custom_package=com.hys.ios.app
P
