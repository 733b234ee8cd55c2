#!/usr/bin/env bash
# The app's Parse backend, run locally: npm's parse-server on a scratch PostgreSQL (Debian's, as
# the postgres user, on loopback), at http://127.0.0.1:1337/parse with Aviso's app id and client
# key. "start.sh" starts both (if not running) and loads seed.json as row MKZR8nRXFv of class
# Aviso; "start.sh stop" stops what it started.
set -eu
here=$(cd "$(dirname "$0")" && pwd)
data=${PARSE_PG_DATA:-/tmp/flag-parse-pg}
pgport=${PARSE_PG_PORT:-5433}
pgbin=$(ls -d /usr/lib/postgresql/*/bin | sort -V | tail -n 1)
url=http://127.0.0.1:1337/parse
app_id=YOUR_PARSE_APPLICATION_ID
master_key=${PARSE_MASTER_KEY:-localMasterKey}

as_postgres() {
	if [ "$(id -u)" = 0 ]; then runuser -u postgres -- "$@"; else "$@"; fi
}

if [ "${1:-start}" = stop ]; then
	[ -f "$data.node.pid" ] && kill "$(cat "$data.node.pid")" 2>/dev/null || true
	rm -f "$data.node.pid"
	as_postgres "$pgbin/pg_ctl" -D "$data" -m fast stop >/dev/null 2>&1 || true
	exit 0
fi

[ -d "$here/node_modules" ] || (cd "$here" && npm ci --no-audit --no-fund)

if ! as_postgres "$pgbin/pg_ctl" -D "$data" status >/dev/null 2>&1; then
	if [ ! -f "$data/PG_VERSION" ]; then
		as_postgres mkdir -p "$data"
		as_postgres "$pgbin/initdb" -D "$data" -A trust -U postgres >/dev/null
	fi
	as_postgres "$pgbin/pg_ctl" -D "$data" -l "$data/server.log" -w \
		-o "-c listen_addresses=127.0.0.1 -p $pgport -k /tmp" start >/dev/null
fi

if ! curl -sf "$url/health" >/dev/null; then
	PARSE_SERVER_LOGS_FOLDER="$data.logs" "$here/node_modules/.bin/parse-server" --appId "$app_id" --clientKey YOUR_PARSE_CLIENT_KEY \
		--masterKey "$master_key" --databaseURI "postgres://postgres@127.0.0.1:$pgport/postgres" \
		--serverURL "$url" --host 127.0.0.1 --port 1337 --mountPath /parse --allowCustomObjectId \
		> "$data.node.log" 2>&1 &
	echo $! > "$data.node.pid"
	for _ in $(seq 120); do
		curl -sf "$url/health" >/dev/null && break
		sleep 0.5
	done
	curl -sf "$url/health" >/dev/null || { cat "$data.node.log"; exit 1; }
fi

headers=(-H "X-Parse-Application-Id: $app_id" -H "X-Parse-Master-Key: $master_key" -H "Content-Type: application/json")
curl -s -X DELETE "${headers[@]}" "$url/classes/Aviso/MKZR8nRXFv" >/dev/null
curl -sf -X POST "${headers[@]}" --data @"$here/seed.json" "$url/classes/Aviso" >/dev/null
echo "Parse Server: $url (seed row MKZR8nRXFv loaded)"
