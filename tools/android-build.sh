#!/usr/bin/env bash
# The Android half of the build, run by Maven in generate-sources (see pom.xml):
#  1. unpacks each AAR that Maven copied, and puts its classes.jar and libs/*.jar on the class path
#     (main AARs into classes/; test-only AARs into test-aar-classes/, which surefire adds to the test class
#     path: in test-classes/ it would take their classes for tests);
#  2. links src/main/res with each AAR's res/ by Debian's aapt2, writing R for the app's own packages
#     and the AARs' packages, and the resources APK;
#  3. writes test_config.properties, through which Robolectric loads that APK.
# Usage: android-build.sh <build dir> <framework-res.apk>
set -euo pipefail
B=$1
FRAMEWORK=$2
cd "$(dirname "$0")/.."
BASE=$(pwd)

# Own packages whose R the code uses; the packages whose R.java the first commit holds are left out
# (com.jalvirex.im.push, com.jalvirex.onekeysharesdk, com.android.thinkive.pull_refresh, dalravex.com):
# their values are pinned in res/values/public.xml instead.
OWN_PACKAGES=(
  com.jalvirex.android
  com.jalvirex.android.tk_hq_quotation
  com.jalvirex.android.trade_bz
  com.jalvirex.android.trade_res
  com.jalvirex.android.login
  com.jalvirex.android.loginlib
  com.jalvirex.android.login_face
  com.jalvirex.android.chart
  com.jalvirex.android.invest_views
  com.jalvirex.android.paymodule
  com.jalvirex.mobile.account
  com.jalvirex.mobile.account.idscaner
  com.jalvirex.framework.support
  com.jalvirex.invest_base
  com.jalvirex.fxc.tchat
  com.jalvirex.fxc.open.base
  com.android.jalvirex.framework
  com.android.jalvirex.viewlibrary
  com.android.thinkive.framework
  com.android.thinkive.viewlibrary
)

mkdir -p "$B/classes" "$B/test-classes" "$B/test-aar-classes" "$B/aars/exploded" "$B/generated-sources/r"

unpack() { # aar folder, classes folder
  for aar in "$1"/*.aar; do
    [ -e "$aar" ] || continue
    name=$(basename "$aar" .aar)
    dir="$B/aars/exploded/$name"
    if [ ! -d "$dir" ]; then
      mkdir -p "$dir"
      unzip -q -o "$aar" -d "$dir"
    fi
    if [ ! -f "$dir/.unpacked-$(basename "$2")" ]; then
      for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
        # exit 11: the jar holds nothing but META-INF
        [ -f "$jar" ] && { unzip -q -o "$jar" -d "$2" -x 'META-INF/*' || [ $? -eq 11 ]; }
      done
      touch "$dir/.unpacked-$(basename "$2")"
    fi
  done
}
unpack "$B/aars/main" "$B/classes"
# test-only AARs (androidx.test:monitor, ...): those the main set does not hold
mkdir -p "$B/aars/test-only"
for aar in "$B/aars/test"/*.aar; do
  [ -e "$aar" ] || continue
  [ -e "$B/aars/main/$(basename "$aar")" ] || cp -u "$aar" "$B/aars/test-only/"
done
unpack "$B/aars/test-only" "$B/test-aar-classes"

# aapt2 (Debian's aapt package): the pinned ids of res/values/public.xml give anim the type id 0x01, which
# aapt v1 keeps for attr. Each AAR's res is compiled once; the own res overlays them all (it wins a clash).
mkdir -p "$B/aapt2"
OVERLAYS=()
PACKAGES=("${OWN_PACKAGES[@]}")
for aar in "$B/aars/main"/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$B/aars/exploded/$name"
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    [ -f "$B/aapt2/$name.zip" ] || aapt2 compile --dir "$dir/res" -o "$B/aapt2/$name.zip"
    OVERLAYS+=(-R "$B/aapt2/$name.zip")
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && PACKAGES+=("$pkg")
done
EXTRA=$(IFS=:; echo "${PACKAGES[*]}")
rm -f "$B/aapt2/own.zip"
aapt2 compile --dir "$BASE/src/main/res" -o "$B/aapt2/own.zip"

ASSETS=()
[ -d "$BASE/src/main/assets" ] && ASSETS=(-A "$BASE/src/main/assets")

rm -rf "$B/generated-sources/r"
mkdir -p "$B/generated-sources/r"
aapt2 link -o "$B/resources.ap_" -I "$FRAMEWORK" --manifest "$BASE/src/main/AndroidManifest.xml" \
  "${OVERLAYS[@]}" -R "$B/aapt2/own.zip" --auto-add-overlay "${ASSETS[@]}" \
  --extra-packages "$EXTRA" --java "$B/generated-sources/r"

mkdir -p "$B/test-classes/com/android/tools"
{
  echo "android_resource_apk=$B/resources.ap_"
  echo "android_merged_manifest=$BASE/src/main/AndroidManifest.xml"
  [ -d "$BASE/src/main/assets" ] && echo "android_merged_assets=$BASE/src/main/assets"
  echo "android_custom_package=com.jalvirex.investdtzq"
} > "$B/test-classes/com/android/tools/test_config.properties"
