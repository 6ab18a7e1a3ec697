#!/usr/bin/env bash
# Makes the certificates and keys of the TK_SOCKET exchange (CertificateVerifyPacket and its handler): a key pair and
# self-signed certificate for the app (src/main/assets: tk_client.cer, tk_client_private.pem, named by the system items
# clientCer and privateKey of res/xml/configuration.xml) and one for the local server (its certificate
# src/main/assets/tk_server.cer, the item serverCer; its private key stubs/server/data/keys/tk_server_private.pem).
# Also the key pair of the passwords that a face or fingerprint login answers (1112): the app decrypts them with the
# items passwordModulus and passwordPrivateKey of res/xml/login_options.xml (hex), the server encrypts with
# stubs/server/data/keys/password_public.pem.
# The files it made are committed; run it again only to replace them.
set -euo pipefail
cd "$(dirname "$0")/../.."
assets=src/main/assets
keys=stubs/server/data/keys
mkdir -p "$assets" "$keys"
tmp=$(mktemp -d)
trap 'rm -rf "$tmp"' EXIT
for side in client server; do
  openssl req -x509 -newkey rsa:2048 -nodes -days 36500 -subj "/CN=investdtzq TK_SOCKET $side" \
    -keyout "$tmp/$side.key" -outform DER -out "$assets/tk_$side.cer" 2>/dev/null
done
openssl pkcs8 -topk8 -nocrypt -in "$tmp/client.key" -out "$assets/tk_client_private.pem"
openssl pkcs8 -topk8 -nocrypt -in "$tmp/server.key" -out "$keys/tk_server_private.pem"
openssl genrsa -out "$tmp/password.key" 1024 2>/dev/null
openssl rsa -in "$tmp/password.key" -pubout -out "$keys/password_public.pem" 2>/dev/null
modulus=$(openssl rsa -in "$tmp/password.key" -noout -modulus | sed 's/^Modulus=//' | tr 'A-F' 'a-f')
exponent=$(openssl rsa -in "$tmp/password.key" -noout -text | sed -n '/^privateExponent/,/^prime1/p' | sed '1d;$d' | tr -d ' :\n')
sed -i -e "s/\(name=\"passwordModulus\" value=\"\)[0-9a-f]*/\1$modulus/" \
    -e "s/\(name=\"passwordPrivateKey\" value=\"\)[0-9a-f]*/\1$exponent/" src/main/res/xml/login_options.xml
