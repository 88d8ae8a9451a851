#!/usr/bin/env bash
# Puts the libraries' AAR classes on the class path and makes the resources (see README):
# unzips each AAR's classes.jar (and libs/*.jar) into target/classes, then runs Debian's aapt over
# the app's res/ and every AAR's res/, giving the R classes (target/r-src) and the resource table
# that Robolectric reads (target/resources.ap_). Run by libs/pom.xml; redoes only what changed.
set -euo pipefail
cd "$(dirname "$0")"
T=target
APP=..
FW=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T
# builds of one checkout may run side by side: one at a time here
exec 9>$T/prepare.lock
flock 9

if [ ! -e $T/aar.stamp ] || [ pom.xml -nt $T/aar.stamp ]; then
  rm -rf $T/aar $T/classes
  mkdir -p $T/aar $T/classes
  for f in $T/aars/*.aar; do
    n=$(basename "$f" .aar)
    unzip -q -o "$f" -d $T/aar/$n
    [ -f $T/aar/$n/classes.jar ] && unzip -q -o $T/aar/$n/classes.jar -d $T/classes -x 'META-INF/MANIFEST.MF'
    for j in $T/aar/$n/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d $T/classes -x 'META-INF/MANIFEST.MF'; done
    if [ -d $T/aar/$n/res ]; then
      # aapt2-only <id name="x"/> and unitless dimens, which Debian's aapt1 refuses
      find $T/aar/$n/res -name '*.xml' -path '*values*' -exec sed -i -E \
        -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#<dimen name="([^"]*)">([0-9.]+)</dimen>#<item name="\1" type="dimen" format="float">\2</item>#g' {} +
      # android:lStar (API 31) is unknown to the API 29 framework table: patched into R below
      find $T/aar/$n/res -name '*.xml' -path '*values*' -exec sed -i -e '/<attr name="android:lStar"\/>/d' {} +
    fi
  done
  touch $T/aar.stamp
fi

stamp=$T/res.stamp
if [ ! -e $stamp ] || [ $T/aar.stamp -nt $stamp ] || [ -n "$(find $APP/src/main/res $APP/src/main/assets $APP/src/main/AndroidManifest.xml -newer $stamp 2>/dev/null | head -1)" ]; then
  rm -rf $T/r-src.new && mkdir -p $T/r-src.new
  args=() pkgs=()
  for d in $T/aar/*/; do
    [ -f $d/AndroidManifest.xml ] && [ -f $d/R.txt ] || continue
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1)
    [ -n "$p" ] && pkgs+=("$p")
    [ -d $d/res ] && args+=(-S $d/res)
  done
  assets=()
  [ -d $APP/src/main/assets ] && assets=(-A $APP/src/main/assets)
  aapt package -f -m -J $T/r-src.new -M $APP/src/main/AndroidManifest.xml -S $APP/src/main/res "${args[@]}" \
    "${assets[@]}" --auto-add-overlay --extra-packages "$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd:)" \
    -I $FW -F $T/resources.ap_.new 2>&1 | { grep -v -e 'nothing matches overlay file' -e '^\s*$' || true; }
  for f in $(grep -rl 'int\[\] ColorStateListItem = ' $T/r-src.new); do
    perl -0pi -e 's/(int\[\] ColorStateListItem = \{\s*0x010101a5, 0x0101031f,)/$1 0x01010647,/;
      s/ColorStateListItem_alpha = 2;/ColorStateListItem_alpha = 3;/;
      s/ColorStateListItem_lStar = 3;/ColorStateListItem_lStar = 4;\n        public static final int ColorStateListItem_android_lStar = 2;/' "$f"
  done
  # the javadoc comments make up most of the R sources
  find $T/r-src.new -name R.java -exec perl -0pi -e 's#\s*/\*\*.*?\*/##gs' {} +
  mv $T/resources.ap_.new $T/resources.ap_
  rm -rf $T/r-src.old; [ -d $T/r-src ] && mv $T/r-src $T/r-src.old; mv $T/r-src.new $T/r-src
  touch $stamp
fi
