package testsupport

import org.robolectric.shadows.ShadowLooper

/**
 * Runs the main looper until [done] holds: work on real background threads (network, files)
 * posts its results there.
 */
fun waitFor(timeoutMs: Long = 20000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        ShadowLooper.idleMainLooper()
        Thread.sleep(20)
    }
    ShadowLooper.idleMainLooper()
}
