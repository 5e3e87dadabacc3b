#!/bin/sh
# Stand-in for the app's backend servers: writes the stand-in's TLS key and the client settings
# that point the app's hosts at this machine.
#   standin-keystore.p12   one self-signed certificate whose SAN lists every host (password "standin")
#   standin-truststore.p12 that certificate as a trusted entry (password "standin")
#   standin-hosts          a hosts file for -Djdk.net.hosts.file: each host -> 127.0.0.1
# Usage: make-cert.sh OUTPUT_DIR
set -eu
out=${1:?usage: make-cert.sh OUTPUT_DIR}
mkdir -p "$out"

# Every host the app's code names in its https/wss URLs (store links it only opens in a browser,
# play.google.com and market.android.com, and the unused googleapis base are left out).
hosts="
gayoapi.bralenor.co.kr gayoapi-swapslot.azurewebsites.net doorlock.bralenor.co.kr gayo-fms.bralenor.co.kr
gayo-devicelog.bralenor.co.kr gayo-danal-sms.azurewebsites.net kapi.kakao.com openapi.naver.com
api.service.example api.homeservice.example api.example api.vendor.example api.residence.example
api.doorapp.example api.homein.example api-server.example api.residence-app.example api.beacon-service.example
api.payhub.example api-v6.test.example api-swapslot.test.example api-staging.homeservice.example
api-dev.homeservice.example api-dev.example test-api.example gateapi.example device.example
devicelog.service.example devicelog.homeservice.example o2o.test.example app.service.example
service.example events.example event.homeservice.example
doorlock.service.example doorlock.homeservice.example doorlock.example doorlock-test.test.example
doorlock-test.homeservice.example
fms.service.example fms.homeservice.example fms-dev.test.example fms-dev.homeservice.example fms.homein.example
billing.service.example pay.service.example payment.example payment-api.example cancel.payhub.example
billing.payhub.example payment-server.example card-payment.homeservice.example payment.service.example
pay.residence.example pay.homein.example app.example
sms-cert.example sms-auth.homeservice.example
web.homeservice.example www.homeservice.example www.vendor.example web.example www.notice.example
www.notice-board.example app.homeservice.example dev-shop.homeservice.example
signal.service.example signal.homeservice.example rtc-signal.example signalserver.example
guard-signal.service.example guard-signal.homeservice.example
"

san=""
echo "127.0.0.1 localhost" > "$out/standin-hosts"
for h in $hosts; do
  echo "127.0.0.1 $h" >> "$out/standin-hosts"
  san="${san:+$san,}dns:$h"
done

rm -f "$out/standin-keystore.p12" "$out/standin-truststore.p12" "$out/standin.crt"
keytool -genkeypair -noprompt -alias standin -keyalg RSA -keysize 2048 -validity 3650 \
  -dname "CN=gayoapi.bralenor.co.kr, O=Stand-in" -ext "SAN=$san,ip:127.0.0.1" \
  -storetype PKCS12 -keystore "$out/standin-keystore.p12" -storepass standin -keypass standin
keytool -exportcert -noprompt -alias standin -keystore "$out/standin-keystore.p12" -storepass standin \
  -rfc -file "$out/standin.crt"
keytool -importcert -noprompt -alias standin -file "$out/standin.crt" \
  -storetype PKCS12 -keystore "$out/standin-truststore.p12" -storepass standin
