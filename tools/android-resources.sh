#!/usr/bin/env bash
# Build step run by Maven (generate-sources): puts the AAR dependencies' classes on the class path, links the
# app's res with theirs by Debian's aapt v1, writes R for the app and for the library packages that read their R,
# and writes Robolectric's test_config.properties. Installs aapt, android-framework-res and unzip when missing.
set -euo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
t=$base/target
framework=/usr/share/android-framework-res/framework-res.apk

if ! command -v aapt >/dev/null || ! command -v unzip >/dev/null || [ ! -f "$framework" ]; then
  apt-get update -qq && DEBIAN_FRONTEND=noninteractive apt-get install -y -qq aapt android-framework-res unzip >/dev/null
fi

# aapt v1 rejects some newer syntax in the libraries' res: rewrite the unpacked copies.
fix_res() {
  python3 - "$1" <<'EOF'
import os, re, sys
for root, _, files in os.walk(sys.argv[1]):
    for f in files:
        if not f.endswith('.xml'):
            continue
        p = os.path.join(root, f)
        s = open(p, encoding='utf-8').read()
        o = s
        if os.path.basename(root).startswith('values'):
            s = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', s)
            s = re.sub(r'<attr format="[^"]*" (name="android:[^"]+")', r'<attr \1', s)
            s = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r'\1', s)
        else:
            s = s.replace('"@id/', '"@+id/')
        if s != o:
            open(p, 'w', encoding='utf-8').write(s)
EOF
}

# Unpack each AAR once; copy its classes (and libs/*.jar) into the given classes folder.
unpack() {
  local from=$1 into=$2
  mkdir -p "$into" "$t/aar"
  for aar in "$from"/*.aar; do
    [ -e "$aar" ] || continue
    local u=$t/aar/$(basename "$aar" .aar)
    if [ ! -f "$u/.unpacked" ]; then
      rm -rf "$u" && unzip -q -o "$aar" -d "$u"
      [ -d "$u/res" ] && fix_res "$u/res"
      touch "$u/.unpacked"
    fi
    for jar in "$u/classes.jar" "$u"/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -d "$into" -x 'module-info.class' 'META-INF/*' 2>/dev/null || true
    done
  done
}
unpack "$t/aars" "$t/classes"
unpack "$t/test-aars" "$t/test-classes"

# A second framework package with android:lStar (API 31), which androidx.core's res uses, and
# android:foregroundServiceType with the "microphone" flag (API 30), which the manifest uses (this
# copy of the attribute replaces API 29's, so it repeats that one's flags).
ext=$t/framework-ext
mkdir -p "$ext/res/values"
echo '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>' > "$ext/AndroidManifest.xml"
cat > "$ext/res/values/public.xml" <<'EOF'
<resources>
  <attr name="lStar" format="float"/>
  <public type="attr" name="lStar" id="0x01010647"/>
  <attr name="foregroundServiceType">
    <flag name="dataSync" value="0x01"/>
    <flag name="mediaPlayback" value="0x02"/>
    <flag name="phoneCall" value="0x04"/>
    <flag name="location" value="0x08"/>
    <flag name="connectedDevice" value="0x10"/>
    <flag name="mediaProjection" value="0x20"/>
    <flag name="microphone" value="0x80"/>
  </attr>
  <public type="attr" name="foregroundServiceType" id="0x01010599"/>
</resources>
EOF
aapt package -f -x -M "$ext/AndroidManifest.xml" -S "$ext/res" -F "$t/framework-ext.apk"

# The library packages whose classes read their own R.
res_args=() packages=()
for u in "$t"/aar/*/; do
  [ -d "$u/res" ] && res_args+=(-S "$u/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$u/AndroidManifest.xml" | head -1)
  if [ -n "$pkg" ] && [ -f "$u/classes.jar" ] && [ "$(unzip -p "$u/classes.jar" | grep -ac "${pkg//./\/}/R\\$")" != 0 ]; then
    packages+=("$pkg")
  fi
done
rm -rf "$t/generated-sources/r" && mkdir -p "$t/generated-sources/r"
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd:)
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res_args[@]}" -A "$base/src/main/assets" \
  -I "$t/framework-ext.apk" -I "$framework" --extra-packages "$extra" \
  -J "$t/generated-sources/r" -F "$t/resources.ap_" 2>&1 | grep -v -e 'entry count inconsistent' -e 'beyond type entryCount' || true
[ -f "$t/generated-sources/r/bralenor/homein/R.java" ] || { echo "aapt failed" >&2; exit 1; }

mkdir -p "$t/test-classes/com/android/tools"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_custom_package=bralenor.homein
EOF

# The stand-in server's certificate, trust store and hosts file (stubs/server).
if [ -f "$base/stubs/server/make-cert.sh" ] && [ ! -f "$t/standin/standin-truststore.p12" ]; then
  bash "$base/stubs/server/make-cert.sh" "$t/standin"
fi
