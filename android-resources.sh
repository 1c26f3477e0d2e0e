# Unpacks the copied AARs' classes into target/classes, makes R for the app and each library with
# Debian's aapt (against its framework-res.apk) and the resource APK that Robolectric reads.
set -e
cd target
rm -rf aar gen && mkdir -p aar gen classes
resources="" packages=""
for file in aars/*.aar; do
    dir=aar/$(basename "$file" .aar)
    unzip -qo "$file" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d classes
    [ -d "$dir/res" ] && resources="$resources -S $dir/res"
    packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)"
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res $resources \
    -I /usr/share/android-framework-res/framework-res.apk -J gen -F wallpaperapp.ap_ --extra-packages "${packages#:}"
javac -nowarn -d classes $(find gen -name '*.java')
