#!/bin/sh
# aapt.sh MANIFEST APP_RES LIBS_DIR GEN_DIR OUT_AP
# Packages the app's res/ plus the res/ of every unpacked AAR/apklib LIBS_DIR/*/ into OUT_AP
# (app res first, so the app wins; --auto-add-overlay lets the libraries add their own resources),
# and writes R.java for the manifest's package and, via --extra-packages, for every library
# package (read from each library's AndroidManifest.xml) into GEN_DIR.
set -eu
manifest=$1 appres=$2 libs=$3 gen=$4 ap=$5
res="-S $appres" pkgs=""
for m in "$libs"/*/AndroidManifest.xml; do
  d=${m%/AndroidManifest.xml}
  if [ -d "$d/res" ]; then res="$res -S $d/res"; fi
  p=$(tr '\n' ' ' < "$m" | sed -n 's/.*<manifest[^>]*package="\([^"]*\)".*/\1/p')
  case ":$pkgs:" in *":$p:"*) ;; *) pkgs="${pkgs:+$pkgs:}$p" ;; esac
done
mkdir -p "$gen" "$(dirname "$ap")"
exec aapt package -f -m --auto-add-overlay -M "$manifest" $res \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$pkgs" -J "$gen" -F "$ap"
