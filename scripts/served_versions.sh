#!/usr/bin/env bash
# Dev-time helper: which versions does the registry serve for each group:artifact given?
# (the registry here is a partial mirror; its maven-metadata.xml lists what it serves)
# usage: scripts/served_versions.sh androidx.lifecycle:lifecycle-process androidx.core:core ...
set -euo pipefail
d=$(mktemp -d); deps=""
for ga in "$@"; do g=${ga%%:*}; a=${ga##*:}
  deps="$deps<dependency><groupId>$g</groupId><artifactId>$a</artifactId><version>[0,)</version><type>pom</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>"
done
echo "<project xmlns=\"http://maven.apache.org/POM/4.0.0\"><modelVersion>4.0.0</modelVersion><groupId>t</groupId><artifactId>t</artifactId><version>1</version><dependencies>$deps</dependencies></project>" > "$d/pom.xml"
mvn -B -q -U -f "$d/pom.xml" org.apache.maven.plugins:maven-dependency-plugin:3.8.1:resolve >/dev/null 2>&1 || true
repo=${M2_REPO:-$HOME/.m2/repository}
for ga in "$@"; do g=${ga%%:*}; a=${ga##*:}
  f=$(ls "$repo/${g//.//}/$a"/maven-metadata-*.xml 2>/dev/null | head -1 || true)
  echo "$ga: $( [ -n "$f" ] && grep -o '<version>[^<]*' "$f" | sed 's/<version>//' | grep -v -E 'alpha|beta|rc|dev' | tr '\n' ' ')"
done
rm -rf "$d"
