#!/bin/bash
# Run by Maven (generate-sources): unpacks the AARs that maven-dependency-plugin copied to
# target/aar, puts their classes in target/classes, and runs Debian's aapt once over the app's
# resources and the AARs': R.java for the app and for each library with resources of its own, and
# target/app.apk, the resources Robolectric loads.
set -e
cd target/aar
S=
P=
for a in *.aar; do
  d=${a%.aar}
  rm -rf "$d" && mkdir "$d" && unzip -qo "$a" -d "$d"
  if [ -f "$d/classes.jar" ]; then unzip -qo "$d/classes.jar" -d ../classes; fi
  if [ -d "$d/res" ]; then S="$S -S aar/$d/res"; fi
  if [ -s "$d/R.txt" ]; then P="$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")"; fi
done
cd ..
mkdir -p generated-sources/r
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res $S \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "${P#:}" -J generated-sources/r -F app.apk
