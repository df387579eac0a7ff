#!/usr/bin/env bash
# Android "prep" step for a Maven build (no Gradle, no SDK).
# Called by exec-maven-plugin in generate-sources, after maven-dependency-plugin
# copied the AAR files into  $OUT/aar-files/main (runtime scope) and $OUT/aar-files/all (test scope).
#  1. unzip every AAR into $OUT/aars/<artifact>-<version>/
#  2. put each AAR's classes.jar (+ libs/*.jar) onto the class path by unzipping it into
#     $OUT/classes (main AARs) or $OUT/test-classes (test-only AARs, e.g. androidx.test:monitor)
#  3. aapt (v1): R.java for the app package + every AAR package (constant ids),
#     and $OUT/resources.ap_ (binary manifest + resources.arsc + res/) for Robolectric.
#  0. kotlin-android-extensions.jar is built for kotlin-compiler-embeddable (relocated IntelliJ classes);
#     kotlin-maven-plugin runs kotlin-compiler (plain com.intellij): rewrite it with tools/Unshade.java.
# usage: android-prep.sh <basedir> <build-dir> <framework-res.apk> <kotlin-android-extensions.jar>
set -euo pipefail
BASE=$(cd "$1" && pwd); OUT=$2; FRAMEWORK=$3; KAE_JAR=$4
AAPT=${AAPT:-aapt}
MANIFEST=$BASE/src/main/AndroidManifest.xml
APP_RES=$BASE/src/main/res
GEN=$OUT/generated-sources/r
mkdir -p "$OUT/aars" "$OUT/classes" "$OUT/test-classes" "$GEN"

# Resource priority for overlapping library resources (first -S wins in aapt1):
# app first, then libraries that override others before the ones they override.
PRIORITY="material appcompat appcompat-resources"

# the sources that build: src/main/java and stubs/java, less every path listed in tools/excluded/*.txt
# (paths relative to src/main/java; '#' starts a comment)
SRC=$OUT/app-src
rm -rf "$SRC"; mkdir -p "$SRC"
cat "$BASE"/tools/excluded/*.txt 2>/dev/null | sed 's/#.*//; s/[[:space:]]*$//' | grep -v '^$' | sort -u > "$OUT/excluded.txt" || true
(cd "$BASE/src/main/java" && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's#^\./##' | sort \
  | comm -23 - "$OUT/excluded.txt" | xargs -r cp --parents -t "$SRC")
[ -d "$BASE/stubs/java" ] && cp -r "$BASE/stubs/java/." "$SRC/"

KAE_OUT=$OUT/kotlin-plugins/kotlin-android-extensions-unshaded.jar
if [ ! -f "$KAE_OUT" ] || [ "$KAE_JAR" -nt "$KAE_OUT" ]; then
  mkdir -p "$(dirname "$KAE_OUT")"; java "$BASE/tools/Unshade.java" "$KAE_JAR" "$KAE_OUT"
fi

declare -A IS_MAIN=()
for f in "$OUT"/aar-files/main/*.aar; do IS_MAIN[$(basename "$f" .aar)]=1; done

for f in "$OUT"/aar-files/all/*.aar; do
  name=$(basename "$f" .aar); dir=$OUT/aars/$name
  if [ ! -f "$dir/.stamp" ] || [ ! -f "$dir/.classes-list" ] || [ "$f" -nt "$dir/.stamp" ]; then
    rm -rf "$dir"; mkdir -p "$dir"; unzip -q -o "$f" -d "$dir"
    dest=$OUT/test-classes; [ -n "${IS_MAIN[$name]:-}" ] && dest=$OUT/classes
    for j in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$j" ] && unzip -qq -o "$j" -d "$dest" && unzip -Z1 "$j" | sed "s#^#$dest/#" >> "$dir/.classes-list"
    done
    # test-only AARs (androidx.test:monitor 1.8.0) are built with Kotlin 2.x; kotlinc 1.7 with
    # -Xskip-metadata-version-check crashes parsing their META-INF/*.kotlin_module: drop those
    [ "$dest" = "$OUT/test-classes" ] && rm -f "$dest"/META-INF/*.kotlin_module
    # aapt1 does not know aapt2's <id name="x"/> shorthand (lifecycle 2.3, savedstate 1.1)
    if [ -d "$dir/res" ]; then
      find "$dir/res" -path '*/values*' -name '*.xml' -exec \
        sed -i -E 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
    fi
    chmod -R u+rwX,go+rX "$dir" "$dest"   # some AAR jars carry mode-000 entries
    touch "$dir/.stamp"
  fi
done

# the app's classes of an earlier build go: a file left out of the build must not be found there
{ cat "$OUT"/aars/*/.classes-list 2>/dev/null || true; } | sort -u > "$OUT/aar-classes.txt"
find "$OUT/classes" -type f | sort | comm -23 - "$OUT/aar-classes.txt" | xargs -r rm -f

# ordered resource dirs + extra packages (main-scope AARs only)
ordered=()
for p in $PRIORITY; do for d in "$OUT"/aars/"$p"-[0-9]*; do [ -d "$d" ] && ordered+=("$d"); done; done
for d in "$OUT"/aars/*/; do d=${d%/}; n=$(basename "$d")
  [ -n "${IS_MAIN[$n]:-}" ] || continue
  case " ${ordered[*]} " in *" $d "*) ;; *) ordered+=("$d");; esac
done
sargs=(-S "$APP_RES"); pkgs=()
for d in "${ordered[@]}"; do
  [ -d "$d/res" ] && sargs+=(-S "$d/res")
  # an R class only for libraries that have resources (non-empty R.txt): their classes reference it
  [ -s "$d/R.txt" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && pkgs+=("$pkg")
done
# the app's own resources also serve the R packages of its built-in components
pkgs+=(design.system.components.inline com.garmin.reusablecomponents)
extra=$(IFS=:; echo "${pkgs[*]}")

rm -rf "$GEN"; mkdir -p "$GEN"
set -x
mkdir -p "$GEN/com/garmin/android/apps/vivokid"
cat > "$GEN/com/garmin/android/apps/vivokid/BuildConfig.java" <<'JAVA'
package com.garmin.android.apps.vivokid;

/** The build's settings that the code reads. */
public final class BuildConfig {
    /** The product flavor: this build has none. */
    public static final String FLAVOR = "";
}
JAVA
assets=(); [ -d "$BASE/src/main/assets" ] && assets=(-A "$BASE/src/main/assets")
"$AAPT" package -f -m --auto-add-overlay \
  -M "$MANIFEST" -I "$FRAMEWORK" "${sargs[@]}" "${assets[@]}" \
  -J "$GEN" --extra-packages "$extra" \
  -F "$OUT/resources.ap_"
