#!/usr/bin/env bash
# Compiles the app's resources with Debian's aapt (v1) into the table that Robolectric loads.
# Run by Maven in generate-sources (pom.xml), from the project root.
#  1. unpacks the AARs that Maven copied to target/aars; their classes go to target/classes
#  2. compiles src/main/res and stubs/res over the AARs' res once, to learn every resource's name
#  3. pins the ids of the committed R classes (src/main/java/**/R.java) with a public.xml
#  4. compiles again, writing target/resources.ap_ and the R classes of the library packages
#     (a package that has a committed R class keeps that class: aapt's is dropped)
#  5. writes Robolectric's test_config.properties
set -euo pipefail
base=$(pwd)
t=$base/target
fw=/usr/share/android-framework-res/framework-res.apk
manifest=$base/src/main/AndroidManifest.xml
gen=$t/generated-sources/r
mkdir -p "$t/aar" "$t/classes" "$gen"

aar_res=()
packages=()
for aar in "$t"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$t/aar/$name
  if [ ! -f "$dir.done" ]; then
    rm -rf "$dir" && unzip -q -o "$aar" -d "$dir"
    # aapt v1 rejects the <id name="x"/> tag that some AARs write in values/
    { grep -rl '<id name=' "$dir/res" 2>/dev/null || true; } | xargs -r sed -i 's|<id name="\([^"]*\)"\s*/>|<item type="id" name="\1"/>|g'
    # and core 1.6+'s android:lStar (API 31, unknown to framework-res 29): a plain attr that keeps
    # the R field ColorStateListItem_android_lStar stands in (never set, so core reads its own lStar)
    { grep -rl 'name="android:lStar"' "$dir/res" 2>/dev/null || true; } | xargs -r sed -i 's|<attr name="android:lStar"/>|<attr name="android_lStar" format="float"/>|'
    # it also rejects a layout that names @id/x above the view that makes it: declare the layouts' ids
    ids=$({ grep -rhoE '@\+id/[A-Za-z0-9_]+' "$dir"/res/layout* 2>/dev/null || true; } | sort -u | sed 's|@+id/\(.*\)|  <item type="id" name="\1"/>|')
    if [ -n "$ids" ]; then printf '<resources>\n%s\n</resources>\n' "$ids" > "$dir/res/values/aar-layout-ids.xml"; fi
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$t/classes"  2>/dev/null || true; fi
    done
    touch "$dir.done"
  fi
  [ -d "$dir/res" ] && aar_res+=(-S "$dir/res")
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
done

own=$t/res-own
rm -rf "$own" && mkdir -p "$own"
cp -r "$base"/src/main/res/. "$own"/
[ -d "$base/stubs/res" ] && cp -rn "$base"/stubs/res/. "$own"/

# packages whose R classes are committed (they keep their ids) and the stubs' own R packages
committed=$(grep -rl --include=R.java '^public final class R' "$base/src/main/java" | sed "s|$base/src/main/java/||; s|/R.java||; s|/|.|g")
stub_packages=$(cat "$base/stubs/r-packages" 2>/dev/null || true)
extra=$(printf '%s\n' "${packages[@]}" $stub_packages | sort -u | grep -vxF -f <(echo "$committed") | paste -sd: -)

aapt_package() {
  aapt package -f --auto-add-overlay -M "$manifest" -I "$fw" -S "$own" "${aar_res[@]}" "$@"
}

# 2: the names of every resource, as aapt writes them (styles keep their dots)
aapt_package -F "$t/names.ap_"
aapt dump resources "$t/names.ap_" | sed -n 's/.*spec resource 0x[0-9a-f]* [^:]*:\([a-z]*\)\/\([^:]*\):.*/\1 \2/p' > "$t/resource-names.txt"

# 3: public.xml from the committed R classes, for the resources that exist
{
  echo '<?xml version="1.0" encoding="utf-8"?>'
  echo '<resources>'
  awk '
    FNR == NR { key = $1 " " $2; gsub(/\./, "_", key); real[key] = $2; next }
    /static final class [a-z]+/ { match($0, /class [a-z]+/); type = substr($0, RSTART + 6, RLENGTH - 6); next }
    /public static int [A-Za-z0-9_]+ *= *(0x[0-9a-fA-F]+|[0-9]+);/ {
      if (type == "styleable" || type == "anim") next
      line = $0; sub(/.*public static int /, "", line); sub(/;.*/, "", line)
      split(line, kv, / *= */); name = kv[1]; v = kv[2]
      id = (v ~ /^0x/) ? v : sprintf("0x%08x", v + 0)
      # aapt v1 needs attr to be the first type of the package: the committed attr (0x7f04) and anim
      # (0x7f01) ids cannot both hold, so anim is left to aapt and only attr ids of type 0x01 pin
      if (type == "attr" && tolower(id) !~ /^0x7f01/) next
      key = type " " name
      if ((key in real) && !(key in seen)) {
        seen[key] = 1
        # an id named only by @+id/ in a layout must also be defined in values to be public
        if (type == "id") printf "    <item type=\"id\" name=\"%s\"/>\n", real[key]
        printf "    <public type=\"%s\" name=\"%s\" id=\"%s\"/>\n", type, real[key], tolower(id)
      }
    }' "$t/resource-names.txt" $(grep -rl --include=R.java '^public final class R' "$base/src/main/java")
  echo '</resources>'
} > "$own/values/public.xml"

# 4: the table, and R for the library packages
rm -rf "$gen" && mkdir -p "$gen"
aapt_package -m -J "$gen" -F "$t/resources.ap_" --extra-packages "$extra"
for p in $committed; do rm -f "$gen/${p//.//}/R.java"; done

# 5: Robolectric reads the table and the manifest from here
mkdir -p "$t/test-classes/com/android/tools"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$t/resources.ap_
android_merged_manifest=$manifest
android_custom_package=com.hd.hdownload
EOF
