# Run by the build in target/: unpacks the aars that Maven copied to aar/<scope>/, puts their classes
# on the classpaths, compiles the app's and the libraries' resources with aapt into R and
# resources.ap_, and tells Robolectric where these are.
set -e
for a in aar/*/*/*.aar; do unzip -qo "$a" -d "$(dirname "$a")"; done
mkdir -p classes test-classes/com/android/tools generated-sources/r
for j in aar/*/*/classes.jar; do
    dest=classes; case $j in aar/test/*) dest=test-classes;; esac
    unzip -qo "$j" -d $dest -x 'META-INF/*'
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk -S ../src/main/res $(printf -- '-S %s ' aar/compile/*/res) \
    --extra-packages $(sed -n 's/.*package="\([^"]*\)".*/\1/p' aar/compile/*/AndroidManifest.xml | paste -sd:) \
    -J generated-sources/r -F resources.ap_
cat > test-classes/com/android/tools/test_config.properties <<END
android_resource_apk=$PWD/resources.ap_
android_merged_manifest=$(dirname "$PWD")/src/main/AndroidManifest.xml
android_custom_package=hus.yaghi.quotes
END
