#!/usr/bin/env bash
# Starts Debian's MariaDB on 127.0.0.1:3306 for the orders the app keeps in MySQL
# (com.renrifen.videoeditor.mysql.MysqlDBManage; the app reaches it with -Dmysql.host=127.0.0.1),
# unless a server already answers there, with its data in target/mariadb. It serves SSL only, with
# the local server's certificate (stubs/server/prepare.sh), which the tests trust. Then makes the
# database and user that MysqlDBManage names and loads the schema that ships with the app. Run from
# anywhere; .ci/run and the tests' setup (testsupport.ensureMariaDb) call it.
set -euo pipefail
cd "$(dirname "$0")/.."
d=$PWD/target/mariadb
sql() { mariadb --protocol=tcp -h 127.0.0.1 -P 3306 -u root "$@"; }
up() { sql -e 'SELECT 1' >/dev/null 2>&1; }

bash stubs/server/prepare.sh
[ "$d.key" -nt target/stubserver.jks ] || openssl pkcs12 -in target/stubserver.jks -passin pass:stubserver -nocerts -nodes \
  -out "$d.key" 2>/dev/null
# a server left from an earlier build whose data dir has since been cleaned away, or without SSL,
# is stopped
if up && { [ ! -d "$(sql -N -e 'SELECT @@datadir')/mysql" ] ||
           [ "$(sql -N -e 'SELECT @@have_ssl')" != YES ]; }; then
  sql -e SHUTDOWN
  while up; do sleep 0.2; done
fi
if ! up; then
  if [ ! -d "$d/mysql" ]; then
    mkdir -p "$d"
    mariadb-install-db --user=root --datadir="$d" --auth-root-authentication-method=normal \
      --skip-test-db > "$d/install.log" 2>&1
  fi
  (setsid /usr/sbin/mariadbd --user=root --datadir="$d" --socket="$d/mariadbd.sock" \
    --pid-file="$d/mariadbd.pid" --bind-address=127.0.0.1 --port=3306 --skip-name-resolve \
    --ssl-cert="$PWD/target/stubserver.pem" --ssl-key="$d.key" \
    > "$d/mariadbd.log" 2>&1 < /dev/null &)
  for _ in $(seq 150); do up && break; sleep 0.2; done
  up || { cat "$d/mariadbd.log" >&2; echo "mariadb: did not start" >&2; exit 1; }
fi
sql <<'SQL'
CREATE DATABASE IF NOT EXISTS watermark;
CREATE USER IF NOT EXISTS 'db_user'@'%' IDENTIFIED BY 'YOUR_DB_PASSWORD';
ALTER USER 'db_user'@'%' REQUIRE SSL;
GRANT ALL ON watermark.* TO 'db_user'@'%';
SQL
sql watermark < src/main/resources/sql/vid_link_vip_record.sql
