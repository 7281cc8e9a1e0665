#!/bin/sh -e
# Installs Capacitor and the Maven libraries, packs the resources, compiles Capacitor and R, then tests.
npm ci
mvn -q dependency:copy-dependencies -DoutputDirectory=target/dep
cd target
C=../node_modules/@capacitor/android/capacitor/src/main
S="-S ../src/main/res -S $C/res"
P=com.getcapacitor.android
for a in dep/*.aar; do
  d=${a%.aar}; unzip -qo $a -d $d; unzip -qo $d/classes.jar -d classes
  [ -d $d/res ] && S="$S -S $d/res"
  P=$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)
done
sed -i 's/<id name/<item type="id" name/' dep/*/res/values/values.xml
mkdir -p sdk gen && unzip -qo dep/android-all-*.jar resources.arsc AndroidManifest.xml -d sdk
aapt p -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -I sdk $S -A ../src/main/assets -A $C/assets -J gen -F res.apk --extra-packages $P
rm gen/online/mivitec/app/R.java
javac -nowarn -d classes -cp "dep/*:classes" $(find $C/java gen -name '*.java')
cd .. && mvn test
