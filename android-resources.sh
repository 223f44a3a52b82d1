#!/bin/sh
# Unpacks the AARs that Maven copied to target/aar, puts their classes on the class path
# (target/classes; androidx.test:monitor into target/test-classes), runs aapt over the app's and
# the AARs' resources to make R for every package and the resource apk, compiles the .proto files
# of src/main/proto with protoc, makes the certificate of the stand-in servers (stubs/), and tells
# Robolectric where the resources are.
set -e
target=$1
base=$(cd "$(dirname "$0")" && pwd)
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$target/classes" "$target/test-classes/com/android/tools" "$target/generated-sources/r"

res=""
packages="com.xm.trafficchonglang:com.velsalio.arable:com.xm.ark.base:com.calvevan.base:com.xm.ark:com.xm.wifi:com.calvevan.major.business:com.xm.ark.support:com.xm.ark.debugtools"
for aar in "$target"/aar/*.aar "$target"/aar/test/*.aar; do
  dir="${aar%.aar}"
  rm -rf "$dir" && mkdir -p "$dir" && unzip -q -o "$aar" -d "$dir"
  case "$aar" in
    */test/*) unzip -q -o "$dir/classes.jar" -d "$target/test-classes"; continue ;;
  esac
  [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$target/classes"
  if [ -d "$dir/res" ]; then
    # aapt 1 reads neither <id name=".."/> nor a format on an android: attr in a styleable
    find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's|<id name="([^"]*)"\s*/>|<item type="id" name="\1"/>|g' \
      -e 's|<attr format="[^"]*" name="(android:[^"]*)"|<attr name="\1"|g' \
      -e 's|<attr name="(android:[^"]*)" format="[^"]*"|<attr name="\1"|g' {} +
    res="$res -S $dir/res"
  fi
  if [ -s "$dir/R.txt" ]; then
    packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)"
  fi
done

aapt package -f -m --auto-add-overlay --non-constant-id \
  -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" $res \
  -I "$framework" -J "$target/generated-sources/r" -F "$target/resources.apk" \
  --extra-packages "$packages"

# protobuf messages (protoc 3.21.12, as protobuf-java in the pom), beside R
protoc -I "$base/src/main/proto" --java_out="$target/generated-sources/r" \
  $(find "$base/src/main/proto" -name '*.proto')

cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$target/resources.apk
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=com.calvevan.major
EOF

# The stand-in servers answer HTTPS with this self-signed certificate; the tests and the runner
# trust it through -Djavax.net.ssl.trustStore.
certs="$target/stub-certs"
if [ ! -f "$certs/truststore.jks" ]; then
  mkdir -p "$certs"
  keytool -genkeypair -keyalg RSA -keysize 2048 -validity 3650 -alias stub -dname CN=stub \
    -ext SAN=dns:www.mxnzp.com,dns:localhost -keystore "$certs/server.jks" \
    -storepass changeit -keypass changeit -storetype JKS >/dev/null 2>&1
  keytool -exportcert -alias stub -keystore "$certs/server.jks" -storepass changeit \
    -file "$certs/stub.cer" >/dev/null 2>&1
  keytool -importcert -noprompt -alias stub -file "$certs/stub.cer" -keystore "$certs/truststore.jks" \
    -storepass changeit -storetype JKS >/dev/null 2>&1
fi
