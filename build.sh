#!/bin/sh
# Builds what Maven can't (AARs, resources with aapt, Capacitor's sources), then runs the tests.
set -e
npm install
mvn -q dependency:copy-dependencies -DoutputDirectory=target/deps
C=node_modules/@capacitor/android/capacitor/src/main
S= P=
for a in target/deps/*.aar; do
  d=${a%.aar}; unzip -qo $a -d $d; unzip -qo $d/classes.jar -d target/classes
  [ -d $d/res ] && S="$S -S $d/res" && P=$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)
done
sed -i 's/<id name=/<item type="id" name=/' target/deps/*/res/values/values.xml
mkdir -p target/r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I target/deps/android-all-*.jar -S src/main/res $S -S $C/res \
  -A src/main/assets -A $C/assets -J target/r -F target/app.apk --custom-package com.getcapacitor.android --extra-packages ${P#:}
javac --release 17 -nowarn -d target/classes -cp "target/classes:target/deps/*" $(find $C/java target/r -name '*.java')
mvn -q test
