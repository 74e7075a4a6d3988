#!/bin/bash
# Maven puts no AAR on a class path: unpack those that copy-dependencies put in target/aars, put
# their classes in target/classes, make R and the resource apk with aapt, and point Robolectric at them.
set -e
cd "$(dirname "$0")"
t=$PWD/target
for aar in $t/aars/*.aar; do
  d=${aar%.aar}
  rm -rf $d && unzip -qo $aar -d $d
  [ -f $d/classes.jar ] && unzip -qo $d/classes.jar -d $t/classes -x 'META-INF/*'
  [ -s $d/R.txt ] || continue
  packages=$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)
  [ -d $d/res ] || continue
  res="$res -S $d/res"
  # aapt 1 does not know the <id name="x"/> shorthand
  [ -f $d/res/values/values.xml ] && sed -i 's/<id name=/<item type="id" name=/' $d/res/values/values.xml
done
mkdir -p $t/gen $t/test-classes/com/android/tools
aapt package -f -m --auto-add-overlay --extra-packages ${packages#:} -M src/main/AndroidManifest.xml \
  -S src/main/res $res -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk -J $t/gen -F $t/resources.apk
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\n' $PWD/src/main/AndroidManifest.xml $t/resources.apk \
  > $t/test-classes/com/android/tools/test_config.properties
