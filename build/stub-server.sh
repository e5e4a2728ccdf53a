#!/usr/bin/env bash
# Prepares the stand-in server for the tests and the start command: compiles stubs/server, makes a
# certificate for the app's server names (never committed) and a hosts file mapping them here.
# Argument: the Gson jar the server reads JSON with.
set -euo pipefail
gson=$1
out=target/stub-server
mkdir -p "$out/classes"
javac -nowarn -d "$out/classes" -cp "$gson" stubs/server/StubServer.java
echo "$out/classes:$gson" > "$out/classpath"
if [ ! -f "$out/server.p12" ]; then
  keytool -genkeypair -alias stub -keyalg RSA -keysize 2048 -validity 3650 -dname CN=api.tvstream.example \
    -ext SAN=dns:api.tvstream.example,dns:api.tvbox.example,dns:api.streamapp.example \
    -storetype PKCS12 -keystore "$out/server.p12" -storepass changeit -keypass changeit >/dev/null 2>&1
fi
printf '127.0.0.1 api.tvstream.example api.tvbox.example api.streamapp.example\n' > "$out/hosts"
