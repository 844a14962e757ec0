/* Stand-in for the Taku / AnyThink ad SDK (com.anythink), not served on Maven Central: no network,
 * every ad loads, shows and closes at once through its listener, on the main thread. */
package com.anythink.splashad.api;

/** Base for a splash listener written as an anonymous class. */
public abstract class ATSplashAdEZListener implements ATSplashExListener {
}
