/* Stand-in for the Taku / AnyThink ad SDK (com.anythink), not served on Maven Central: no network,
 * every ad loads, shows and closes at once through its listener, on the main thread. */
package com.anythink.china.api;

/** Told of an ad's app download; the stand-in ads start none. */
public interface ATAppDownloadListener {
}
