#!/usr/bin/env bash
# Android part of the Maven build (run by exec-maven-plugin at generate-sources):
# unpacks the AARs that maven-dependency-plugin listed, puts their classes on the classpath,
# runs Debian's aapt once over the app's and the AARs' resources (R for every AAR package too)
# and writes the config Robolectric reads to find the manifest and the resource package.
set -euo pipefail
out=$1
framework=$2
base=$(cd "$(dirname "$0")/.." && pwd)
app_package=com.sydenex.hablarcondios

list() { tr ':' '\n' < "$1" | grep -v '^$' || true; }
main_aars=$(list "$out/aars-main.txt")
test_aars=$(list "$out/aars-test.txt")

# Unzips a jar into a classes folder; each kotlin_module file keeps a name of its own.
unjar() {
  local jar=$1 dest=$2 tag=$3 tmp
  tmp=$(mktemp -d)
  unzip -qo "$jar" -d "$tmp"
  if [ -d "$tmp/META-INF" ]; then
    for module in "$tmp"/META-INF/*.kotlin_module; do
      [ -e "$module" ] && mv "$module" "$tmp/META-INF/${tag}_$(basename "$module")"
    done
  fi
  mkdir -p "$dest"
  cp -r "$tmp"/. "$dest"/
  rm -rf "$tmp"
}

# Unpacks an AAR once and prints its folder.
unpack() {
  local aar=$1 dir
  dir="$out/aars/$(basename "$aar" .aar)"
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    # Debian's aapt (API 29) knows no <id> tag, no format on a framework attribute
    # and no id that a layout names before it declares it.
    find "$dir" -path '*/res/values*' -name '*.xml' -exec perl -pi -e \
      's{<id name=}{<item type="id" name=}g; s{<attr format="[^"]*" name="(android:[^"]*)"}{<attr name="$1"}g' {} +
    find "$dir" -path '*/res/layout*' -name '*.xml' -exec perl -pi -e 's{"\@id/}{"\@+id/}g' {} +
  fi
  echo "$dir"
}

res_args=(-S "$base/src/main/res")
packages=()
for aar in $main_aars; do
  dir=$(unpack "$aar")
  name=$(basename "$dir")
  if [ ! -e "$dir/.classes-done" ]; then
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      [ -e "$jar" ] && unjar "$jar" "$out/classes" "$name"
    done
    touch "$dir/.classes-done"
  fi
  [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
done

for aar in $test_aars; do
  case " $main_aars " in *" $aar "*) continue ;; esac
  dir=$(unpack "$aar")
  [ -e "$dir/classes.jar" ] && unjar "$dir/classes.jar" "$out/test-classes" "$(basename "$dir")"
done

gen="$out/generated-sources/r"
rm -rf "$gen"
mkdir -p "$gen"
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" -I "$framework" \
  "${res_args[@]}" -J "$gen" -F "$out/resources.ap_"

app_r="$gen/${app_package//.//}/R.java"
perl -0pi -e 's{/\*\*.*?\*/}{}gs' "$app_r"
for package in $(printf '%s\n' "${packages[@]}" | sort -u); do
  [ "$package" = "$app_package" ] && continue
  mkdir -p "$gen/${package//.//}"
  sed "s/^package $app_package;/package $package;/" "$app_r" > "$gen/${package//.//}/R.java"
done

config="$out/test-classes/com/android/tools"
mkdir -p "$config"
cat > "$config/test_config.properties" <<EOF
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
android_custom_package=$app_package
EOF
