#!/usr/bin/env bash
# Run by Maven in generate-sources, after maven-dependency-plugin has copied every AAR to target/aar:
#  1. unzips each AAR's classes.jar (and libs/*.jar) into target/classes, so the library classes
#     are on the compile and the test class path;
#  2. runs Debian's aapt (v1) once over the app's res + every library's res, producing R.java for
#     the app and for each library package that has an R.txt (library classes use their own R),
#     plus target/app.ap_ (binary manifest + resources.arsc + compiled res) that Robolectric loads.
set -euo pipefail
shopt -s nullglob
cd "$(dirname "$0")"
FW=/usr/share/android-framework-res/framework-res.apk   # API 29 framework; aapt can't read android-all
if ! command -v aapt >/dev/null || ! command -v unzip >/dev/null || [ ! -f "$FW" ]; then
  echo "aapt.sh: installing aapt android-framework-res unzip" >&2
  export DEBIAN_FRONTEND=noninteractive
  apt-get update -qq && apt-get install -y -qq aapt android-framework-res unzip >/dev/null
fi
T=target
rm -rf "$T/aar-x" "$T/generated-sources/r"
mkdir -p "$T/classes" "$T/generated-sources/r"
res=(-S src/main/res)        # first -S wins: the app overrides its libraries
pkgs=()
for aar in "$T"/aar/*.aar; do
  d="$T/aar-x/$(basename "$aar" .aar)"
  mkdir -p "$d"
  unzip -qo "$aar" -d "$d"
  for jar in "$d"/classes.jar "$d"/libs/*.jar; do
    unzip -qo "$jar" -d "$T/classes"
  done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res+=(-S "$d/res"); fi
  if [ -s "$d/R.txt" ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")")
  fi
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd:)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" -I "$FW" \
  --extra-packages "$extra" -J "$T/generated-sources/r" -F "$T/app.ap_"
