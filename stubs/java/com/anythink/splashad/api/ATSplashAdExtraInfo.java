/* Stand-in for the Taku / AnyThink ad SDK (com.anythink), not served on Maven Central: no network,
 * every ad loads, shows and closes at once through its listener, on the main thread. */
package com.anythink.splashad.api;

/** How a splash ended; the stand-in has nothing to tell. */
public class ATSplashAdExtraInfo {
}
