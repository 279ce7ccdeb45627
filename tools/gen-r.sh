#!/bin/bash
# usage: gen-r.sh AARS_DIR APP_DIR -> APP_DIR/target/generated-sources/r (R.java for app + every AAR package with R.txt), APP_DIR/target/resources.ap_
set -e
AARS=$1; APP=$2; T=$APP/target; rm -rf $T/res-fixed $T/generated-sources/r; mkdir -p $T/res-fixed $T/generated-sources/r
pk=""; sargs=""
for d in $AARS/*/; do n=$(basename $d)
  [ -d $d/res ] || continue
  cp -r $d/res $T/res-fixed/$n; sargs="$sargs -S $T/res-fixed/$n"
  [ -s $d/R.txt ] && pk="$pk:$(grep -o 'package="[^"]*"' $d/AndroidManifest.xml | cut -d'"' -f2)"
done
# framework-res.apk is API 29: resource folders for API 30 and later name attributes it lacks
find $T/res-fixed -maxdepth 2 -type d -regex '.*-v3[0-9].*' -exec rm -rf {} +
# aapt (v1, Debian) does not know aapt2's <id name=".."/> nor android:lStar (API 31; framework-res.apk is API 29)
find $T/res-fixed -path '*values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g; /<attr name="android:lStar"\s*\/>/d' {} +
aapt package -f -m --auto-add-overlay --non-constant-id -J $T/generated-sources/r -M $APP/src/main/AndroidManifest.xml -S $APP/src/main/res $sargs \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages ${pk#:} -F $T/resources.ap_
