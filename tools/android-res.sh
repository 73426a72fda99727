#!/usr/bin/env bash
# Turns the AARs that maven-dependency-plugin copied into target/aar/{main,test}/ into
#  1. class files: each AAR's classes.jar (and libs/*.jar) goes into target/classes, on every class path;
#  2. R.java for the app package and, via --extra-packages, for every library that has resources (R.txt);
#  3. target/android/resources.ap_ (binary resources + manifest), linked by Debian's aapt against framework-res.apk;
#  4. target/test-classes/com/android/tools/test_config.properties, which tells Robolectric where manifest and apk are.
# Usage: android-res.sh <project basedir> <app package> [aapt] [framework-res.apk]
set -euo pipefail
base=$1; pkg=$2; aapt=${3:-aapt}; fw=${4:-/usr/share/android-framework-res/framework-res.apk}
t=$base/target
if ! command -v "$aapt" >/dev/null 2>&1; then
  echo "ERROR: '$aapt' (Android Asset Packaging Tool) not found on PATH. Install it with: apt-get install -y aapt android-framework-res" >&2
  exit 1
fi
if [ ! -f "$fw" ]; then
  echo "ERROR: $fw not found. Install it with: apt-get install -y android-framework-res" >&2
  exit 1
fi

# 1. unzip each AAR that maven-dependency-plugin copied to target/aar/<scope>/ into target/aars/<scope>/<name>/,
#    and its classes.jar (+ libs/*.jar) into target/classes, which Maven puts on every class path (main and test).
#    (kotlinc, which cannot see nested classes of library classes lying in its own output directory, writes to
#    target/kotlin-classes instead; pom.xml copies its output into target/classes afterwards.)
for scope in main test; do
  dest=$t/classes
  mkdir -p "$dest" "$t/aars/$scope"
  for a in "$t/aar/$scope"/*.aar; do
    [ -f "$a" ] || continue
    d=$t/aars/$scope/$(basename "$a" .aar)
    [ -f "$d/.classes-extracted" ] && continue
    rm -rf "$d"; unzip -qo "$a" -d "$d"
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -f "$j" ] || continue
      unzip -qqo "$j" -d "$dest"
    done
    # aapt (v1) reads neither the short <id name=".."/> form nor a format on a framework attribute, which aapt2-built
    # AARs use: rewrite those in this private copy of the library's values
    if [ -d "$d/res" ]; then
      find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
        -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
      # aapt (v1) wants an id declared before a layout refers to it: turn references into declarations
      find "$d/res" -name '*.xml' ! -path '*/values*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    fi
    touch "$d/.classes-extracted"
  done
  # the jars' manifests and signatures mean nothing here; META-INF/*.kotlin_module must stay (kotlinc needs them)
  rm -f "$dest"/META-INF/MANIFEST.MF "$dest"/META-INF/*.SF "$dest"/META-INF/*.RSA "$dest"/META-INF/*.DSA
done

# 2+3. aapt: app resources first (they win), then every library's res/ as an overlay
manifest=$base/src/main/AndroidManifest.xml
gen=$t/generated-sources/aapt
apk=$t/android/resources.ap_
args=(-S "$base/src/main/res")
pkgs=()
for d in "$t/aars/main"/*/; do
  [ -d "$d" ] || continue
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then args+=(-S "${d%/}/res"); fi
  if [ -s "$d/R.txt" ]; then
    p=$(grep -o ' package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    [ -n "$p" ] && [ "$p" != "$pkg" ] && pkgs+=("$p")
  fi
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
# skip aapt when nothing changed since the last run
if [ -f "$apk" ] && [ -z "$(find "$base/src/main/res" "$manifest" "$t/aars/main" -newer "$apk" -print -quit)" ]; then
  echo "android-res: resources up to date"
else
  rm -rf "$gen"; mkdir -p "$gen" "$(dirname "$apk")"
  "$aapt" package -f -m --auto-add-overlay --no-version-vectors \
    -M "$manifest" "${args[@]}" -I "$fw" -J "$gen" --custom-package "$pkg" \
    --extra-packages "$extra" -F "$apk"
  echo "android-res: R.java for $pkg and $(echo "$extra" | tr ':' '\n' | wc -l) library packages; resources in $apk"
fi

# 4. Robolectric's build-system configuration
cfg=$t/test-classes/com/android/tools/test_config.properties
mkdir -p "$(dirname "$cfg")"
cat > "$cfg" <<PROPS
android_merged_manifest=$manifest
android_resource_apk=$apk
android_custom_package=$pkg
PROPS

# 5. the kotlinx.android.synthetic properties of the app's layouts (the compiler plugin can't run here)
syn=$t/generated-sources/synthetic
rm -rf "$syn"; mkdir -p "$syn"
[ -d "$base/src/main/res/layout" ] && python3 "$base/tools/synthetic.py" "$base/src/main/res" "$syn" "$pkg"
true
