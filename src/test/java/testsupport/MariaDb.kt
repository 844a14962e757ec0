package testsupport

import java.io.File

private var mariaDbReady = false

/**
 * Starts MariaDB for the tests that keep orders in it: scripts/mariadb.sh, which leaves a running
 * server be and makes the database, user and table MysqlDBManage uses.
 */
@Synchronized
fun ensureMariaDb() {
    if (mariaDbReady) return
    val log = File("target/mariadb-setup.log")
    val process = ProcessBuilder("bash", "scripts/mariadb.sh").redirectErrorStream(true)
        .redirectOutput(log).start()
    check(process.waitFor() == 0) { "scripts/mariadb.sh: " + log.readText() }
    mariaDbReady = true
}
