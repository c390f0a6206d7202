#!/usr/bin/env bash
# Installs MariaDB where it is missing, starts it, creates the database test
# with the account map (password map, over TCP on 127.0.0.1) and loads the schema.
# Run again, it changes nothing.
set -e
cd "$(dirname "$0")"
if ! dpkg -s mariadb-server >/dev/null 2>&1; then
	apt-get update -q
	DEBIAN_FRONTEND=noninteractive apt-get install -y -q mariadb-server
fi
service mariadb status >/dev/null || service mariadb start
mariadb <<'SQL'
CREATE DATABASE IF NOT EXISTS test CHARACTER SET utf8mb4;
CREATE USER IF NOT EXISTS 'map'@'127.0.0.1' IDENTIFIED BY 'map';
GRANT ALL ON test.* TO 'map'@'127.0.0.1';
SQL
mariadb test < src/main/sql/schema.sql
