#!/usr/bin/env bash
# Build step (run by Maven in generate-sources): unpacks the AARs that Maven resolved, puts their
# classes on the class path (target/classes, target/test-classes), and has Debian's aapt make R for
# the app and for each AAR's package, with the resource APK that Robolectric reads.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/aar $T/classes $T/test-classes $T/generated-sources/r
fix_res() { # aapt2's forms that Debian's aapt (1) does not read
  # the framework here is API 29: what needs a newer one goes
  rm -rf "$1"/*-v3[0-9]
  find "$1" -name '*.xml' -path '*/values*' -exec sed -i -E \
    -e 's|<id name=|<item type="id" name=|' -e 's|<attr format="[^"]*" name="android:|<attr name="android:|' -e '/name="android:lStar"/d' {} +
  find "$1" -name '*.xml' -exec sed -i -E 's| android:lStar="[^"]*"||' {} +
  python3 - "$1" <<'PY'
import glob, re, sys
for f in glob.glob(sys.argv[1] + '/values*/*.xml'):
    text = open(f).read()
    def dedupe(m):
        seen = set()
        def one(a):
            if a.group(1) in seen:
                return ''
            seen.add(a.group(1))
            return a.group(0)
        return re.sub(r'<attr [^>]*?name="([^"]+)"[^>]*?(/>|>.*?</attr>)\s*', one, m.group(0), flags=re.S)
    new = re.sub(r'<declare-styleable.*?</declare-styleable>', dedupe, text, flags=re.S)
    if new != text:
        open(f, 'w').write(new)
PY
}
unpack() { # aar-dir classes-dir
  for aar in "$1"/*.aar; do
    name=$(basename "$aar" .aar); dir=$T/aar/$name
    [ -f "$dir/.done" ] && continue
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir" 'classes.jar' 'res/*' 'AndroidManifest.xml' 'R.txt' 2>/dev/null || true
    [ -d "$dir/res" ] && fix_res "$dir/res"
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$2" || true
    touch "$dir/.done"
  done
}
unpack $T/aars $T/classes
unpack $T/test-aars $T/test-classes
args=() packages=()
for dir in $T/aar/*/; do
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && args+=(-S "$dir/res")
  pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" 2>/dev/null | head -1 | cut -d'"' -f2 || true)
  [ -n "$pkg" ] && [ -f "$dir/R.txt" ] && [ -s "$dir/R.txt" ] && packages+=("$pkg")
done
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${args[@]}" \
  -I "$FRAMEWORK" --extra-packages "$extra" \
  -J $T/generated-sources/r -F $T/peepreader.ap_
