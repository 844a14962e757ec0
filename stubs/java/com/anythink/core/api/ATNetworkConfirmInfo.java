/* Stand-in for the Taku / AnyThink ad SDK (com.anythink), not served on Maven Central: no network,
 * every ad loads, shows and closes at once through its listener, on the main thread. */
package com.anythink.core.api;

/** Asked for before an ad's app download; the stand-in ads start none. */
public class ATNetworkConfirmInfo {
}
