#!/usr/bin/env bash
# Makes what the local server needs and nothing commits: its key store (keytool) and its media
# files (Debian's ffmpeg). Run by Maven in generate-test-resources, from the project root.
#   target/stubserver.jks   RSA key and self-signed certificate for every name in stubs/server/hosts
#                           (also the test JVM's trust store); target/stubserver.pem is its certificate
#   target/stubserver-media files.example's generated files: video/sample.mp4, video/seg0..2.ts
#                           (the segments of data/files/video/playlist.m3u8), images/*.jpg,
#                           login_logo.png, audio/tone.mp3
set -euo pipefail
t=target
pass=stubserver
mkdir -p "$t"

if [ ! -f "$t/stubserver.jks" ] || [ stubs/server/hosts -nt "$t/stubserver.jks" ]; then
  rm -f "$t/stubserver.jks"
  san=$(grep -v '^#' stubs/server/hosts | awk '{for (i = 2; i <= NF; i++) printf "dns:%s,", $i}')
  keytool -genkeypair -alias stubserver -keyalg RSA -keysize 2048 -validity 36500 \
    -dname "CN=stubserver" -ext "SAN=${san}ip:127.0.0.1" -storetype PKCS12 \
    -keystore "$t/stubserver.jks" -storepass "$pass" -keypass "$pass"
  keytool -exportcert -rfc -alias stubserver -keystore "$t/stubserver.jks" -storepass "$pass" \
    -file "$t/stubserver.pem"
fi

m=$t/stubserver-media
if [ ! -f "$m/.done" ]; then
  if ! command -v ffmpeg >/dev/null; then
    echo "stubserver: ffmpeg not found, $m not made" >&2
    exit 0
  fi
  mkdir -p "$m/video" "$m/images" "$m/audio"
  ff() { ffmpeg -nostdin -y -loglevel error "$@"; }
  av=(-f lavfi -i testsrc=size=320x240:rate=25:duration=3 -f lavfi -i sine=frequency=440:duration=3
      -c:v libx264 -preset ultrafast -pix_fmt yuv420p -g 25 -sc_threshold 0 -c:a aac -b:a 64k)
  ff "${av[@]}" -movflags +faststart "$m/video/sample.mp4"
  ff "${av[@]}" -f segment -segment_time 1 -segment_format mpegts "$m/video/seg%d.ts"
  ff -f lavfi -i testsrc2=size=480x270 -frames:v 1 "$m/images/cover.jpg"
  ff -f lavfi -i smptebars=size=320x240 -frames:v 1 "$m/images/photo1.jpg"
  ff -f lavfi -i mandelbrot=size=320x240 -frames:v 1 "$m/images/photo2.jpg"
  ff -f lavfi -i rgbtestsrc=size=320x240 -frames:v 1 "$m/images/photo3.jpg"
  ff -f lavfi -i color=c=0x3366cc:size=96x96 -frames:v 1 "$m/login_logo.png"
  ff -f lavfi -i sine=frequency=660:duration=2 -c:a libmp3lame -b:a 64k "$m/audio/tone.mp3"
  touch "$m/.done"
fi
