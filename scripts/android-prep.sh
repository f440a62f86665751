#!/usr/bin/env bash
# Runs in generate-sources (exec-maven-plugin). Needs: unzip, Debian's aapt + android-framework-res.
#  1. unpack each AAR copied by maven-dependency-plugin into target/aars/<scope>/<name>/ and merge its
#     classes.jar (+ libs/*.jar) into target/classes (main) or target/test-classes (test);
#  2. ResFilter.java: copy each AAR's res/ to res-aapt1/, rewritten for aapt 1 + API 29 framework-res
#  0. target/src-main: links to the files of src/main/java, less those that excluded-sources.txt names
#     (the build's one exclusion list: files that do not compile yet);
#  3. aapt: the app's R.java (all symbols) + R.txt, and target/app-res.apk for Robolectric (binary
#     resources mode); RGen.java: a small R.java per AAR package (its own R.txt symbols, the app's ids).
# usage: android-prep.sh <basedir> <target dir>
set -euo pipefail
base=$1; target=$2
framework=/usr/share/android-framework-res/framework-res.apk

rm -rf "$target/src-main"
(cd "$base/src/main/java" && find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's|^\./||' | sort) \
  | grep -vxF -f <(sed -e 's/#.*//' -e 's/[[:space:]]*$//' "$base/excluded-sources.txt" | grep .) \
  | while read -r f; do mkdir -p "$target/src-main/$(dirname "$f")"; ln -s "$base/src/main/java/$f" "$target/src-main/$f"; done

unpack() {  # $1 = scope dir, $2 = classes output dir
  local dir=$1 out=$2
  mkdir -p "$out"
  for aar in "$dir"/*.aar; do
    [ -e "$aar" ] || continue
    local d=${aar%.aar}
    if [ ! -d "$d" ] || [ "$aar" -nt "$d" ]; then
      rm -rf "$d"; mkdir -p "$d"
      unzip -q -o "$aar" 'classes.jar' 'libs/*' 'res/*' 'AndroidManifest.xml' 'R.txt' 'assets/*' -d "$d" 2>/dev/null || true
      touch "$d"
    fi
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -e "$j" ] || continue
      # keep META-INF/*.kotlin_module (Kotlin needs them for top-level functions); skip signatures
      unzip -q -o "$j" -d "$out" -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 'META-INF/MANIFEST.MF' 2>&1 \
        | grep -v '^caution: excluded filename not matched' || true
    done
  done
}
stamp=$target/aars/.unpacked
if [ ! -e "$stamp" ] || [ -n "$(find "$target/aars" -name '*.aar' -newer "$stamp" | head -1)" ] \
   || [ ! -d "$target/classes/androidx" ]; then
  unpack "$target/aars/main" "$target/classes"
  unpack "$target/aars/test" "$target/test-classes"
  touch "$stamp"
fi

gen=$target/generated-sources/r
apk=$target/app-res.apk
# public framework resources of API 29 ("type/name"), for ResFilter
pub=$target/framework-public.txt
if [ ! -s "$pub" ]; then
  aapt dump resources "$framework" | sed -n 's/^ *spec resource 0x[0-9a-f]* android:\([^:]*\): flags=0x4.*/\1/p' > "$pub"
fi
aar_dirs=(); for d in "$target"/aars/main/*/; do aar_dirs+=("${d%/}"); done
java "$base/scripts/ResFilter.java" "$pub" "${aar_dirs[@]}"
res_args=(-S "$base/src/main/res")
pkgs=()
for d in "${aar_dirs[@]}"; do
  if [ -d "$d/res-aapt1" ] && [ -n "$(ls -A "$d/res-aapt1")" ]; then res_args+=(-S "$d/res-aapt1"); fi
  if [ -s "$d/R.txt" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && pkgs+=("$pkg=$d/R.txt")
  fi
done
if [ -e "$apk" ] && [ -z "$(find "$base/src/main/res" "$base/src/main/AndroidManifest.xml" "$stamp" -newer "$apk" | head -1)" ]; then
  echo "aapt: up to date"; exit 0
fi
rm -rf "$gen" "$target/r-txt"; mkdir -p "$gen" "$target/r-txt"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" -I "$framework" \
  "${res_args[@]}" -J "$gen" --output-text-symbols "$target/r-txt" \
  -F "$apk"
# the project's own packages that import or name R get every symbol (aapt's R.java of the manifest package,
# with its comments, is replaced by this smaller one)
for pkg in com.jaldevex.app app com.jaldevex.sdk us.zoom.videomeetings us.zoom.prism; do pkgs+=("$pkg=$target/r-txt/R.txt"); done
java "$base/scripts/RGen.java" "$target/r-txt/R.txt" "$gen" "$target/src-main" "${pkgs[@]}"
echo "aapt: $(( ${#res_args[@]} / 2 )) res dirs, R for app + ${#pkgs[@]} library packages"
